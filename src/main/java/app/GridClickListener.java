package app;

import android.view.View;

public final class GridClickListener implements View.OnClickListener {
    private ItemActionHolder holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every click goes to the holder's listener. The clicked view is ignored.
        this.holder.listener.onGridClicked();
    }

    public GridClickListener(ItemActionHolder holder) {
        this.holder = holder;
    }
}
