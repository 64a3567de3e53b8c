/*
 * Stand-in for PSPDFKit's annotation configuration base for view options (renamed o.ViewOptions, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface ViewOptions extends BaseConfiguration {
}
