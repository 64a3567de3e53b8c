/*
 * Stand-in for the obfuscator's runtime class o.PairCursor (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: it only holds the working fields that the callers' own
 * loops fill in; its cipher steps throw UnsupportedOperationException.
 */
package o;

public final class PairCursor {
    public char first;
    public int firstCol;
    public int firstRow;
    public int index;
    public char second;
    public int secondCol;
    public int secondRow;
}
