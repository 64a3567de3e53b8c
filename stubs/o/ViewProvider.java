/*
 * Stand-in for PSPDFKit's overlay view provider base (renamed o.ViewProvider, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface ViewProvider {
}
