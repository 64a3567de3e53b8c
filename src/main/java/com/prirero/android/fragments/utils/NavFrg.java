package com.prirero.android.fragments.utils;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;

import app.AppDependencies;

import com.prirero.android.fragments.CoreFragment;
import com.prirero.android.models.actions.NavigationBarAction;
import com.prirero.android.models.navdoc.NavDoc;

/**
 * Base of the newer server-driven screens: holds the nav document given in the "nav_doc" argument
 * and can add a menu resource to the options menu.
 */
public abstract class NavFrg<ND extends NavDoc> extends CoreFragment {

    protected ND navDoc;
    @MenuRes
    private int menuRes;

    public NavFrg() {
        super();
    }

    public NavFrg(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (navDoc == null && getArguments() != null) {
            navDoc = (ND) getArguments().getSerializable("nav_doc");
        }
    }

    public ND getNavDoc() {
        return navDoc;
    }

    /** Shows the menu resource in the options menu. */
    protected void inflateMenu(@MenuRes int res) {
        menuRes = res;
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (menuRes != 0) {
            inflater.inflate(menuRes, menu);
        }
    }

    /** A tapped toolbar action runs its app script. */
    public void handleNavigationAction(NavigationBarAction action) {
        AppDependencies.INSTANCE.getAppScriptsExecutor().executeAppScript(action);
    }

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
