/*
 * Stand-in for PSPDFKit's WidgetAnnotation of a form element (renamed o.FormWidget, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public class FormWidget {
}
