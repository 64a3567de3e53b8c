/*
 * Stand-in for PSPDFKit's annotation fill colour configuration builder (renamed app.AppearanceBuilder, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

public interface AppearanceBuilder<T> {
}
