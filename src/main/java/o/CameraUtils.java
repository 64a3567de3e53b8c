package o;

import androidx.camera.core.impl.Quirk;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import android.hardware.camera2.CameraCharacteristics;

/**
 * A collection of utility functions
 *
 */
public class CameraUtils implements Quirk {

    /** Checks if the camera is a legacy device. */
    public static boolean isLegacyDevice(CameraCharacteristicsCompat characteristicsCompat) {
        Integer supportedLevel =
                characteristicsCompat.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // A missing hardware level counts as not legacy; the null check also avoids unboxing null.
        return (supportedLevel != null
                && supportedLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);

    }
}
