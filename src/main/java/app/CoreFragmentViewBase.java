/*
 * Base for view controllers bound to a CoreFragment and its root View, giving shared access to the
 * theme helper, resource provider and fragment managers. Messages go to the visible main bottom
 * navigation's snackbar when possible, and otherwise to a MessageBar on this view. Navigation
 * resolves each NavEvent target against render values and runs the resulting action on the
 * fragment. clearReferences drops the fragment and view, so the fragment-based methods may only be
 * called before it.
 */
package app;

import common.Logger;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.prirero.android.bottombar.BottomNavigationNavFragment;
import com.prirero.android.fragments.CoreFragment;
import com.prirero.android.fragments.NavFragment;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.models.NavEvent;
import com.prirero.android.utils.RenderValues;

import java.util.List;

public abstract class CoreFragmentViewBase {

    protected static final String TAG = "CoreFragmentView";

    public final ThemeHelper themeHelper = ThemeHelper.getInstance();
    protected final ResourceProvider resource = ResourceProviderFactory.getInstance();
    private CoreFragment fragment;
    public View view;

    public CoreFragmentViewBase(CoreFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;

        // Making the root clickable keeps touches on this view from reaching views underneath it;
        // a null view is allowed and skipped.
        if (view != null) view.setClickable(true);
    }

    public final void showMessage(String message, int duration) {
        // Callers cannot supply a listener; this public overload always passes null.
        showMessage(message, duration, null);
    }

    private void showMessage(String message, int duration, BaseTransientBottomBar.BaseCallback<MessageBar> listener) {
        // check if fragment is visible and ignore if the fragment has been hidden
        if (!fragment.isVisible())
            return;

        // Any of these cases falls through to the local MessageBar: the bottom navigation setting
        // is hidden, the nav fragment is fullscreen, or no visible "bottom_navigation" fragment
        // exists.
        if (!LayoutSettings.INSTANCE.isBottomNavigationHidden()) {
            // prefer the main bottom navigation's snackbar unless the nav fragment is in fullscreen mode

            Boolean isFullscreen = false;
            // for nav fragments, check if fullscreen mode is enabled
            if (getFragment() instanceof NavFragment) {
                // Only NavFragment carries a nav document, so any other fragment type is treated
                // as not fullscreen.
                isFullscreen = ((NavFragment) getFragment()).getNavDoc().isFullscreen();
            }

            if (!isFullscreen) {
                // show the message through the main bottom navigation when it is visible
                FragmentManager fm = getFragment().getActivityFragmentManager();
                // The lookup uses the activity's fragment manager, because the shared bottom
                // navigation is not a child of this fragment.
                BottomNavigationNavFragment mainNavFragment = (BottomNavigationNavFragment) fm.findFragmentByTag("bottom_navigation");
                if (mainNavFragment != null && mainNavFragment.isVisible()) {
                    mainNavFragment.displaySnackbar(message, duration, listener);
                    // Returning here keeps the message from being shown twice.
                    return;
                }
            }
        }

        // otherwise show the message in this fragment's view
        BaseTransientBottomBar snackbar = MessageBar.make(view, message, duration);
        if (listener != null) {
            // The listener goes to IconCompatParcelizer only when one is given, and
            // RemoteActionCompatParcelizer is called in every fallback case.
            snackbar.IconCompatParcelizer(listener);
        }
        snackbar.RemoteActionCompatParcelizer();
    }

    protected final void navigate(List<NavEvent> navEvents, RenderValues renderValues) {

        // Events run in list order; an empty list does nothing.
        for (NavEvent navEvent : navEvents) {
            try {
                NavActions.from(NavTargetResolver.resolve(navEvent.getTarget(), renderValues)).getAction().execute(fragment);
            }
            catch (Exception e) {
                Logger.error(TAG, "Unable to execute nav event: " + navEvent.getTarget(), e);
            }

        }
    }

    public final ThemeHelper getThemeHelper() {
        return themeHelper;
    }

    public final ResourceProvider getResource() {
        return resource;
    }

    public final View getView() {
        return view;
    }


    public CoreFragment getFragment() {
        return fragment;
    }

    protected final FragmentManager parentFragmentManager() {
        return fragment.getParentFragmentManager();
    }

    protected final FragmentManager childFragmentManager() {
        return fragment.getChildFragmentManager();
    }

    /**
     * After this, getView and getFragment return null.
     */
    public void clearReferences() {
        view = null;
        fragment = null;
    }

    /**
     * onShown, onHidden and onDestroyed are empty hooks for subclasses to override.
     */
    public void onShown() {
        // ignore
    }

    public void onHidden() {
        // ignore
    }

    protected void onDestroyed() {
    }

    /**
     * Holds a single view; subclasses add the other views they keep.
     */
    public abstract static class Holder {
        public final View view;

        public Holder(View view) {
            this.view = view;
        }
    }
}
