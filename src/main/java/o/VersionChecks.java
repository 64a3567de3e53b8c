/*
 * Reports whether the device runs API level 23 (Marshmallow) or lower.
 */
package o;

import android.os.Build;

public class VersionChecks implements CompatChecks {

    public static boolean isAtMostMarshmallow() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.M;
    }

}
