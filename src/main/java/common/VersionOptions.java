/*
 * An immutable set of optional version numbers and four flags, filled through a mutable Builder
 * whose build copies its current fields into a new instance. Numbers left unset stay null, and the
 * flags default to false except isEnabled, which defaults to true.
 */
package common;

public class VersionOptions {
    public final boolean isEnabled;
    public final boolean isPrimary;
    public final boolean isSecondary;
    public final boolean isTertiary;
    public final Integer major;
    public final Integer minor;
    public final Integer patch;
    public final Integer buildNumber;

    /**
     * The Builder fields are public and set directly, and each call to build produces a separate
     * snapshot.
     */
    public static class Builder {
        public Integer patch = null;
        public Integer minor = null;
        public Integer major = null;
        public Integer buildNumber = null;
        public boolean isPrimary = false;
        public boolean isSecondary = false;
        public boolean isTertiary = false;
        public boolean isEnabled = true;

        public final VersionOptions build() {
            // The trailing byte only selects the package-visible constructor, which ignores it and
            // forwards to the private one.
            return new VersionOptions(this.major, this.minor, this.patch, this.buildNumber, this.isPrimary, this.isSecondary, this.isTertiary, this.isEnabled, (byte) 0);
        }
    }

    VersionOptions(Integer major, Integer minor, Integer patch, Integer buildNumber, boolean primary, boolean secondary, boolean tertiary, boolean enabled, byte marker) {
        this(major, minor, patch, buildNumber, primary, secondary, tertiary, enabled);
    }

    private VersionOptions(Integer major, Integer minor, Integer patch, Integer buildNumber, boolean primary, boolean secondary, boolean tertiary, boolean enabled) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.buildNumber = buildNumber;
        this.isPrimary = primary;
        this.isSecondary = secondary;
        this.isTertiary = tertiary;
        this.isEnabled = enabled;
    }
}
