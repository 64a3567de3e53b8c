/*
 * Toolbar button listener that tells the document toolbar control's listener the grid action was
 * chosen.
 */
package app;

import android.view.View;

public final class GridClickListener implements View.OnClickListener {
    private o.DocumentToolbarControl holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.listener.onGridClicked();
    }

    public GridClickListener(o.DocumentToolbarControl holder) {
        this.holder = holder;
    }
}
