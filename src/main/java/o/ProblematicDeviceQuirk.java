/*
 * Quirk helpers: an identity check against the UNSET_OPTION constant, and a case-insensitive match
 * of the device against two brand/model pairs.
 */
package o;

import android.os.Build;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.Quirk;

public final class ProblematicDeviceQuirk implements Quirk {
    public static boolean isNotUnset(Config.Option<?> option) {
        return option != ConfigOptionConstants.UNSET_OPTION;
    }

    public static boolean isProblematicDevice() {
        // Brand and model must match together within one pair.
        return ("HUAWEI".equalsIgnoreCase(Build.BRAND) && "SNE-LX1".equalsIgnoreCase(Build.MODEL)) ||
                ("HONOR".equalsIgnoreCase(Build.BRAND) && "STK-LX1".equalsIgnoreCase(Build.MODEL));
    }
}
