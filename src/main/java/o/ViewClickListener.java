/*
 * Sends every click to the handler's dispatchClick, whatever view was clicked.
 */
package o;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    private ViewActionHandler handler;

    public ViewClickListener(ViewActionHandler viewActionHandler) {
        this.handler = viewActionHandler;
    }

    @Override
    public final void onClick(View view) {
        this.handler.dispatchClick();
    }
}
