/*
 * Stand-in for the obfuscator's runtime class common.DecodeState (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: it only holds the working fields that the callers' own
 * loops fill in.
 */
package common;

public final class DecodeState {
    public int count;
    public char current;
    public int index;
    public int length;
    public char previous;
    public int shift;
}
