/*
 * Stand-in for the obfuscator's runtime class o.DecodeState (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: it only holds the working fields that the callers' own
 * loops fill in; its cipher steps throw UnsupportedOperationException.
 */
package o;

public final class DecodeState {
    public int index;
    public char key;
    public int length;
    public int offset;
    public int position;
    public char value;

    /** A step of the hidden-string cipher; the stand-in holds no cipher and refuses. */
    public static char[] read(long key, char[] data, int length) {
        throw new UnsupportedOperationException("no string cipher in this build");
    }
}
