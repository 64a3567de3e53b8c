/*
 * Runnable that sets the holder's message view to GONE, so it is hidden and takes no layout space.
 */
package o;

import android.view.View;

public final class HideMessageRunnable implements Runnable {
    private MessageHolder holder;

    public HideMessageRunnable(MessageHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.messageView.setVisibility(View.GONE);
    }
}
