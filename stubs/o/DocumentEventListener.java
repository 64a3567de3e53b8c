/*
 * Stand-in for PSPDFKit's com.pspdfkit.listeners.DocumentListener (named o.DocumentEventListener and app.DocumentEventListener in the tree, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls; each does nothing by default (as PSPDFKit's SimpleDocumentListener).
 */
package o;

import android.graphics.PointF;
import android.view.MotionEvent;

public interface DocumentEventListener {
    default void onDocumentLoaded(DefaultConfigSource document) { }

    default void onDocumentLoadFailed(Throwable exception) { }

    default boolean onDocumentSave(DefaultConfigSource document, SaveSettings options) { return true; }

    default void onDocumentSaved(DefaultConfigSource document) { }

    default void onDocumentSaveCancelled(DefaultConfigSource document) { }

    default void onDocumentSaveFailed(DefaultConfigSource document, Throwable exception) { }

    default boolean onPageClick(DefaultConfigSource document, int pageIndex, MotionEvent event, PointF pagePosition,
                        Annotation clickedAnnotation) { return false; }

    default void onPageChanged(DefaultConfigSource document, int pageIndex) { }

    default void onPageUpdated(DefaultConfigSource document, int pageIndex) { }

    default void onDocumentZoomed(DefaultConfigSource document, int pageIndex, float scaleFactor) { }

    default boolean onDocumentClick() { return false; }
}
