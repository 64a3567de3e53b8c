/*
 * Stand-in for PSPDFKit's context provider interface (renamed o.ContextSource in the tree, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface ContextSource {
    android.content.Context getContext();
}
