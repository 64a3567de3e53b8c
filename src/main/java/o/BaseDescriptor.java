/*
 * Reads a descriptor's variable-length size from the buffer, gives the subclass's parseContent a
 * slice limited to exactly that many bytes, and then moves the original buffer past the content.
 * Because the skip uses sizeOfInstance, it does not depend on how much parseContent consumed.
 */
package o;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

@Descriptor(tags = 0)
public abstract class BaseDescriptor {
    int tag;
    int sizeOfInstance;
    int sizeOfLengthBytes;

    public final void parse(int tag, ByteBuffer byteBuffer) throws IOException {
    this.tag = tag;
    // The size is stored in 7-bit groups; a set high bit means another size byte follows
    int sizeByte = byteBuffer.get();
    if (sizeByte < 0) {
        sizeByte += 256;
    }
    this.sizeOfInstance = sizeByte & 127;
    int lengthBytes = 1;
    while ((sizeByte >>> 7) == 1) {
        sizeByte = byteBuffer.get();
        if (sizeByte < 0) {
            sizeByte += 256;
        }
        lengthBytes += 1;
        // Example: bytes 0x81 0x05 give 129, so the size starts at 1 with the high bit set; then
        // (1 << 7) | 5 = 133, with lengthBytes 2.
        this.sizeOfInstance = (this.sizeOfInstance << 7) | (sizeByte & 127);
    }
    this.sizeOfLengthBytes = lengthBytes;
    ByteBuffer sliceByteBuffer = byteBuffer.slice();
    ((Buffer) sliceByteBuffer).limit(this.sizeOfInstance);
    parseContent(sliceByteBuffer);
    ((Buffer) byteBuffer).position(byteBuffer.position() + this.sizeOfInstance);
}

    public abstract void parseContent(ByteBuffer content) throws IOException;

    @Override
    public String toString() {
        return "BaseDescriptor" + "{tag=" + this.tag + ", sizeOfInstance=" + this.sizeOfInstance + '}';
    }
}
