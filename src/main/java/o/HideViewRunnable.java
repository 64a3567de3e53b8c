/*
 * When run, passes the view's attachment, if any, to qb.b and clears it so later runs skip that
 * call, then makes the view INVISIBLE, keeping its layout space.
 */
package o;

import com.pspdfkit.internal.qb;

public final class HideViewRunnable implements Runnable {

    private HideableView view;

    public HideViewRunnable(HideableView view) {
        this.view = view;
    }

    @Override
    public void run() {
        HideableView target = this.view;
        if (target.attachment != null) {
            qb.b(target.getContext(), target.attachment);
            target.attachment = null;
        }
        target.setVisibility(4);
    }
}
