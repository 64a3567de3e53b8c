/*
 * Stand-in for the obfuscator's runtime class o.BlockCipher (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: it only holds the working fields that the callers' own
 * loops fill in; its cipher steps throw UnsupportedOperationException.
 */
package o;

public final class BlockCipher {
    public int left;
    public int position;
    public int right;

    /** A step of the hidden-string cipher; the stand-in holds no cipher and refuses. */
    public static void reorderKeys(int[] keys) {
        throw new UnsupportedOperationException("no string cipher in this build");
    }

    /** A step of the hidden-string cipher; the stand-in holds no cipher and refuses. */
    public static int mix(int half) {
        throw new UnsupportedOperationException("no string cipher in this build");
    }
}
