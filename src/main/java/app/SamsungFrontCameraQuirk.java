package app;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

/**
 * Detects front cameras on devices whose brand is Samsung.
 */
public class SamsungFrontCameraQuirk implements CameraQuirk {
  // LENS_FACING value 0 is the front-facing camera
  public static boolean isSamsungFrontCamera(CameraCharacteristicsWrapper characteristics) {
    // The brand check ignores case, so "samsung" also matches.
    return Build.BRAND.equalsIgnoreCase("SAMSUNG") && characteristics
                                                      .get(CameraCharacteristics.LENS_FACING).intValue() == 0;
  }
}
