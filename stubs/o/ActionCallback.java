/*
 * Stand-in for PSPDFKit's action execution callback (renamed o.ActionCallback, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface ActionCallback {
}
