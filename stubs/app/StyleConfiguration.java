/*
 * Stand-in for PSPDFKit's annotation colour configuration and its builder (renamed app.StyleConfiguration, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

public interface StyleConfiguration extends o.BaseConfiguration {
    interface Builder<T> {
    }
}
