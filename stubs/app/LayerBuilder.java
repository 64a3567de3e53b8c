/*
 * Stand-in for PSPDFKit's annotation alpha configuration builder (renamed app.LayerBuilder, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

public interface LayerBuilder<T> {
}
