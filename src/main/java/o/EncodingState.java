/*
 * Holds one candidate in a search over ways to encode a byte array. Each state points back to its
 * token chain, so states share history and none is ever modified. withSymbol latches to a mode and
 * adds a symbol, withSymbolAt shifts for a single symbol, next extends a pending raw byte run, and
 * flush turns that run into a ByteRunToken. isCheaperThan lets worse states be pruned, and encode
 * replays the chain from its start to write the bits.
 */
package o;

import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;

// Immutable encoder state: the token chain so far, the current mode, the pending raw byte count and the bit cost.
final class EncodingState
{
    static final EncodingState INITIAL;
    private final EncoderToken token;
    final int mode;
    /**
     * Number of raw bytes in the current run that have not yet been flushed into a token.
     */
    final int byteCount;
    final int bitCount;
    
    static {
        INITIAL = new EncodingState(EncoderToken.EMPTY, 0, 0, 0);
    }
    
    private EncodingState(final EncoderToken token, final int mode, final int byteCount, final int bitCount) {
        this.token = token;
        this.mode = mode;
        this.byteCount = byteCount;
        this.bitCount = bitCount;
    }
    
    final EncodingState withSymbol(final int newMode, final int value) {
        int bitCount = this.bitCount;
        EncoderToken token = this.token;
        // A latch token is added only when the mode changes. Its width is the high 16 bits of the
        // table entry and its code the low 16; for example, an entry of (10 << 16) | 7 writes 7 in
        // 10 bits.
        if (newMode != this.mode) {
            final int latch = EncodingTables.latchTable[this.mode][newMode];
            final int latchBits = latch >> 16;
            token = new ValueToken(token, latch & '\uffff', latchBits);
            bitCount += latchBits;
        }
        final int symbolBits;
        if (newMode == 2) {
            symbolBits = 4;
        }
        else {
            symbolBits = 5;
        }
        token = new ValueToken(token, value, symbolBits);
        return new EncodingState(token, newMode, 0, bitCount + symbolBits);
    }

    /**
     * Writes a shift code for the current mode, then a 5-bit value, and keeps the current mode.
     * The shift code is 4 bits wide in mode 2 and 5 bits wide otherwise.
     */
    final EncodingState withSymbolAt(final int shiftMode, final int value) {
        EncoderToken token = this.token;
        int symbolBits;
        if (this.mode == 2) {
            symbolBits = 4;
        }
        else {
            symbolBits = 5;
        }
        final int[][] shiftTable = EncodingTables.shiftTable;
        final int mode = this.mode;
        final int byteCount = 0;
        token = new ValueToken(token, shiftTable[mode][shiftMode], symbolBits);
        token = new ValueToken(token, value, 5);
        return new EncodingState(token, this.mode, byteCount, this.bitCount + symbolBits + 5);
    }
    
    final EncodingState next(final int index) {
        EncoderToken token = this.token;
        final int mode = this.mode;
        int newMode = 0;
        int bitCount = this.bitCount;
        // Modes 4 and 2 first latch to mode 0 and pay those latch bits; every other mode carries
        // its byte run in the mode it already has.
        if (mode == 4 || this.mode == 2) {
            final int latch = EncodingTables.latchTable[this.mode][0];
            final int latchBits = latch >> 16;
            token = new ValueToken(token, latch & '\uffff', latchBits);
            bitCount += latchBits;
            newMode = 0;
        }
        else {
            newMode = this.mode;
        }
        final int byteCount = this.byteCount;
        int byteBits;
        // The first byte of a run, and the byte added when the count is 31, cost 18 bits; the byte
        // added at count 62 costs 9; all other bytes cost 8. A 3-byte run therefore costs 18 + 8 +
        // 8 = 34 bits.
        if (byteCount != 0 && byteCount != 31) {
            if (byteCount == 62) {
                byteBits = 9;
            }
            else {
                byteBits = 8;
            }
        }
        else {
            byteBits = 18;
        }
        final EncodingState state = new EncodingState(token, newMode, byteCount + 1, bitCount + byteBits);
        // a byte run is closed once it reaches 2078 bytes
        if (state.byteCount == 2078) {
            // The end passed to flush is index + 1, so the 2078-byte run covers the bytes from
            // index - 2077 through index.
            return state.flush(index + 1);
        }
        return state;
    }
    
    final EncodingState flush(final int end) {
        final int byteCount = this.byteCount;
        if (byteCount == 0) {
            return this;
        }
        return new EncodingState(new ByteRunToken(this.token, end - byteCount, byteCount), this.mode, 0, this.bitCount);
    }

    /**
     * This state wins when its bits, plus the latch cost to other's mode, plus 10 more bits if
     * other has a byte run that this state lacks or exceeds, are at most other's bits. For
     * example, 40 bits with a 5-bit latch against a 50-bit state that has a run this one lacks
     * gives 55 > 50, which returns false.
     */
    final boolean isCheaperThan(final EncodingState other) {
        int cost = EncodingTables.latchTable[this.mode][other.mode] >> 16;
        if (other.byteCount > 0) {
            final int byteCount = this.byteCount;
            if (byteCount == 0 || byteCount > other.byteCount) {
                cost += 10;
            }
        }
        return cost + this.bitCount <= other.bitCount;
    }
    
    final BitBuffer encode(final byte[] data) {
        final Deque<EncoderToken> list = new LinkedList<EncoderToken>();
        // Flushes any pending run so that it ends at data.length, then walks back through the
        // previous links, adding each token at the front so the tokens are written in the order
        // they were created.
        for (EncoderToken token = this.flush(data.length).token; token != null; token = token.previous) {
            list.addFirst(token);
        }
        final BitBuffer buffer = new BitBuffer();
        final Iterator<EncoderToken> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().appendTo(buffer, data);
        }
        return buffer;
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", EncodingTables.modeNames[this.mode], this.bitCount, this.byteCount);
    }
}
