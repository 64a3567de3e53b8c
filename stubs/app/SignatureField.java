/*
 * Stand-in for PSPDFKit's SignatureFormField to be signed (renamed app.SignatureField, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

public class SignatureField {
}
