package common;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Adds nothing to its parent; it only forwards the characteristics.
 */
class ExtendedCharacteristicsWrapper extends CharacteristicsWrapper {
    ExtendedCharacteristicsWrapper(CameraCharacteristics characteristics) {
        super(characteristics);
    }
}
