/*
 * Stand-in for the obfuscator's runtime class app.CipherState (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: it only holds the working fields that the callers' own
 * loops fill in.
 */
package app;

public final class CipherState {
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public char second;
    public int secondColumn;
    public int secondRow;
    public char value;
}
