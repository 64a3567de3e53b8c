/*
 * Menu-item click handler that hands a stored navigation action to the enclosing fragment of the
 * given anonymous fragment class, together with two callbacks bound to that fragment and the
 * clicked item.
 */
package o;

import android.view.MenuItem;

import com.prirero.android.fragments.NavFragment$4;
import com.prirero.android.models.actions.NavigationBarAction;

public final class DatadogUserInfoProvider implements MenuItem.OnMenuItemClickListener
{
    private NavFragment$4 fragment;
    private NavigationBarAction action;
    
    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        final NavFragment$4 fragment = this.fragment;
        final NavigationBarAction action = this.action;
        // The item is disabled before dispatch, so further taps cannot start the action again
        // while it stays disabled. Returning true marks the click as consumed.
        menuItem.setEnabled(false);
        fragment.this$0.handleNavigationAction(action, new NoOpLogHandler(fragment, menuItem), new MenuItemActionCallback(fragment, menuItem));
        return true;
    }
    
    public DatadogUserInfoProvider(final NavFragment$4 fragment, final NavigationBarAction action) {
        this.fragment = fragment;
        this.action = action;
    }
}
