/*
 * Stand-in for the obfuscator's runtime class core.CipherState (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: it only holds the working fields that the callers' own
 * loops fill in.
 */
package core;

public final class CipherState {
    public int index;
    public char value;
}
