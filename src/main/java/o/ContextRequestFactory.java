/*
 * Builds each load request from the stored Context, copying only the drawable's source, and
 * disposes any handle passed back through onResult.
 */
package o;

import android.content.Context;

public final class ContextRequestFactory implements DrawableCallbacks.RequestFactory {
    private Context context;

    public ContextRequestFactory(Context context) {
        this.context = context;
    }

    @Override
    public final LoadRequest createRequest(TargetDrawable drawable) {
        LoadRequest.Builder imageRequestBuilder = new LoadRequest.Builder(this.context);
        imageRequestBuilder.source = drawable.source;
        return imageRequestBuilder.build();
    }

    @Override
    public final void onResult(Disposable disposable) {
        // The Scheduler calls this with the handle still pending when its drawable detaches.
        disposable.dispose();
    }
}
