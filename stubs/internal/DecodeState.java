/*
 * Stand-in for the obfuscator's runtime class internal.DecodeState (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: it only holds the working fields that the callers' own
 * loops fill in.
 */
package internal;

public final class DecodeState {
    public int index;
    public int key;
    public int multiplier;
}
