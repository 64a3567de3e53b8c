/*
 * Stand-in for the obfuscator's runtime class o.DecoderState (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: it only holds the working fields that the callers' own
 * loops fill in.
 */
package o;

public final class DecoderState {
    public int current;
    public int index;
    public int shift;
}
