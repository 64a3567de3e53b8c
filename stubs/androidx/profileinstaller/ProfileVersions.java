// Stand-in: public names for profileinstaller 1.3.1's package-private profile versions (ProfileVersion),
// as app/Profile.kt (a copy of the library's DeviceProfileWriter) reads them.
package androidx.profileinstaller;

public final class ProfileVersions {
    public static final byte[] FOR_N = ProfileVersion.V001_N;
    public static final byte[] FOR_O = ProfileVersion.V005_O;
    public static final byte[] FOR_O_MR1 = ProfileVersion.V009_O_MR1;
    public static final byte[] FOR_P = ProfileVersion.V010_P;
    public static final byte[] FOR_S = ProfileVersion.V015_S;

    private ProfileVersions() {
    }
}
