/*
 * Holds typed references to a layout whose root is a SwipeRefreshLayout, giving access to eight
 * child views plus the root. inflate builds the tree from a layout resource and passes it to bind,
 * and bind can also be called directly on a tree built elsewhere. Lookups run in a fixed order,
 * and the first child not found ends binding with a NullPointerException naming that child's
 * resource. The swipeRefreshLayout field and getRootView both return the root, so the refresh
 * container and the root view are one object.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.honda.hondaevents.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.compose.ui.platform.ComposeView;
import app.DayPickerView;
import com.google.android.material.chip.Chip;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import o.ViewFinder;

public final class FragmentAgendaNavBinding
{

    public final ConstraintLayout agendaCL;

    public final Chip appliedFiltersChip;

    public final ComposeView composeView;

    /**
     * bind casts the found view to DayPickerView, so the layout must declare that type under
     * flCalendar or binding fails with ClassCastException.
     */
    public final DayPickerView flCalendar;

    public final ProgressBar loadingProgressBar;

    public final TextView noDataDescription;

    public final ImageView noDataImage;

    public final ViewPager sessionsPager;

    /**
     * Same instance as rootView; the constructor receives the root cast twice, once for each
     * field.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Returned by getRootView with its concrete type and by getRoot as a plain View.
     */
    private final SwipeRefreshLayout rootView;

    private FragmentAgendaNavBinding(
            SwipeRefreshLayout rootView,
            ConstraintLayout agendaCL,
            Chip appliedFiltersChip,
            ComposeView composeView,
            DayPickerView flCalendar,
            ProgressBar loadingProgressBar,
            TextView noDataDescription,
            ImageView noDataImage,
            ViewPager sessionsPager,
            SwipeRefreshLayout swipeRefreshLayout)
    {
        this.rootView = rootView;
        this.agendaCL = agendaCL;
        this.appliedFiltersChip = appliedFiltersChip;
        this.composeView = composeView;
        this.flCalendar = flCalendar;
        this.loadingProgressBar = loadingProgressBar;
        this.noDataDescription = noDataDescription;
        this.noDataImage = noDataImage;
        this.sessionsPager = sessionsPager;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public final View getRoot()
    {
        return getRootView();
    }

    public final SwipeRefreshLayout getRootView()
    {
        return rootView;
    }

    /**
     * Inflates detached and without a parent, leaving the caller to add the returned root to a
     * hierarchy.
     */
    public static FragmentAgendaNavBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static FragmentAgendaNavBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent)
    {
        // Attach is always false here so that the view can be added explicitly below. When parent
        // is non-null it still supplies layout params for the root.
        View root = inflater.inflate(2131624087, parent, false);
        if (attachToParent)
        {
            // Runs only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAgendaNavBinding bind(View rootView)
    {
        // Tracks the ID being looked up, so after a break it still names the view that was not
        // found.
        int id;

        missingId:
        {
            id = R.id.agendaCL;
            ConstraintLayout agendaCL = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (agendaCL == null)
            {
                break missingId;
            }

            id = R.id.appliedFiltersChip;
            Chip appliedFiltersChip = (Chip) ViewFinder.findChildViewById(rootView, id);
            if (appliedFiltersChip == null)
            {
                break missingId;
            }

            id = R.id.composeView;
            ComposeView composeView = (ComposeView) ViewFinder.findChildViewById(rootView, id);
            if (composeView == null)
            {
                break missingId;
            }

            id = R.id.flCalendar;
            DayPickerView flCalendar = (DayPickerView) ViewFinder.findChildViewById(rootView, id);
            if (flCalendar == null)
            {
                break missingId;
            }

            // Resource names such as loading_progressBar and sessions_pager differ in style from
            // the camel-case Java fields; each lookup must use the R field exactly as the resource
            // is named.
            id = R.id.loading_progressBar;
            ProgressBar loadingProgressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (loadingProgressBar == null)
            {
                break missingId;
            }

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

            id = R.id.sessions_pager;
            ViewPager sessionsPager = (ViewPager) ViewFinder.findChildViewById(rootView, id);
            if (sessionsPager == null)
            {
                break missingId;
            }

            // The root view doubles as the swipe refresh layout.
            return new FragmentAgendaNavBinding(
                    (SwipeRefreshLayout) rootView,
                    agendaCL,
                    appliedFiltersChip,
                    composeView,
                    flCalendar,
                    loadingProgressBar,
                    noDataDescription,
                    noDataImage,
                    sessionsPager,
                    (SwipeRefreshLayout) rootView);
        }
        // The root is cast to SwipeRefreshLayout only after every child is found. A missing child is
        // therefore reported before a wrong root type.
        String resourceName = rootView.getResources().getResourceName(id);
        // Example: if every view through flCalendar is found but loading_progressBar is absent, id
        // equals R.id.loading_progressBar and the message ends with that resource's full name; no
        // binding object is created.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
