package com.prirero.android.fragments;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.honda.hondaevents.R;
import com.prirero.android.fragments.utils.MenuTarget;
import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.helpers.ContrastModeHelper;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.actions.NavigationBarAction;
import com.prirero.android.models.navdoc.NavDoc;

import java.util.List;

import app.AppDependencies;
import app.ImageLoader;

import common.TranslationHelper;
import shared.ViewNamed;

/**
 * Base of the app's screens: gives them the theme and translations and sets the activity's title.
 */
public class CoreFragment extends Fragment implements ViewNamed {

    public final ThemeHelper themeHelper = ThemeHelper.getInstance();
    public final TranslationHelper trHelper = TranslationHelper.getInstance();

    /** Whether the screen shows the activity's toolbar. */
    protected boolean hasToolbar = true;

    public CoreFragment() {
        super();
    }

    public CoreFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /** The activity's fragment manager, or null while this fragment is not attached. */
    public final FragmentManager getActivityFragmentManager() {
        FragmentActivity activity = getActivity();
        return activity != null ? activity.getSupportFragmentManager() : null;
    }

    /** Sets the screen's own title; the base screen has none. */
    public void setTitle() {
    }

    /** Shows the title in the activity's action bar, if it has one. */
    public void setTitle(CharSequence title) {
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle();
        // A screen of the nav graph (not a page inside another screen) shows the activity's toolbar unless it or its
        // "with_toolbar" argument says not; the toolbar's up arrow follows getHasNavIcon().
        if (!(getParentFragment() instanceof NavHostFragment)) {
            return;
        }
        View bar = requireActivity().findViewById(R.id.main_toolbar);
        if (bar != null) {
            bar.setVisibility(hasToolbar && (getArguments() == null || getArguments().getBoolean("with_toolbar", true)) ? View.VISIBLE : View.GONE);
        }
        ActionBar actionBar = requireActivity() instanceof AppCompatActivity ? ((AppCompatActivity) requireActivity()).getSupportActionBar() : null;
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(getHasNavIcon());
        }
        // The up arrow is the activity's one drawable: a contrast-mode event's tint (Themer.applyNavigationIconTint) is no other event's;
        // once tinted, in a contrast-mode event it takes that event's primary colour.
        Drawable arrow = bar instanceof Toolbar ? ((Toolbar) bar).getNavigationIcon() : null;
        if (arrow != null && !AppDependencies.INSTANCE.getContrastModeHelper().isEnabled()) {
            arrow.clearColorFilter();
        } else if (arrow != null && arrow.getColorFilter() != null) {
            Themer.INSTANCE.applyNavigationIconTint((Toolbar) bar);
        }
    }

    @Override
    public String getViewName() {
        return "";
    }

    /**
     * Each of the nav doc's navigation bar actions becomes a menu item, in the doc's order, once its
     * icon (48dp) has loaded (MenuTarget), tinted like the navigation bar's title.
     */
    protected final void addNavigationBarActions(Menu menu, NavDoc navDoc) {
        if (navDoc == null) {
            return;
        }
        ContrastModeHelper contrastModeHelper = AppDependencies.INSTANCE.getContrastModeHelper();
        ColorStateList tint = ColorStateList.valueOf(
                contrastModeHelper.getAppearance() != ContrastModeHelper.Appearance.Default
                        ? contrastModeHelper.getColor(ContrastModeColor.Primary, Color.WHITE)
                        : themeHelper.parseColor(themeHelper.getTheme().getNav(navDoc).path("navigation_bar").path("title")
                        .path("font_color").asText(), Color.WHITE));
        int size = (int) (Resources.getSystem().getDisplayMetrics().density * 48f);
        List<NavigationBarAction> actions = navDoc.getNavigationBarActions();
        for (int i = 0; i < actions.size(); i++) {
            NavigationBarAction action = actions.get(i);
            MenuTarget target = new MenuTarget(menu, i, action, tint, this);
            // An icon that comes after the screen was left (back, or a screen opened over it) adds no item to the next screen's toolbar.
            ImageLoader.Companion.loadImage(action.getIconUrl(), requireContext(), size, size, new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoadingComplete(Drawable resource) {
                    if (isAdded()) target.onLoadingComplete(resource);
                }
            }, 32);
        }
    }

    /** A tapped nav-bar action (MenuTarget's menu item) runs its app script. */
    public void handleNavigationAction(NavigationBarAction action) {
        AppDependencies.INSTANCE.getAppScriptsExecutor().executeAppScript(action);
    }

    /** Whether the screen is the event's home (the "is_home" argument). */
    public boolean isHome() {
        return getArguments() != null && getArguments().getBoolean("is_home", false);
    }

    /** Whether the toolbar shows the back arrow: on every screen but the event's home, unless "show_nav_back" is false. */
    public boolean getHasNavIcon() {
        return !isHome() && (getArguments() == null || getArguments().getBoolean("show_nav_back", true));
    }
}
