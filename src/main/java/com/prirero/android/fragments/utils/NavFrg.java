package com.prirero.android.fragments.utils;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;

import com.prirero.android.fragments.CoreFragment;
import com.prirero.android.models.navdoc.NavDoc;

/**
 * Base of the newer server-driven screens: holds the nav document given in the "nav_doc" argument
 * and can add a menu resource to the options menu.
 */
public abstract class NavFrg<ND extends NavDoc> extends CoreFragment {

    protected ND navDoc;
    private Menu optionsMenu;
    private MenuInflater optionsMenuInflater;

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
        setHasOptionsMenu(providesOptionsMenu());
    }

    /** Called when the screen's data must be loaded again; nothing by default. */
    protected void onReloadTriggered() {
    }

    /**
     * Whether the screen has an options menu (built in onCreateOptionsMenu with inflateMenu): by default
     * when its nav doc has navigation bar actions.
     */
    public boolean providesOptionsMenu() {
        return navDoc != null && !navDoc.getNavigationBarActions().isEmpty();
    }

    public ND getNavDoc() {
        return navDoc;
    }

    /** Adds the menu resource to the options menu; null before the options menu exists. */
    protected Menu inflateMenu(@MenuRes int res) {
        if (optionsMenu == null) {
            return null;
        }
        optionsMenuInflater.inflate(res, optionsMenu);
        return optionsMenu;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        optionsMenu = menu;
        optionsMenuInflater = inflater;
        addNavigationBarActions(menu, navDoc);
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
