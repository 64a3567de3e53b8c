/*
 * Enables the held menu item when run; the item given at construction must be non-null.
 */
package o;

import android.view.MenuItem;

public final class EnableMenuItemRunnable implements Runnable
{
    private MenuItem menuItem;

    @Override
    public final void run() {
        this.menuItem.setEnabled(true);
    }

    public EnableMenuItemRunnable(final MenuItem menuItem) {
        this.menuItem = menuItem;
    }
}
