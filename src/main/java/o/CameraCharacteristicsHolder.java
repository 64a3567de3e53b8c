/*
 * Answers characteristic lookups for the CameraX compat layer by passing each key straight to the
 * wrapped CameraCharacteristics. The field is protected so that subclasses can read the same
 * instance.
 */
package o;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import android.hardware.camera2.CameraCharacteristics;

class CameraCharacteristicsHolder implements CameraCharacteristicsCompat.CameraCharacteristicsCompatImpl {
    protected final CameraCharacteristics characteristics;

    CameraCharacteristicsHolder(CameraCharacteristics cameraCharacteristics) {
        this.characteristics = cameraCharacteristics;
    }

    @Override // CameraCharacteristicsCompat.CameraCharacteristicsCompatImpl
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return this.characteristics.get(key);
    }
}
