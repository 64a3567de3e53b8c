/*
 * Stand-in for the obfuscator's runtime class shared.CharDecodeState (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: it only holds the working fields that the callers' own
 * loops fill in.
 */
package shared;

public final class CharDecodeState {
    public int index;
    public int seed;
}
