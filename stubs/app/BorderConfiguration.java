/*
 * Stand-in for PSPDFKit's annotation thickness configuration and its builder (renamed app.BorderConfiguration, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

public interface BorderConfiguration extends o.BaseConfiguration {
    interface Builder<T> {
    }
}
