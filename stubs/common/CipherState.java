/*
 * Stand-in for the obfuscator's runtime class common.CipherState (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: it only holds the working fields that the callers' own
 * loops fill in; its cipher steps throw UnsupportedOperationException.
 */
package common;

public final class CipherState {
    public char charA;
    public char charB;
    public int colA;
    public int colB;
    public int index;
    public int keys;
    public int left;
    public int restart;
    public int right;
    public int rowA;
    public int rowB;
    public int start;
    public char value;

    /** A step of the hidden-string cipher; the stand-in holds no cipher and refuses. */
    public static void permuteKey(int[] keys) {
        throw new UnsupportedOperationException("no string cipher in this build");
    }

    /** A step of the hidden-string cipher; the stand-in holds no cipher and refuses. */
    public static int mix(int half) {
        throw new UnsupportedOperationException("no string cipher in this build");
    }

    /** A step of the hidden-string cipher; the stand-in holds no cipher and refuses. */
    public static void updateKey(int[] keys) {
        throw new UnsupportedOperationException("no string cipher in this build");
    }

    /** A step of the hidden-string cipher; the stand-in holds no cipher and refuses. */
    public static int roundValue(int half) {
        throw new UnsupportedOperationException("no string cipher in this build");
    }

    /** A step of the hidden-string cipher; the stand-in holds no cipher and refuses. */
    public static void indexOf(int[] keys) {
        throw new UnsupportedOperationException("no string cipher in this build");
    }

    /** A step of the hidden-string cipher; the stand-in holds no cipher and refuses. */
    public static int round(int half) {
        throw new UnsupportedOperationException("no string cipher in this build");
    }
}
