/*
 * Function0 whose invoke refreshes the stored MenuItem on the UI thread of the fragment's activity
 * through a MenuItemRefresher. It returns null in every case.
 */
package o;

import android.app.Activity;
import android.view.MenuItem;

import com.prirero.android.fragments.NavFragment$4;

import kotlin.jvm.functions.Function0;

public final class NoOpLogHandler implements Function0 {
    private NavFragment$4 callback;
    private MenuItem item;

    public NoOpLogHandler(NavFragment$4 callback, MenuItem menuItem) {
        this.callback = callback;
        this.item = menuItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NdkCrashHandler.FragmentCallback fragmentCallback = this.callback;
        MenuItem menuItem = this.item;
        Activity activity = fragmentCallback.this$0.getActivity();
        // The refresh is skipped when the fragment has no activity or is not added, so nothing
        // runs against a detached fragment. runOnUiThread runs the refresher at once on the UI
        // thread and posts it from any other thread.
        if (activity != null && fragmentCallback.this$0.isAdded()) {
            activity.runOnUiThread(new MenuItemRefresher(menuItem));
        }
        return null;
    }
}
