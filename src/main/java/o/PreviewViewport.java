/*
 * Base for a preview surface hosted in a FrameLayout; subclasses provide the view and handle
 * surface requests, reset and release. Once attach has run, updateLayout passes the layout's
 * current size and direction, with the view, to the ViewTransformer.
 */
package o;

import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.core.SurfaceRequest;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class PreviewViewport {
    Size size;
    boolean attached = false;
    FrameLayout layout;
    private final ViewTransformer callback;

    PreviewViewport(FrameLayout layout, ViewTransformer callback) {
        this.layout = layout;
        this.callback = callback;
    }

    public final void updateLayout() {
        final View view = this.getView();
        if(view != null) {
            // Before attach, layout updates are ignored. attach calls updateLayout itself, so the
            // first transform happens at that point.
            if(this.attached) {
                this.callback.transform(new Size(this.layout.getWidth(), this.layout.getHeight()), this.layout.getLayoutDirection(), view);
            }

        }
    }

    final void attach() {
        this.attached = true;
        this.updateLayout();
    }

    public abstract void onSurfaceRequest(SurfaceRequest request, OnReadyCallback callback);

    public abstract void onReset();

    public abstract void onRelease();

    public abstract ListenableFuture<Void> createFuture();

    abstract void onInit();

    abstract View getView();

    public interface OnReadyCallback {
        void onReady();
    }
}
