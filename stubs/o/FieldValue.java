/*
 * Stand-in for PSPDFKit's com.pspdfkit.forms.FormField (renamed o.FieldValue, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public class FieldValue {
}
