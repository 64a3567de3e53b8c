/*
 * Handles a navigation button click by disabling the button and passing the stored action to the
 * owning BlocksNavFragment, together with a runnable that calls BlocksFragmentView.enableView on
 * the button and a NavigationResultCallback wrapping it.
 */
package o;

import android.view.View;

import com.prirero.android.fragments.BlocksNavFragment;
import com.prirero.android.models.actions.NavigationBarAction;
import com.prirero.android.ui.views.BlocksFragmentView;

public final class NavButtonClickListener implements View.OnClickListener {
    private BlocksFragmentView blocksFragmentView;
    private NavigationBarAction navigationBarAction;

    @Override
    public final void onClick(View view) {
        BlocksFragmentView blocksFragmentView = this.blocksFragmentView;
        NavigationBarAction navigationBarAction = this.navigationBarAction;

        // Disabled before the action is handed off, so the button delivers no further clicks while
        // it stays disabled.
        view.setEnabled(false);

        // Throws ClassCastException if the view holder's fragment is not a BlocksNavFragment.
        BlocksNavFragment fragment = (BlocksNavFragment) blocksFragmentView.fragment;
        fragment.handleNavigationAction(navigationBarAction,
                () -> BlocksFragmentView.enableView(view),
                new NavigationResultCallback(view));
    }

    public NavButtonClickListener(BlocksFragmentView blocksFragmentView, NavigationBarAction navigationBarAction) {
        this.blocksFragmentView = blocksFragmentView;
        this.navigationBarAction = navigationBarAction;
    }
}
