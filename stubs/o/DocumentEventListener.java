/*
 * Stand-in for PSPDFKit's com.pspdfkit.listeners.DocumentListener (named o.DocumentEventListener and app.DocumentEventListener in the tree, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import android.graphics.PointF;
import android.view.MotionEvent;

public interface DocumentEventListener {
    void onDocumentLoaded(DefaultConfigSource document);

    void onDocumentLoadFailed(Throwable exception);

    boolean onDocumentSave(DefaultConfigSource document, SaveSettings options);

    void onDocumentSaved(DefaultConfigSource document);

    void onDocumentSaveCancelled(DefaultConfigSource document);

    void onDocumentSaveFailed(DefaultConfigSource document, Throwable exception);

    boolean onPageClick(DefaultConfigSource document, int pageIndex, MotionEvent event, PointF pagePosition,
                        Annotation clickedAnnotation);

    void onPageChanged(DefaultConfigSource document, int pageIndex);

    void onPageUpdated(DefaultConfigSource document, int pageIndex);

    void onDocumentZoomed(DefaultConfigSource document, int pageIndex, float scaleFactor);

    boolean onDocumentClick();
}
