/*
 * Gives every DocumentEventListener callback an empty body so a subclass can override only the
 * events it cares about. The void callbacks do nothing. onDocumentSave returns true, while
 * onPageClick and onDocumentClick return false.
 */
package o;

import android.graphics.PointF;
import android.view.MotionEvent;

public class NoOpDocumentListener implements DocumentEventListener {

    @Override
    public void onDocumentLoaded(DefaultConfigSource document) {}

    @Override
    public void onDocumentLoadFailed(Throwable exception) {}

    /**
     * Returns true without looking at the document or the save settings.
     */
    @Override
    public boolean onDocumentSave(DefaultConfigSource document, SaveSettings options) {
        return true;
    }

    @Override
    public void onDocumentSaved(DefaultConfigSource document) {}

    @Override
    public void onDocumentSaveCancelled(DefaultConfigSource document) {}

    @Override
    public void onDocumentSaveFailed(DefaultConfigSource document, Throwable exception) {}

    /**
     * Returns false for every page, event, position and clicked annotation, including a null
     * annotation.
     */
    @Override
    public boolean onPageClick(DefaultConfigSource document, int pageIndex, MotionEvent event,
                               PointF pagePosition, Annotation clickedAnnotation) {
        return false;
    }

    @Override
    public void onPageChanged(DefaultConfigSource document, int pageIndex) {}

    @Override
    public void onPageUpdated(DefaultConfigSource document, int pageIndex) {}

    @Override
    public void onDocumentZoomed(DefaultConfigSource document, int pageIndex, float scaleFactor) {}

    @Override
    public boolean onDocumentClick() {
        return false;
    }
}
