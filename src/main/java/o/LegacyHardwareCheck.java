package o;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;

/**
 * A {@link HardwareCheck} that detects cameras reporting the legacy hardware level.
 */

public class LegacyHardwareCheck implements HardwareCheck {
  /**
   * Returns false when the characteristics do not report a hardware level.
   */
  public static boolean isLegacy(CharacteristicsSource characteristics) {
    Integer hwLevel = (Integer) characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
    return (hwLevel != null) && (hwLevel == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
  }
}
