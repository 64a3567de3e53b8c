/*
 * Stand-in for the obfuscator's runtime class common.CharDecodeState (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: it only holds the working fields that the callers' own
 * loops fill in.
 */
package common;

public final class CharDecodeState {
    public int current;
    public int index;
    public int rotation;
}
