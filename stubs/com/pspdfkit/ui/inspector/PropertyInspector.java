/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.inspector.PropertyInspector (a scrolling list of inspector views); member names as the tree's decompiled copies call them (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui.inspector;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class PropertyInspector extends FrameLayout {
    /** A decoration drawn around the inspector's views (PropertyInspector.ItemDecoration). */
    public interface IconCompatParcelizer {
        void getItemOffsets(android.graphics.Rect outRect, o.InspectorItem view, PropertyInspector inspector);

        void onDraw(android.graphics.Canvas canvas, PropertyInspector inspector);

        void onDrawOver(android.graphics.Canvas canvas, PropertyInspector inspector);
    }

    /** Hears when the inspector's content changes (PropertyInspector.OnContentChangedListener). */
    public interface write {
        void RemoteActionCompatParcelizer();
    }

    /** The inspector's scroll container: scrolls to a child's position. */
    public static class Scroller extends ScrollView {
        public Scroller(Context context) {
            super(context);
        }

        /** Scrolls so that the given y position is shown. */
        public void read(int y) {
            smoothScrollTo(0, y);
        }
    }

    /** The inspector's scroll container. */
    public final Scroller write;
    /** The layout holding the inspector's views. */
    public final LinearLayout IconCompatParcelizer;
    /** The listeners of the inspector's views. */
    public final List<IconCompatParcelizer> RemoteActionCompatParcelizer = new ArrayList<>();

    /** The bottom inset the inspector leaves free (the tree's name). */
    public int read;
    /** Whether a touch outside the inspector cancels it (the tree's name). */
    public boolean AudioAttributesCompatParcelizer;
    private o.InspectorCancelListener cancelListener;

    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        AudioAttributesCompatParcelizer = cancelOnTouchOutside;
    }

    /** Hears when the inspector is cancelled (back or a touch outside), or null. */
    public void setCancelListener(o.InspectorCancelListener listener) {
        cancelListener = listener;
    }

    /** Cancels the inspector: its cancel listener hears of it. */
    public void cancel() {
        if (cancelListener != null) {
            cancelListener.onCancel(this);
        }
    }

    /** The inspector left the screen: its views lose focus (the tree's name). */
    public void IconCompatParcelizer() {
        clearFocus();
    }

    /** Adds a decoration of the inspector's views (addItemDecoration). */
    public void write(IconCompatParcelizer decoration) {
        if (!RemoteActionCompatParcelizer.contains(decoration)) {
            RemoteActionCompatParcelizer.add(decoration);
        }
    }

    private final List<o.InspectorItem> views = new ArrayList<>();

    /** Shows the given views in place of those shown before. */
    public void setInspectorViews(List<o.InspectorItem> inspectorViews, boolean animate) {
        for (o.InspectorItem view : views) {
            view.unbindController();
        }
        views.clear();
        IconCompatParcelizer.removeAllViews();
        for (o.InspectorItem view : inspectorViews) {
            views.add(view);
            IconCompatParcelizer.addView(view.getView());
        }
    }

    /** The inspector's title (a string resource). */
    public void setTitle(int titleRes) {
    }

    public PropertyInspector(Context context) {
        super(context);
        write = new Scroller(context);
        IconCompatParcelizer = new LinearLayout(context);
        IconCompatParcelizer.setOrientation(LinearLayout.VERTICAL);
        write.addView(IconCompatParcelizer);
        addView(write);
    }
}
