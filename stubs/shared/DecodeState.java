/*
 * Stand-in for the obfuscator's runtime class shared.DecodeState (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: it only holds the working fields that the callers' own
 * loops fill in.
 */
package shared;

public final class DecodeState {
    public int c1;
    public int c2;
    public char ch1;
    public char ch2;
    public int count;
    public char current;
    public int index;
    public int key;
    public int pos;
    public int position;
    public char previous;
    public int r1;
    public int r2;
}
