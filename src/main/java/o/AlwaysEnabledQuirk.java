/*
 * Quirk whose isEnabled check returns true on every device, unconditionally.
 */
package o;

import androidx.camera.core.impl.Quirk;

public class AlwaysEnabledQuirk implements Quirk {
    public static boolean isEnabled() {
        return true;
    }
}
