/*
 * Turns a click on an Android view into a ClickHandler.handleClick call with the stored handler
 * and message.
 */
package o;

import android.view.View;

public final class LogClickListener implements View.OnClickListener {
    private ClickHandler companion;
    private String message;

    public LogClickListener(ClickHandler clickHandler, String str) {
        this.companion = clickHandler;
        this.message = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is not used, so every click passes the same pair.
        ClickHandler.handleClick(this.companion, this.message);
    }
}
