package o;

import java.io.Closeable;
import java.io.IOException;

public class ModelHandle extends AbstractModelBase implements Closeable {
    static {
        ResourceReader.read(ModelHandle.class);
    }

    // The data source the boxes are read from.
    private final Closeable handle;

    public ModelHandle(Closeable handle) {
        this.handle = handle;
    }

    // Packs up to the first four characters into a four-byte tag, zero-padded
    public static byte[] toFourBytes(String text) {
        byte[] bytes = new byte[4];
        if (text != null) {
            for (int i = 0; i < Math.min(4, text.length()); i++) {
                // The cast keeps only the low eight bits of each char, so characters above 255 are
                // not kept as they are.
                bytes[i] = (byte) text.charAt(i);
            }
        }
        return bytes;
    }

    @Override
    public void close() throws IOException {
        this.handle.close();
    }

    @Override
    public String toString() {
        return "model(" + this.handle.toString() + ")";
    }
}
