/*
 * Camera quirk holder with a static test for Android versions below Marshmallow.
 */
package o;

import androidx.camera.core.impl.Quirk;

import android.os.Build;

public class SdkVersionCheck implements Quirk {
    public static boolean isPreMarshmallow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
