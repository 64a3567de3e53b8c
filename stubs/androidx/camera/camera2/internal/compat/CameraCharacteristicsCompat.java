/*
 * Stand-in for CameraX's androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
 * (camera-camera2 is not served): a camera's characteristics, read through get(key).
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCharacteristics;

public class CameraCharacteristicsCompat {
    private final CameraCharacteristics characteristics;

    protected CameraCharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
