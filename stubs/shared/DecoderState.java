/*
 * Stand-in for the obfuscator's runtime class shared.DecoderState (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: it only holds the working fields that the callers' own
 * loops fill in.
 */
package shared;

public final class DecoderState {
    public char current;
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int position;
    public char previous;
    public char second;
    public int secondColumn;
    public int secondRow;
    public int step;
}
