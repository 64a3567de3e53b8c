package o;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.pspdfkit.ui.inspector.PropertyInspector;

/**
 * After a layout pass, moves the inspector to the given view's position if that view is not
 * fully inside the inspector's visible area.
 */
public final class InspectorScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private PropertyInspector inspectorView;
    private View anchorView;

    /**
     * Asks to move the inspector when the view's top is above the visible rect or its bottom is
     * below it. A view already fully inside causes no call.
     */
    @Override public final void onGlobalLayout() {
        PropertyInspector inspector = this.inspectorView;
        View view = this.anchorView;
        Rect rect = new Rect();
        inspector.write.getDrawingRect(rect);
        if (rect.top > view.getY() || rect.bottom < view.getY() + view.getHeight()) {
            inspector.write.read((int) view.getY());
        }
    }

    public InspectorScrollListener(PropertyInspector propertyInspector, View view) {
        this.inspectorView = propertyInspector;
        this.anchorView = view;
    }
}
