/*
 * Quirk whose static check reads the camera's supported hardware level and returns true only when
 * it equals the LEGACY level.
 */
package o;

import androidx.camera.core.impl.Quirk;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;

/**
 * A {@link Quirk} that detects cameras reporting the legacy hardware level.
 */

public class LegacyHardwareCheck implements Quirk {
  public static boolean isLegacy(CameraCharacteristicsCompat characteristics) {
    Integer hwLevel = (Integer) characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
    // A missing level counts as not legacy; the null check also keeps the comparison from unboxing
    // null.
    return (hwLevel != null) && (hwLevel == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
  }
}
