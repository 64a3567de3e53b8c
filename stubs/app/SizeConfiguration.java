/*
 * Stand-in for PSPDFKit's annotation text size configuration and its builder (renamed app.SizeConfiguration, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

public interface SizeConfiguration extends o.BaseConfiguration {
    interface Builder<T> {
    }
}
