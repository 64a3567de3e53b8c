/*
 * Stand-in for the lookup tables and key schedule of the obfuscator's block decryptor
 * (core.BlockDecryptInputStream), defined nowhere in the tree. It decodes nothing: the tables are
 * empty and expandKey refuses, so no stream can be decrypted.
 */
package core;

public final class AesTables {
    public static final byte[] INV_SBOX = new byte[0];
    public static final int[] TD0 = new int[0];
    public static final int[] TD1 = new int[0];
    public static final int[] TD2 = new int[0];
    public static final int[] TD3 = new int[0];

    private AesTables() {
    }

    /** Would expand the key into round keys; the stand-in holds no cipher and refuses. */
    public static int[] expandKey(byte[] key, int rounds) {
        throw new UnsupportedOperationException("no block cipher in this build");
    }
}
