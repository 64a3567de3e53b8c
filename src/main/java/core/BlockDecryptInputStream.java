/*
 * Decrypts a stream of 16-byte cipher blocks one block at a time and hands out the plaintext
 * bytes. fillBlock reads a full block, decrypts it into plain, and then reads one byte ahead to
 * learn whether that block was the last. On the last block, the final plaintext byte is a padding
 * count that shortens limit. Every read path calls fillBlock and then takes bytes from plain
 * between pos and limit. Which state word feeds each byte of a round comes from the inverse of the
 * supplied keyMap.
 */
package core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BlockDecryptInputStream extends FilterInputStream {

    private static final byte[] INV_SBOX = AesTables.INV_SBOX;
    private static final int[] TD0 = AesTables.TD0;
    private static final int[] TD1 = AesTables.TD1;
    private static final int[] TD2 = AesTables.TD2;
    private static final int[] TD3 = AesTables.TD3;

    private final int rounds;
    private final int[] roundKeys;
    /**
     * invKeyMap[r][j] is the state word whose byte r feeds output column j.
     */
    private final byte[][] invKeyMap;

    // Cipher state (4 words = 16 bytes)
    private final int[] state = new int[4];

    // Buffer for one 16-byte encrypted block
    private final byte[] block = new byte[16];
    // Buffer for decrypted block plaintext
    private final byte[] plain = new byte[16];

    // Current read position within decrypted block
    private int pos = 16;
    /**
     * Both start at 16 so the first call makes fillBlock load a block. After a shortened last
     * block, pos stops at limit below 16, so no further block is loaded and reads return -1.
     */
    private int limit = 16;

    // Pending byte from source (to check if this is the last block)
    private int nextByte = Integer.MAX_VALUE;

    public BlockDecryptInputStream(InputStream in, int rounds, byte[] key, byte[][] keyMap) {
        super(in);
        this.rounds = rounds;
        // decryptBlock uses 4 key words for the initial XOR, 4 per middle round and 4 for the
        // final round, so 4*(rounds+1) words in total: 44 when rounds is 10.
        this.roundKeys = AesTables.expandKey(key, rounds);
        this.invKeyMap = buildInverseMap(keyMap);
    }

    @Override
    public final int read() throws IOException {
        fillBlock();
        if (pos >= limit) {
            return -1;
        }
        return plain[pos++] & 0xFF;
    }

    @Override
    public final int read(byte[] buf) throws IOException {
        return read(buf, 0, buf.length);
    }

    @Override
    public final int read(byte[] buf, int off, int len) throws IOException {
        int end = off + len;
        int i = off;
        while (i < end) {
            fillBlock();
            if (pos >= limit) {
                // This returns the count copied so far. Example: off=0, len=10, and the stream
                // ends after 6 bytes, so i=6 and the result is 10-(10-6)=6.
                return i == off ? -1 : (len - (end - i));
            }
            buf[i++] = plain[pos++];
        }
        return len;
    }

    @Override
    public final long skip(long n) throws IOException {
        long skipped = 0;
        // Skipping goes byte by byte through read(), so skipped bytes are still decrypted.
        while (skipped < n && read() != -1) {
            skipped++;
        }
        return skipped;
    }

    @Override
    public final int available() throws IOException {
        // The count covers only the current decrypted block, and the call may block while a new
        // block is read.
        fillBlock();
        return limit - pos;
    }

    @Override
    public final void close() throws IOException {
        super.close();
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final synchronized void mark(int readLimit) {}

    @Override
    public final synchronized void reset() throws IOException {}

    private static byte[][] buildInverseMap(byte[][] keyMap) {
        byte[][] inv = new byte[keyMap.length][];
        for (int i = 0; i < keyMap.length; i++) {
            inv[i] = new byte[keyMap[i].length];
            for (int j = 0; j < keyMap[i].length; j++) {
                // Each row is inverted as a permutation. Example: the row {1,2,3,0} becomes
                // {3,0,1,2}. A duplicate value overwrites an earlier entry and leaves some slot at
                // 0. A value outside 0..length-1 throws.
                inv[i][keyMap[i][j]] = (byte) j;
            }
        }
        return inv;
    }

    private int fillBlock() throws IOException {
        // The very first byte is peeked only once. Later peeks happen after each decrypted block.
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        // The current block still has bytes, or it was the shortened final block.
        if (pos != 16) {
            return limit;
        }

        block[0] = (byte) nextByte;
        // Reaching here at end of stream throws, and that includes empty input.
        if (nextByte < 0) {
            throw new IllegalStateException("unexpected block size");
        }

        int total = 1;
        int space = 15;

        while (space > 0) {
            // InputStream.read may return fewer bytes than asked for, so the loop continues until
            // 16 bytes are read or the stream ends.
            int read = in.read(block, total, 16 - total);
            if (read <= 0) break;
            total += read;
            space = 16 - total;
        }

        if (total < 16) {
            throw new IllegalStateException("unexpected block size");
        }

        decryptBlock(block, plain);

        // When this peek hits end of stream, the block just decrypted is the last one. Example: if
        // plain[15] is 5, then limit is 11.
        nextByte = in.read();
        int pad = (nextByte < 0) ? (plain[15] & 0xFF) : 0;
        // A pad of 16 is accepted and gives limit 0, so the last block yields no bytes.
        if (pad > 16) {
            throw new IllegalStateException("unexpected padding");
        }
        pos = 0;
        limit = 16 - pad;

        return limit;
    }

    private void decryptBlock(byte[] in, byte[] out) {
        // Load state words (big-endian)
        state[0] = (in[0] << 24) | ((in[1] & 0xFF) << 16) | ((in[2] & 0xFF) << 8) | (in[3] & 0xFF);
        state[1] = (in[4] << 24) | ((in[5] & 0xFF) << 16) | ((in[6] & 0xFF) << 8) | (in[7] & 0xFF);
        state[2] = (in[8] << 24) | ((in[9] & 0xFF) << 16) | ((in[10] & 0xFF) << 8) | (in[11] & 0xFF);
        state[3] = (in[12] << 24) | ((in[13] & 0xFF) << 16) | ((in[14] & 0xFF) << 8) | (in[15] & 0xFF);

        // XOR with first round key
        state[0] ^= roundKeys[0];
        state[1] ^= roundKeys[1];
        state[2] ^= roundKeys[2];
        state[3] ^= roundKeys[3];

        int ki = 4; // round key index

        // Main rounds (rounds 1..n-1)
        for (int round = 1; round < rounds; round++) {
            // Column j combines byte 0 of word invKeyMap[0][j], byte 1 of word invKeyMap[1][j],
            // and so on, through the four TD tables, then XORs in the next round-key word.
            int t0 = TD0[state[invKeyMap[0][0]] >>> 24] ^
                    TD1[(state[invKeyMap[1][0]] >>> 16) & 0xFF] ^
                    TD2[(state[invKeyMap[2][0]] >>> 8) & 0xFF] ^
                    TD3[state[invKeyMap[3][0]] & 0xFF] ^ roundKeys[ki];

            int t1 = TD0[state[invKeyMap[0][1]] >>> 24] ^
                    TD1[(state[invKeyMap[1][1]] >>> 16) & 0xFF] ^
                    TD2[(state[invKeyMap[2][1]] >>> 8) & 0xFF] ^
                    TD3[state[invKeyMap[3][1]] & 0xFF] ^ roundKeys[ki + 1];

            int t2 = TD0[state[invKeyMap[0][2]] >>> 24] ^
                    TD1[(state[invKeyMap[1][2]] >>> 16) & 0xFF] ^
                    TD2[(state[invKeyMap[2][2]] >>> 8) & 0xFF] ^
                    TD3[state[invKeyMap[3][2]] & 0xFF] ^ roundKeys[ki + 2];

            int t3 = TD0[state[invKeyMap[0][3]] >>> 24] ^
                    TD1[(state[invKeyMap[1][3]] >>> 16) & 0xFF] ^
                    TD2[(state[invKeyMap[2][3]] >>> 8) & 0xFF] ^
                    TD3[state[invKeyMap[3][3]] & 0xFF] ^ roundKeys[ki + 3];

            state[0] = t0;
            state[1] = t1;
            state[2] = t2;
            state[3] = t3;
            ki += 4;
        }

        // Final round (inverse cipher)
        int f0 = roundKeys[ki];
        // The last round looks up each byte in INV_SBOX instead of the TD tables and XORs the
        // matching byte of the final key word. The byte cast keeps only the low 8 bits of each
        // shifted key.
        out[0] = (byte) (INV_SBOX[state[invKeyMap[0][0]] >>> 24] ^ (f0 >>> 24));
        out[1] = (byte) (INV_SBOX[(state[invKeyMap[1][0]] >>> 16) & 0xFF] ^ (f0 >>> 16));
        out[2] = (byte) (INV_SBOX[(state[invKeyMap[2][0]] >>> 8) & 0xFF] ^ (f0 >>> 8));
        out[3] = (byte) (INV_SBOX[state[invKeyMap[3][0]] & 0xFF] ^ f0);

        int f1 = roundKeys[ki + 1];
        out[4] = (byte) (INV_SBOX[state[invKeyMap[0][1]] >>> 24] ^ (f1 >>> 24));
        out[5] = (byte) (INV_SBOX[(state[invKeyMap[1][1]] >>> 16) & 0xFF] ^ (f1 >>> 16));
        out[6] = (byte) (INV_SBOX[(state[invKeyMap[2][1]] >>> 8) & 0xFF] ^ (f1 >>> 8));
        out[7] = (byte) (INV_SBOX[state[invKeyMap[3][1]] & 0xFF] ^ f1);

        int f2 = roundKeys[ki + 2];
        out[8] = (byte) (INV_SBOX[state[invKeyMap[0][2]] >>> 24] ^ (f2 >>> 24));
        out[9] = (byte) (INV_SBOX[(state[invKeyMap[1][2]] >>> 16) & 0xFF] ^ (f2 >>> 16));
        out[10] = (byte) (INV_SBOX[(state[invKeyMap[2][2]] >>> 8) & 0xFF] ^ (f2 >>> 8));
        out[11] = (byte) (INV_SBOX[state[invKeyMap[3][2]] & 0xFF] ^ f2);

        int f3 = roundKeys[ki + 3];
        out[12] = (byte) (INV_SBOX[state[invKeyMap[0][3]] >>> 24] ^ (f3 >>> 24));
        out[13] = (byte) (INV_SBOX[(state[invKeyMap[1][3]] >>> 16) & 0xFF] ^ (f3 >>> 16));
        out[14] = (byte) (INV_SBOX[(state[invKeyMap[2][3]] >>> 8) & 0xFF] ^ (f3 >>> 8));
        out[15] = (byte) (INV_SBOX[state[invKeyMap[3][3]] & 0xFF] ^ f3);
    }
}
