/*
 * Stand-in for PSPDFKit's com.pspdfkit.forms.FormField (unnamed in the tree's app package) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

public abstract class FieldModel {
}
