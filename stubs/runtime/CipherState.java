/*
 * Stand-in for the obfuscator's runtime class runtime.CipherState (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: it only holds the working fields that the callers' own
 * loops fill in.
 */
package runtime;

public final class CipherState {
    public int index;
    public int key;
}
