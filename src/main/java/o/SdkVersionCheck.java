package o;

import android.os.Build;

public class SdkVersionCheck implements VersionCheck {
    /**
     * True below API 23, for example on API 22.
     */
    public static boolean isPreMarshmallow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
