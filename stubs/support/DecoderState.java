/*
 * Stand-in for the obfuscator's runtime class support.DecoderState (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: it only holds the working fields that the callers' own
 * loops fill in; its cipher steps throw UnsupportedOperationException.
 */
package support;

public final class DecoderState {
    public int index;
    public int step;

    /** A step of the hidden-string cipher; the stand-in holds no cipher and refuses. */
    public static char[] decode(long key, char[] data, int length) {
        throw new UnsupportedOperationException("no string cipher in this build");
    }
}
