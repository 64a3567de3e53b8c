/*
 * Stand-in for PSPDFKit's NewPage request handed to a page-creation listener (renamed o.PageRequest, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface PageRequest {
}
