/*
 * Stand-in for the obfuscator's runtime class common.DecoderState (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: it only holds the working fields that the callers' own
 * loops fill in.
 */
package common;

public final class DecoderState {
    public int count;
    public char current;
    public int index;
    public int position;
    public char previous;
    public char read;
    public int write;
}
