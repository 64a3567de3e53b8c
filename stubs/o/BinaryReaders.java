// Stand-in for the byte source that o/RangeRecord.java (a ReLinker ELF reader copy) reads longs from
// (library type, not served).
package o;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BinaryReaders {
    private BinaryReaders() {
    }

    public interface ByteSource {
        long readLong(ByteBuffer buffer, long offset) throws IOException;
    }
}
