/*
 * Stand-in for PSPDFKit's WidgetAnnotation of a form element (renamed app.WidgetModel, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

public class WidgetModel {
}
