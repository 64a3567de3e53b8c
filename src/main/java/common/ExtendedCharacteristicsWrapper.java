/*
 * Lets code in this package build the compat camera-characteristics wrapper by passing raw
 * characteristics straight to the superclass.
 */
package common;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import android.hardware.camera2.CameraCharacteristics;

class ExtendedCharacteristicsWrapper extends CameraCharacteristicsCompat {
    ExtendedCharacteristicsWrapper(CameraCharacteristics characteristics) {
        super(characteristics);
    }
}
