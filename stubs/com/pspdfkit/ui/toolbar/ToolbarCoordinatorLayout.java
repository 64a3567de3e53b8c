/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.EnumSet;

public class ToolbarCoordinatorLayout extends FrameLayout {
    public ToolbarCoordinatorLayout(Context context) {
        super(context);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public enum Position {
            TOP, LEFT, RIGHT
        }

        public final Position position;
        public final EnumSet<Position> allowedPositions;

        public LayoutParams(Position position, EnumSet<Position> allowedPositions) {
            super(MATCH_PARENT, WRAP_CONTENT);
            this.position = position;
            this.allowedPositions = allowedPositions;
        }
    }
}
