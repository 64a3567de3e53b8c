/*
 * Stand-in for PSPDFKit's listener of an inspector's wanted visibility (named o.InspectorVisibilityListener in the
 * tree, defined nowhere) (PSPDFKit SDK, not served here): the member o.AnnotationInspectorBase implements.
 */
package o;

public interface InspectorVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
