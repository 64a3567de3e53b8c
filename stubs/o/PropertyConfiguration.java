/*
 * Stand-in for PSPDFKit's annotation property configuration base (renamed o.PropertyConfiguration, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface PropertyConfiguration extends BaseConfiguration {
    interface Builder {
    }
}
