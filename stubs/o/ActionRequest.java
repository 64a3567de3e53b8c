/*
 * Stand-in for PSPDFKit's action to execute on a document (renamed o.ActionRequest, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public class ActionRequest {
}
