/*
 * Stand-in for CameraX's androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
 * (camera-camera2 is not served): a camera's characteristics, read through get(key), and the
 * interface of its per-platform readers.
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

    /** How characteristics are read on a platform version. */
    public interface CameraCharacteristicsCompatImpl {
        <T> T get(CameraCharacteristics.Key<T> key);
    }
}
