/*
 * Stand-in for the obfuscator's runtime class app.IndexHolder (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: it only holds the working fields that the callers' own
 * loops fill in.
 */
package app;

public final class IndexHolder {
    public int index;
}
