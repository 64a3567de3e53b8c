/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.EnumSet;

public class ToolbarCoordinatorLayout extends FrameLayout {
    /** The contextual toolbar shown now, or null (the tree's name). */
    public View write;

    public ToolbarCoordinatorLayout(Context context) {
        super(context);
    }

    /** Shows the contextual toolbar in place of the one shown before (displayContextualToolbar). */
    public void read(View toolbar) {
        IconCompatParcelizer(false);
        addView(toolbar);
        write = toolbar;
    }

    /** Removes the contextual toolbar shown now (removeContextualToolbar). */
    public void IconCompatParcelizer(boolean animated) {
        if (write != null) {
            removeView(write);
            write = null;
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public enum Position {
            TOP, LEFT, RIGHT
        }

        public final Position position;
        /** A position that wins over position while it is set (the tree's name), or null. */
        public Position RemoteActionCompatParcelizer;

        public LayoutParams(Position position, EnumSet<Position> allowedPositions) {
            super(MATCH_PARENT, WRAP_CONTENT);
            this.position = position;
        }
    }
}
