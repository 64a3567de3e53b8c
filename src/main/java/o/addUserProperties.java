package o;

import android.app.Activity;
import android.view.MenuItem;

import com.prirero.android.fragments.NavFragment$4;

import kotlin.jvm.functions.Function1;

public final class addUserProperties implements Function1 {
    private NavFragment$4 listener;
    private MenuItem menuItem;


    @Override
    public final Object invoke(Object obj) {
        NavFragment$4 navListener = this.listener;
        MenuItem item = this.menuItem;
        Activity activity = navListener.fragment.getActivity();
        if (activity != null && navListener.fragment.isAdded()) {
            activity.runOnUiThread(new MenuItemRunnable(item));
        }
        return null;
    }

    public addUserProperties(NavFragment$4 listener, MenuItem menuItem) {
        this.listener = listener;
        this.menuItem = menuItem;
    }

}
