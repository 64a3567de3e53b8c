package o;

import android.view.MenuItem;

public final class EnableMenuItemTask implements Runnable {

    private MenuItem menuItem;

    @Override
    public void run() {
        menuItem.setEnabled(true);
    }

    public EnableMenuItemTask(MenuItem menuItem) {
        this.menuItem = menuItem;
    }
}
