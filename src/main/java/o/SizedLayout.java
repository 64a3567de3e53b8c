/*
 * Wraps a ScanImage and reports a fixed width and height, taken either from a given Size or from
 * the wrapped frame's own dimensions read once at construction. Clip rectangles are limited to
 * those reported bounds before being passed to the superclass clipTo, and a FrameInfoProvider is
 * carried alongside.
 */
package o;

import android.graphics.Rect;
import android.util.Size;

public final class SizedLayout extends ForwardingImageFrame {
    private final FrameInfoProvider provider;
    private final int height;
    private final int width;

    SizedLayout(ScanImage frame, FrameInfoProvider frameInfoProvider) {
        this(frame, null, frameInfoProvider);
    }

    public SizedLayout(ScanImage frame, Size size, FrameInfoProvider frameInfoProvider) {
        super(frame);
        // A null size keeps the wrapped frame's dimensions; the two-argument constructor always
        // takes this path.
        if (size == null) {
            this.width = super.getWidth();
            this.height = super.getHeight();
        } else {
            this.width = size.getWidth();
            this.height = size.getHeight();
        }
        this.provider = frameInfoProvider;
    }

    @Override // o.ForwardingImageFrame
    public final void clipTo(Rect rect) {
        synchronized (this) {
            if (rect != null) {
                // Copies the rectangle so the caller's Rect is not changed by intersect.
                Rect rect2 = new Rect(rect);
                // With a 640 by 480 size, (600, 400, 700, 500) becomes (600, 400, 640, 480); a
                // rectangle wholly outside is emptied, and a null one is ignored.
                if (!rect2.intersect(0, 0, getWidth(), getHeight())) {
                    rect2.setEmpty();
                }
                super.clipTo(rect2);
            }
        }
    }

    @Override // o.ForwardingImageFrame
    public final int getWidth() {
        int i;
        synchronized (this) {
            i = this.width;
        }
        return i;
    }

    @Override // o.ForwardingImageFrame
    public final int getHeight() {
        int i;
        synchronized (this) {
            i = this.height;
        }
        return i;
    }

    @Override // o.ForwardingImageFrame
    public final FrameInfoProvider getProvider() {
        return this.provider;
    }
}
