/*
 * Stand-in for PSPDFKit's com.pspdfkit.forms.FormElement (renamed o.FormElementBase, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public abstract class FormElementBase {
}
