/*
 * Stand-in for CameraX's ForwardingImageProxy (camera-core is not served), under the tree's name
 * o.ForwardingImageFrame: a camera frame (o.ScanImage, the ImageProxy stand-in) handed on with
 * some of its answers replaced. The frame stand-in keeps no crop and no frame info, so clipTo
 * keeps nothing and getProvider has none.
 */
package o;

import android.graphics.Rect;

public abstract class ForwardingImageFrame implements AutoCloseable {
    protected final ScanImage frame;

    protected ForwardingImageFrame(ScanImage frame) {
        this.frame = frame;
    }

    public int getWidth() {
        return frame.getWidth();
    }

    public int getHeight() {
        return frame.getHeight();
    }

    public void clipTo(Rect rect) {
    }

    public FrameInfoProvider getProvider() {
        return null;
    }

    @Override
    public void close() {
        frame.close();
    }
}
