/*
 * Draws an ActionBarContainer's backgrounds by reading that container's fields each time, so it
 * holds no image of its own. In split mode only the split background is drawn or outlined.
 * Otherwise the main background is used, with the stacked one layered over it.
 */
package o;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

final class ForwardingDrawable extends Drawable {
    final ActionBarContainer mHolder;

    public ForwardingDrawable(ActionBarContainer container) {
        this.mHolder = container;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.mHolder.isSplit) {
            if (this.mHolder.splitBackground != null) {
                this.mHolder.splitBackground.draw(canvas);
            }
            return;
        }
        if (this.mHolder.background != null) {
            this.mHolder.background.draw(canvas);
        }
        // Drawn after the main background so it paints on top, and only when a stacked drawable
        // exists and the stacked flag is set.
        if (this.mHolder.stackedBackground != null && this.mHolder.isStacked) {
            this.mHolder.stackedBackground.draw(canvas);
        }
    }

    @Override
    public final void setAlpha(int n) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        // 0 is PixelFormat.UNKNOWN, so no opacity is promised for the layered backgrounds.
        return 0;
    }

    @Override
    public final void getOutline(Outline outline) {
        // The outline ignores the stacked background and follows the same split choice as draw.
        if (this.mHolder.isSplit) {
            if (this.mHolder.splitBackground != null) {
                this.mHolder.splitBackground.getOutline(outline);
            }
            return;
        }
        if (this.mHolder.background != null) {
            this.mHolder.background.getOutline(outline);
        }
    }
}
