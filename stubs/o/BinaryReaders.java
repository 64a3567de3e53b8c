// Stand-in for the byte source that o/RangeRecord.java (a ReLinker ELF reader copy) reads longs from
// (served as com.getkeepsafe.relinker:relinker:1.4.5, but its ElfParser keeps readLong protected).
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
