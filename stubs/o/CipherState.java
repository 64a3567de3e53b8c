/*
 * Stand-in for the obfuscator's runtime class o.CipherState (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: it only holds the working fields that the callers' own
 * loops fill in; its cipher steps throw UnsupportedOperationException.
 */
package o;

public final class CipherState {
    public int index;
    public int left;
    public int right;
    public char value;

    /** A step of the hidden-string cipher; the stand-in holds no cipher and refuses. */
    public static void shuffleKeys(int[] keys) {
        throw new UnsupportedOperationException("no string cipher in this build");
    }

    /** A step of the hidden-string cipher; the stand-in holds no cipher and refuses. */
    public static int roundFunction(int half) {
        throw new UnsupportedOperationException("no string cipher in this build");
    }

    /** A step of the hidden-string cipher; the stand-in holds no cipher and refuses. */
    public static void expandKey(int[] keys) {
        throw new UnsupportedOperationException("no string cipher in this build");
    }
}
