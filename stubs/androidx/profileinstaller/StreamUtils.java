// Stand-in: a public name for profileinstaller 1.3.1's package-private Encoding.writeAll, for app/Profile.kt.
package androidx.profileinstaller;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    private StreamUtils() {
    }

    public static void copy(InputStream is, OutputStream os) throws IOException {
        Encoding.writeAll(is, os);
    }
}
