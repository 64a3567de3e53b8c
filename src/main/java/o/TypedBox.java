/*
 * Box tagged with a four-byte type; write sends its header and then its children. Once the total
 * size reaches 2^32, the header grows from 8 to 16 bytes.
 */
package o;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public class TypedBox extends AbstractModelBase {
    public String type;

    public TypedBox(String str) {
        this.type = str;
    }

    @Override // o.AbstractModelBase
    public long getSize() {
        long contentSize = getContentSize();
        // The size includes the header: content of 100 gives 108, while content whose size plus 8
        // reaches 4294967296 gets the 16-byte header, so 16 is added instead.
        return contentSize + (contentSize + 8 >= 4294967296L ? 16 : 8);
    }

    protected final ByteBuffer getHeader() {
        ByteBuffer order;
        if (getSize() >= 4294967296L) {
            byte[] bArr = new byte[16];
            // A size field of 1 marks the large form; bytes 4 to 7 take the first four
            // platform-charset bytes of type, so a type shorter than four bytes throws.
            bArr[3] = 1;
            bArr[4] = this.type.getBytes()[0];
            bArr[5] = this.type.getBytes()[1];
            bArr[6] = this.type.getBytes()[2];
            bArr[7] = this.type.getBytes()[3];
            order = ByteBuffer.wrap(bArr);
            ((Buffer) order).position(8);
            order.putLong(getSize());
        } else {
            byte[] bArr2 = new byte[8];
            bArr2[4] = this.type.getBytes()[0];
            bArr2[5] = this.type.getBytes()[1];
            bArr2[6] = this.type.getBytes()[2];
            bArr2[7] = this.type.getBytes()[3];
            order = ByteBuffer.wrap(bArr2);
            // Writes the size big-endian into bytes 0 to 3; the int cast keeps the low 32 bits,
            // which hold the whole size because it is below 2^32.
            order.putInt((int) getSize());
        }
        ((Buffer) order).rewind();
        return order;
    }

    @Override // o.AbstractModelBase
    public void write(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(getHeader());
        writeChildren(writableByteChannel);
    }
}
