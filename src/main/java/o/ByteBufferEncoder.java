/*
 * Glide Encoder that writes a ByteBuffer to a file through ByteBufferUtil.toFile, turning an
 * IOException into a false result instead of throwing.
 */
package o;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.util.ByteBufferUtil;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferEncoder implements Encoder {
    private static boolean writeBuffer(ByteBuffer byteBuffer, File file) {
        try {
            ByteBufferUtil.toFile(byteBuffer, file);
            return true;
        } catch (IOException unused) {
            return false;
        }
    }

    @Override
    public final boolean encode(Object obj, File file, Options options) {
        // The cast throws ClassCastException when obj is not a ByteBuffer; options are ignored.
        return writeBuffer((ByteBuffer) obj, file);
    }
}
