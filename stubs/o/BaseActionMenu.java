/*
 * Stand-in for PSPDFKit's ActionMenu (renamed o.BaseActionMenu, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public class BaseActionMenu {
}
