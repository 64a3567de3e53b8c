/*
 * Stand-in for PSPDFKit's com.pspdfkit.forms.FormElement as the tree's package o names it (defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public abstract class FormElement {
}
