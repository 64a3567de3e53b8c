// Stand-in: public entry points to profileinstaller 1.3.1's package-private ProfileTranscoder, as
// app/Profile.kt (a copy of the library's DeviceProfileWriter) calls them.
package androidx.profileinstaller;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ProfileCodec {
    public static final byte[] PROFILE_MAGIC = ProfileTranscoder.MAGIC_PROF;
    public static final byte[] META_MAGIC = ProfileTranscoder.MAGIC_PROFM;

    private ProfileCodec() {
    }

    public static byte[] readVersion(InputStream is, byte[] magic) throws IOException {
        return ProfileTranscoder.readHeader(is, magic);
    }

    public static ProfileDexData.Entry[] readProfile(InputStream is, byte[] version, String apkName) throws IOException {
        return ProfileDexData.wrap(ProfileTranscoder.readProfile(is, version, apkName));
    }

    public static ProfileDexData.Entry[] readMeta(InputStream is, byte[] metaVersion, byte[] desiredVersion,
            ProfileDexData.Entry[] profile) throws IOException {
        return ProfileDexData.wrap(ProfileTranscoder.readMeta(is, metaVersion, desiredVersion, ProfileDexData.unwrap(profile)));
    }

    public static void writeHeader(OutputStream os, byte[] version) throws IOException {
        ProfileTranscoder.writeHeader(os, version);
    }

    public static boolean transcodeAndWrite(OutputStream os, byte[] version, ProfileDexData.Entry[] profile) throws IOException {
        return ProfileTranscoder.transcodeAndWriteBody(os, version, ProfileDexData.unwrap(profile));
    }
}
