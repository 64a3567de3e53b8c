/*
 * Stand-in for PSPDFKit's annotation colour configuration (renamed app.InspectorConfiguration, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

public interface InspectorConfiguration extends o.BaseConfiguration {
    interface Builder<T> {
    }
}
