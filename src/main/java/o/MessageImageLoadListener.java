/*
 * Image load callback for message rows. On failure it runs the base handling, then paints the
 * default avatar background for the row's title, but only if the row was bound offline. The
 * offline flag is captured when the row is bound.
 */
package o;

import android.widget.ImageView;

import com.prirero.android.ui.inflaters.rowinfo.MessageRowInfo;

final class MessageImageLoadListener extends app.ImageLoader.ImageLoadCallback {
    private MessageRowInfo info;
    private MessageRowInflater rowInflater;
    private boolean offlineMode;
    private ImageView view;

    MessageImageLoadListener(MessageRowInflater messageRowInflater, boolean offlineMode, ImageView imageView, MessageRowInfo messageRowInfo) {
        this.rowInflater = messageRowInflater;
        this.offlineMode = offlineMode;
        this.view = imageView;
        this.info = messageRowInfo;
    }

    @Override
    public final void onLoadingFailed(Exception exc) {
        super.onLoadingFailed(exc);
        if (this.offlineMode) {
            MessageRowInflater.applyDefaultBackground(this.view, this.info);
        }
    }
}
