/*
 * Stand-in for PSPDFKit's colour picker that picked a colour (renamed o.logStatus, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface logStatus {
}
