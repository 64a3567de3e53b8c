package o;

import java.nio.ByteBuffer;

/**
 * Reads bit fields, most significant bit first, from a buffer's position on; the buffer moves on
 * by every byte a read touches.
 */
final class BitReader {
    private final ByteBuffer buffer;
    private final int start;
    private int bitPosition;

    BitReader(ByteBuffer buffer) {
        this.buffer = buffer;
        this.start = buffer.position();
    }

    int readBits(int count) {
        int result = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            int current = buffer.get(start + bitPosition / 8) & 0xFF;
            result = (result << 1) | ((current >> (7 - bitPosition % 8)) & 1);
        }
        buffer.position(start + (bitPosition + 7) / 8);
        return result;
    }
}
