package o;

public class AlwaysEnabledQuirk implements DeviceQuirk {
    /**
     * Unconditionally true, so this quirk applies on every device.
     */
    public static boolean isEnabled() {
        return true;
    }
}
