/*
 * Nav fragment that inflates its layout, wraps it in a DocumentNavView bound to the document and
 * returns that view's root. Reload requests are ignored.
 */
package com.prirero.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirero.android.models.navdoc.DocumentNavDoc;

import o.DocumentNavView;

public class DocumentNavFragment extends NavFragment<DocumentNavDoc, DocumentNavView> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflateFragmentView(inflater, container, 2131624100);

        navView = new DocumentNavView(this, navDoc, rootView);

        // The fragment's view is the root that DocumentNavView reports, not the inflated group
        // directly.
        return navView.getRootView();
    }

    @Override
    protected void onReloadTriggered() {
        // No-op
    }
}
