/*
 * Holds a byte table and four char keys, plus two static routines that turn them into strings.
 * Each routine passes its string back through slot 0 of the caller's result array.
 */
package o;

public final class AdvancedRumMonitor {
    public static final int SEED = 193;
    private static byte[] encodedBytes = new byte[]{(byte) 124, (byte) -128, (byte) -63, (byte) -87, (byte) -21, (byte) 2, (byte) -22, (byte) -5, (byte) -2, (byte) -3, (byte) 46, (byte) -61, (byte) -20, (byte) -7, (byte) -14, (byte) 7, (byte) -17, (byte) -14, (byte) 62, (byte) -29, (byte) -52, (byte) -7, (byte) -14, (byte) 7, (byte) -27, (byte) -4};
    private static char key2 = '\u6e55';
    private static char key0 = '\ue7f3';
    private static char key1 = '\u65f9';
    private static char key3 = '\ufd35';
    int[] values;
    boolean[] flags;

    static void decodeBytes(Object[] result) {
        byte[] source = encodedBytes;
        // The output is always 23 bytes, whatever the length of the table.
        byte[] decoded = new byte[23];
        int value = 97;
        // sourceIndex is incremented before each read, so the table is read from index 4 onward.
        int sourceIndex = 3;
        int outIndex;
        if (source == null) {
            value = sourceIndex - value - 8;
            sourceIndex = 3;
            outIndex = 0;
        } else {
            outIndex = 0;
        }
        while (true) {
            int next = outIndex + 1;
            sourceIndex++;
            decoded[outIndex] = (byte) value;
            if (next == 23) {
                // This constructor, with a high byte of 0, turns each byte into a char whose upper
                // 8 bits are zero.
                result[0] = new String(decoded, 0);
                return;
            }
            // Each new byte is the previous value minus the next table entry minus 8. The routine
            // reads 22 entries, at indexes 4 to 25, the last one in the table.
            value = value - source[sourceIndex] - 8;
            outIndex = next;
        }
    }

    static void decryptChars(int length, char[] input, Object[] result) {
        IndexHolder position = new IndexHolder();
        char[] output = new char[input.length];
        position.index = 0;
        char[] pair = new char[2];
        // Works on two chars at a time and reads index + 1, so the input must have an even length.
        while (position.index < input.length) {
            pair[0] = input[position.index];
            pair[1] = input[position.index + 1];
            int sum = 58224;
            // 16 rounds of a TEA-style decryption over each pair of chars
            for (int round = 0; round < 16; round++) {
                pair[1] = (char) (pair[1] - (((pair[0] + sum) ^ ((pair[0] << 4) + ((char) (int) (key0 ^ 0x1059d5a76eef6d95L)))) ^ ((pair[0] >>> 5) + ((char) (int) (key1 ^ 0x1059d5a76eef6d95L)))));
                pair[0] = (char) (pair[0] - (((pair[1] + sum) ^ ((pair[1] << 4) + ((char) (int) (key2 ^ 0x1059d5a76eef6d95L)))) ^ ((pair[1] >>> 5) + ((char) (int) (key3 ^ 0x1059d5a76eef6d95L)))));
                // sum drops by a fixed step in each of the 16 rounds, so every round mixes in a
                // different value.
                sum -= 40503;
            }
            output[position.index] = pair[0];
            output[position.index + 1] = pair[1];
            position.index += 2;
        }
        // Keeps only the first length chars of the output and drops any chars past that point.
        result[0] = new String(output, 0, length);
    }
}
