/*
 * Reports whether the brand is Samsung, ignoring case, and the lowercased hardware name is one of
 * three listed values; both conditions must hold.
 */
package o;

import androidx.camera.core.impl.Quirk;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class SamsungHardware implements Quirk {
    private static final Set<String> SAMSUNG_HARDWARE = new HashSet<>(Arrays.asList("samsungexynos7570", "samsungexynos7870", "qcom"));

    public static boolean isSamsungHardware() {
        return "SAMSUNG".equalsIgnoreCase(Build.BRAND) && SAMSUNG_HARDWARE.contains(Build.HARDWARE.toLowerCase());
    }
}
