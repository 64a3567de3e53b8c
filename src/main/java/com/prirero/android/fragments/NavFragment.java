package com.prirero.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.databind.JsonNode;
import com.honda.hondaevents.R;
import com.prirero.android.appreload.AppReloadFilter;
import com.prirero.android.appreload.BaseAppReloadReceiver;
import com.prirero.android.appreload.receivers.SimpleAppReloadReceiver;
import com.prirero.android.models.AppScriptInfo;
import com.prirero.android.models.actions.NavigationBarAction;
import com.prirero.android.models.navdoc.NavDoc;
import com.prirero.android.utils.ReloadTriggers;

import java.util.HashMap;
import java.util.Map;

import app.AppDependencies;

/**
 * Base of the server-driven screens: holds the nav document given in the "nav_doc" argument and
 * the view (holder or presenter) that shows it.
 */
public abstract class NavFragment<ND extends NavDoc, V> extends CoreFragment {

    public static final String ARG_NAV_DOC = "nav_doc";

    protected ND navDoc;
    protected V navView;
    private BaseAppReloadReceiver appReloadReceiver;
    /** The toolbar the screen shows under: the activity's, unless the screen has its own. */
    protected Toolbar toolbar;
    /** The running load of the screen's data source. */
    protected kotlinx.coroutines.Job sourceLoaderJob;
    private Menu optionsMenu;
    private MenuInflater optionsMenuInflater;

    public NavFragment() {
        super();
    }

    public NavFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (navDoc == null && getArguments() != null) {
            navDoc = (ND) getArguments().getSerializable(ARG_NAV_DOC);
        }
        setHasOptionsMenu(providesOptionsMenu());
        toolbar = requireActivity().findViewById(R.id.main_toolbar);
    }

    /** Restored with a recreated activity, onCreate ran before the activity's toolbar was there: it is taken now. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (toolbar == null) toolbar = requireActivity().findViewById(R.id.main_toolbar);
    }

    /** The options menu is built by setNavMenu. */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        optionsMenu = menu;
        optionsMenuInflater = inflater;
        setNavMenu();
        addNavigationBarActions(menu, navDoc);
    }

    /** A tapped navigation bar action runs its app script with the params this screen adds for its key. */
    @Override
    public void handleNavigationAction(NavigationBarAction action) {
        Map<String, Object> params = action.getParams() != null ? new HashMap<>(action.getParams()) : new HashMap<>();
        addParamsToNavigationAction(action.getActionKey(), params);
        AppDependencies.INSTANCE.getAppScriptsExecutor().executeAppScript(new AppScriptInfo(action.getPath(), params));
    }

    /** Sets the screen's title; screens with menu items add them here (inflateMenu). */
    public void setNavMenu() {
        setTitle();
    }

    /** Adds the menu resource to the options menu and returns that menu; null before the menu is built. */
    protected Menu inflateMenu(@MenuRes int res) {
        if (optionsMenu == null) {
            return null;
        }
        optionsMenuInflater.inflate(res, optionsMenu);
        return optionsMenu;
    }

    public ND getNavDoc() {
        return navDoc;
    }

    public void setNavDoc(ND navDoc) {
        this.navDoc = navDoc;
    }

    public V getNavView() {
        return navView;
    }

    public void setNavView(V navView) {
        this.navView = navView;
    }

    /** Inflates the screen's layout into the container without attaching it. */
    protected View inflateFragmentView(LayoutInflater inflater, ViewGroup container, @LayoutRes int layoutId) {
        return inflater.inflate(layoutId, container, false);
    }

    /** Whether the screen adds items to the options menu: by default when its nav doc has navigation bar actions. */
    public boolean providesOptionsMenu() {
        return navDoc != null && !navDoc.getNavigationBarActions().isEmpty();
    }

    /** Lets the screen add its own values to the params of the navigation action keyed actionKey; none by default. */
    protected void addParamsToNavigationAction(String actionKey, Map<String, Object> params) {
    }

    /** Called when the screen's data must be loaded again. */
    protected void onReloadTriggered() {
    }

    /** What this screen reloads on: its data source's reload_triggers by default. */
    protected ReloadTriggers getReloadTriggers() {
        ReloadTriggers triggers = new ReloadTriggers();
        if (navDoc != null) {
            triggers.addAll(navDoc.getDataSource().getReloadTriggers());
        }
        return triggers;
    }

    /** Receives the app-reload broadcasts of this screen's triggers; by default it reloads the screen. */
    protected BaseAppReloadReceiver getAppReloadReceiver() {
        return new SimpleAppReloadReceiver() {
            @Override
            protected void onReloadTriggered() {
                // A reload the receiver held back (ReloadHandler's delay) can fall due after onStop, when the view may be gone.
                if (appReloadReceiver == this) {
                    NavFragment.this.onReloadTriggered();
                }
            }
        };
    }

    /** While started, the screen listens to the app-reload broadcasts of its triggers. */
    @Override
    public void onStart() {
        super.onStart();
        appReloadReceiver = getAppReloadReceiver();
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(appReloadReceiver, new AppReloadFilter(getReloadTriggers()));
    }

    @Override
    public void onStop() {
        if (appReloadReceiver != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(appReloadReceiver);
            appReloadReceiver = null;
        }
        super.onStop();
    }

    /** The theme directives of this screen's nav. */
    protected JsonNode getNavThemeDirectives() {
        return themeHelper.getTheme().getNav(navDoc);
    }

    /** Sets the nav document's translated title as the screen's title. */
    @Override
    public void setTitle() {
        if (navDoc != null && navDoc.getTitle() != null) {
            setTitle(trHelper.translate(navDoc.getTitle()));
        }
    }

    @Override
    public String getViewName() {
        return navDoc != null && navDoc.getId() != null ? navDoc.getId() : "";
    }
}
