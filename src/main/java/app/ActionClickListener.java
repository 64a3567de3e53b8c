/*
 * Forwards each click to ClickTarget.handleClick with the target given at construction; the
 * clicked view is ignored.
 */
package app;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    private ClickTarget target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickTarget.handleClick(this.target);
    }

    public ActionClickListener(ClickTarget target) {
        this.target = target;
    }
}
