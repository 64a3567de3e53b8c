package o;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferEncoder implements FileEncoder {
    private static boolean writeBuffer(ByteBuffer byteBuffer, File file) {
        try {
            ByteBufferFiles.writeToFile(byteBuffer, file);
            return true;
        } catch (IOException unused) {
            return false;
        }
    }

    @Override
    public final boolean encode(Object obj, File file, EncodeOptions options) {
        return writeBuffer((ByteBuffer) obj, file);
    }
}
