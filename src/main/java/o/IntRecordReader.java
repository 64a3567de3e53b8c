/*
 * Builds one fixed-size record at a given index of a record file by reading four words through a
 * four-byte buffer, at byte offsets 0, 4, 8 and 20 within the record.
 */
package o;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class IntRecordReader extends RecordFile.Record {

    public IntRecordReader(BinaryParser.Reader reader, RecordFile.Header header, long index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Records follow each other from the header's table offset on.
        long offset = header.tableOffset + (header.entrySize * index);
        // With tableOffset 64, entrySize 24 and index 2, the record starts at 112, so the words
        // are read at 112, 116, 120 and 132.
        wordAt0 = reader.readWord(buffer, offset);
        wordAt4 = reader.readWord(buffer, 4L + offset);
        wordAt8 = reader.readWord(buffer, 8L + offset);
        wordAt20 = reader.readWord(buffer, offset + 20L);
    }
}
