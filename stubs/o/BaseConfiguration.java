/*
 * Stand-in for PSPDFKit's base annotation configuration interface (AnnotationConfiguration; renamed o.BaseConfiguration, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface BaseConfiguration {
}
