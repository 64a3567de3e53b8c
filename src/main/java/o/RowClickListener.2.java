/*
 * Forwards each click on a row view to RowActionHandler's static row-clicked method, passing the
 * handler supplied at construction.
 */
package o;

import android.view.View;

public final class RowClickListener implements View.OnClickListener {
    private RowActionHandler handler;

    public RowClickListener(final RowActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(final View v) {
        RowActionHandler.onRowClicked(handler);
    }
}
