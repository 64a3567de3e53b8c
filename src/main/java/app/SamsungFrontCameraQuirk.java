/*
 * Defines a camera quirk whose static check is true when the device brand equals SAMSUNG in any
 * letter case and the camera's lens facing value is 0.
 */
package app;

import androidx.camera.core.impl.Quirk;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

public class SamsungFrontCameraQuirk implements Quirk {
  // LENS_FACING value 0 is the front-facing camera
  public static boolean isSamsungFrontCamera(CameraCharacteristicsCompat characteristics) {
    // The brand is tested first, so the characteristics are only queried on such devices.
    return Build.BRAND.equalsIgnoreCase("SAMSUNG") && characteristics
                                                      .get(CameraCharacteristics.LENS_FACING).intValue() == 0;
  }
}
