/*
 * Holds typed references to one inflated layout: its ConstraintLayout root and four child views,
 * so callers reach them without repeated lookups. inflate builds the view tree from a layout
 * resource and hands it to bind, or a caller can pass an existing tree straight to bind. bind
 * looks up each required child by ID in a fixed order and stops at the first one that is absent,
 * throwing with that view's resource name. The root is exposed twice, through getRootView and as
 * containerWithPlaceholder, and both refer to the same instance.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.honda.hondaevents.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import o.ViewFinder;

public final class FragmentAgendaListBinding
{

    /**
     * Same instance as rootView, because bind casts the root instead of searching for a child.
     */
    public final ConstraintLayout containerWithPlaceholder;

    public final TextView noDataDescription;

    public final ImageView noDataImage;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    /**
     * Kept private and reached through getRootView and getRoot, which return this same object with
     * different static types.
     */
    private final ConstraintLayout rootView;

    private FragmentAgendaListBinding(
            ConstraintLayout rootView,
            ConstraintLayout containerWithPlaceholder,
            TextView noDataDescription,
            ImageView noDataImage,
            ProgressBar progressBar,
            RecyclerView recyclerView)
    {
        this.rootView = rootView;
        this.containerWithPlaceholder = containerWithPlaceholder;
        this.noDataDescription = noDataDescription;
        this.noDataImage = noDataImage;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public final View getRoot()
    {
        return getRootView();
    }

    public final ConstraintLayout getRootView()
    {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is attached
     * nowhere until the caller adds it.
     */
    public static FragmentAgendaListBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static FragmentAgendaListBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent)
    {
        // The inflater is always told not to attach. A non-null parent still supplies layout
        // params for the root, and attaching is done by hand below; with attachToParent true,
        // parent must be non-null for addView to work.
        View root = inflater.inflate(2131624086, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAgendaListBinding bind(View rootView)
    {
        // The root view doubles as the placeholder container.
        final ConstraintLayout containerWithPlaceholder = (ConstraintLayout) rootView;
        // id holds the ID of the lookup in progress, so when a lookup returns null and control
        // breaks out of the block, the error names exactly that view. The root cast above runs
        // before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any missing child is reported.
        int id;

        missingId:
        {
            id = R.id.noDataDescription;
            TextView noDataDescription = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (noDataDescription == null)
            {
                break missingId;
            }

            id = R.id.noDataImage;
            ImageView noDataImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (noDataImage == null)
            {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (progressBar == null)
            {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null)
            {
                break missingId;
            }

            return new FragmentAgendaListBinding(
                    (ConstraintLayout) rootView,
                    containerWithPlaceholder,
                    noDataDescription,
                    noDataImage,
                    progressBar,
                    recyclerView);
        }
        // Reached only through a break. Example: if noDataDescription and noDataImage are found
        // but progressBar is not, id still equals R.id.progressBar here, and getResourceName turns
        // it into its full package:type/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
