package o;

public class ByteMasker {
    // XORs every byte whose index has its bit set in bitMask.
    public static void applyXorMask(byte[] array, byte mask, long bitMask) {
        for (int i = 0; i < array.length; i++) {
            if (((1L << i) & bitMask) != 0) {
                array[i] ^= mask;
            }
        }
    }
}
