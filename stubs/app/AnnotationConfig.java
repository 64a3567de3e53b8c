/*
 * Stand-in for PSPDFKit's annotation configuration base (renamed app.AnnotationConfig, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

public interface AnnotationConfig extends o.BaseConfiguration {
}
