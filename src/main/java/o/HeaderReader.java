package o;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class HeaderReader extends BinaryRecord.Entry {
    public HeaderReader(ByteSource.Reader dataSource, BinaryRecord.Header header, int recordOffset) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.value = dataSource.readAt(buffer, header.offset + (header.length * 0) + 28L);
    }
}
