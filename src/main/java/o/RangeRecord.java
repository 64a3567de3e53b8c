/*
 * Decodes one range as two longs, start then end, in the header's byte order, from a 16-byte slot
 * after the given offset.
 */
package o;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RangeRecord extends Records.Range {
  public RangeRecord(BinaryReaders.ByteSource source, Records.Header header, long offset, int index) throws IOException {
    ByteBuffer buffer = ByteBuffer.allocate(8);
    buffer.order((header.bigEndian) ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    // Example: index 3 reads start at offset + 48 and end at offset + 56.
    offset = offset + (long)(index << 4);
    start = source.readLong(buffer, offset);
    end = source.readLong(buffer, offset + 8L);
  }
}
