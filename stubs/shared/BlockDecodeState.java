/*
 * Stand-in for the obfuscator's runtime class shared.BlockDecodeState (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: it only holds the working fields that the callers' own
 * loops fill in.
 */
package shared;

public final class BlockDecodeState {
    public int index;
}
