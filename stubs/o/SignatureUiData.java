/*
 * Stand-in for PSPDFKit's SignatureUiData (renamed o.SignatureUiData, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public class SignatureUiData {
}
