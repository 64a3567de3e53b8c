/*
 * Stand-in for the base interface of PSPDFKit's annotation editing controller (named o.AnnotationEditorBase in the
 * tree, defined nowhere) (PSPDFKit SDK, not served here): no caller uses a member of its own.
 */
package o;

public interface AnnotationEditorBase {
}
