/*
 * Encodes a string's bytes, taken in the platform default charset, as standard Base64 text with
 * '=' padding. A static initializer builds the 64-character alphabet and a reverse lookup table
 * once. encode passes the bytes to encodeBytes, which turns each 3-byte group into 4 characters
 * and pads a 1- or 2-byte tail.
 */
package o;

public final class Base64Encoder {
    private static char[] ALPHABET;
    private static byte[] DECODE;

    static {
        Base64Encoder.ALPHABET = new char[64];
        int n = 0;
        for (char c = 'A'; c <= 'Z'; ++c) {
            Base64Encoder.ALPHABET[n] = c;
            ++n;
        }

        for (char c = 'a'; c <= 'z'; ++c) {
            Base64Encoder.ALPHABET[n] = c;
            ++n;
        }
        for (char c = '0'; c <= '9'; ++c) {
            Base64Encoder.ALPHABET[n] = c;
            ++n;
        }

        Base64Encoder.ALPHABET[n] = '+';
        ++n;
        Base64Encoder.ALPHABET[n] = '/';
        // Reverse table for ASCII codes: -1 for each character outside the alphabet, otherwise its
        // 6-bit index, e.g. 'A' maps to 0 and '/' to 63.
        Base64Encoder.DECODE = new byte[128];
        for (n = 0; n < Base64Encoder.DECODE.length; ++n) {
            Base64Encoder.DECODE[n] = -1;
        }
        for (n = 0; n < 64; ++n) {
            Base64Encoder.DECODE[Base64Encoder.ALPHABET[n]] = (byte) n;
        }
    }

    public static String encode(String str) {
        return new String(encodeBytes(str.getBytes()));
    }

    private static char[] encodeBytes(byte[] input) {
        int n = input.length;
        // Output length is always a multiple of 4: for 5 input bytes, fullGroupsEnd is 3 and
        // groups is 2, giving 8 characters.
        int fullGroupsEnd = n / 3 * 3;
        int groups = (n + 2) / 3;
        char[] array = new char[groups * 4];
        int inPos = 0;
        int outPos = 0;
        while (inPos < fullGroupsEnd) {
            final int second = inPos + 1;
            // Masking with 0xFF undoes sign extension, so byte 0x80 reads as 128, not -128, and
            // each alphabet index stays within 0 to 63.
            final int byte0 = input[inPos] & 0xFF;
            final int third = second + 1;
            final int byte1 = input[second] & 0xFF;
            final int next = third + 1;
            final int byte2 = input[third] & 0xFF;
            final int out1 = outPos + 1;
            // The group's 24 bits split into four 6-bit indices, so "Man" (77, 97, 110) becomes
            // "TWFu".
            array[outPos] = Base64Encoder.ALPHABET[byte0 >>> 2];
            final int out2 = out1 + 1;
            array[out1] = Base64Encoder.ALPHABET[(byte0 & 0x3) << 4 | byte1 >>> 4];
            array[out2] = Base64Encoder.ALPHABET[(byte1 & 0xF) << 2 | byte2 >>> 6];
            array[out2 + 1] = Base64Encoder.ALPHABET[byte2 & 0x3F];
            inPos = next;
            outPos = out2 + (1 + 1);
        }
        // Encode the last one or two bytes and pad with '='.
        if (inPos < n) {
            final int byte0 = input[inPos] & 0xFF;
            array[outPos] = Base64Encoder.ALPHABET[byte0 >>> 2];
            ++outPos;
            if (inPos + 1 < n) {
                // Two-byte tail: the second byte shifted left by 2 gives its high 4 bits to the
                // second character and its low 4 bits to the third, so "Ma" encodes as "TWE=".
                final int byte1Shifted = (input[inPos + 1] & 0xFF) << 2;
                array[outPos] = Base64Encoder.ALPHABET[((byte0 & 0x3) << 4 | byte1Shifted >>> 6)];
                ++outPos;
                array[outPos] = Base64Encoder.ALPHABET[byte1Shifted & 0x3F];
                ++outPos;
            } else {
                array[outPos] = Base64Encoder.ALPHABET[(byte0 & 0x3) << 4];
                ++outPos;
                array[outPos] = '=';
                ++outPos;
            }
            array[outPos] = '=';
            ++outPos;
        }
        return array;
    }
}
