/*
 * Forwards each click on its view to onQnAClicked on the listener field of the
 * DocumentToolbarControl passed to the constructor.
 */
package app;

import android.view.View;

public final class QnAClickListener implements View.OnClickListener {
    public QnAClickListener(o.DocumentToolbarControl doubleTapMenuScreenEvent) {
        this.timing = doubleTapMenuScreenEvent;
    }

    private o.DocumentToolbarControl timing;

    @Override
    public final void onClick(View view) {
        timing.listener.onQnAClicked();
    }
}
