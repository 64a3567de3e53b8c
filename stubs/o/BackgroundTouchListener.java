/*
 * Stand-in for PSPDFKit's touch listener of the view under an inspector sheet (named o.BackgroundTouchListener in the
 * tree, defined nowhere) (PSPDFKit SDK, not served here): a touch outside the sheet cancels the shown inspector.
 */
package o;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class BackgroundTouchListener implements View.OnTouchListener {
    private final InspectorCoordinatorLayout layout;

    public BackgroundTouchListener(InspectorCoordinatorLayout layout) {
        this.layout = layout;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && layout.inspector != null) {
            layout.inspector.cancel();
        }
        return true;
    }
}
