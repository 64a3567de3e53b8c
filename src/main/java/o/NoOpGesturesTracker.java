/*
 * Controls an agenda view on top of NavDocViewController. The constructor first gathers the child
 * views into a ViewHolder and then runs setUpViews. That method runs the superclass setup and
 * bindContent, then applies the themed background and rounds the calendar's corners. getViewHolder
 * hands this same holder to the superclass. clearReferences detaches the chip listener and the
 * pager adapter, then nulls the holder's view fields and the holder itself, so nothing that reads
 * holder may run after it.
 */
package o;



import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager.widget.ViewPager;

import app.DayPickerView;
import com.google.android.material.chip.Chip;

import com.fasterxml.jackson.databind.node.NullNode;
import com.honda.hondaevents.R;
import com.prirero.android.fragments.agenda.AgendaNavFragment;
import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.navdoc.AgendaNavDoc;

final public class NoOpGesturesTracker extends NavDocViewController<AgendaNavDoc, AgendaNavFragment> {
    public ViewHolder holder;

    
    public static final class ViewHolder extends NavDocViewController.BaseViewHolder {
        public ConstraintLayout agendaLayout;
        public TextView noDataDescription;
        public DayPickerView calendarLayout;
        public Chip appliedFiltersChip;
        public ImageView noDataImage;
        public ViewPager sessionsPager;
        public SwipeRefreshLayout swipeRefresh;
        public ComposeView composeView;

        /**
         * The findViewById results are cast without null checks, and appliedFiltersChip is used at
         * once. The layout must therefore contain a Chip with that id, or construction throws.
         */
        public ViewHolder(View view) {
            super(view);
            this.agendaLayout = (ConstraintLayout) view.findViewById(R.id.agendaCL);
            this.swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
            this.sessionsPager = (ViewPager) view.findViewById(R.id.sessions_pager);
            this.composeView = (ComposeView) view.findViewById(R.id.composeView);
            this.calendarLayout = (DayPickerView) view.findViewById(R.id.flCalendar);
            this.noDataImage = (ImageView) view.findViewById(R.id.noDataImage);
            this.noDataDescription = (TextView) view.findViewById(R.id.noDataDescription);
            this.appliedFiltersChip = (Chip) view.findViewById(R.id.appliedFiltersChip);
            // ColorStateList.valueOf makes a list with a single color, so the chip keeps the
            // primary color in every state.
            this.appliedFiltersChip.setChipBackgroundColor(ColorStateList.valueOf(Themer.INSTANCE.primaryColor().intValue()));
        }
    }

    public NoOpGesturesTracker(AgendaNavFragment agendaNavFragment, AgendaNavDoc agendaNavDoc, View view) {
        super(agendaNavFragment, agendaNavDoc, view);
        // setUpViews reads this.holder, so it is called only after the holder is assigned.
        this.holder = new ViewHolder(view);
        setUpViews();
    }

    @Override
    public final NavDocViewController.BaseViewHolder getViewHolder() {
        return this.holder;
    }

    @Override
    protected final void setUpViews() {
        super.setUpViews();
        bindContent();
        Themer.INSTANCE.applyBackground(this.holder.agendaLayout, NullNode.instance, ContrastModeColor.Background4);
        HandlerUtils.applyRoundedCorners(this.holder.calendarLayout, DeviceUtilsKt.dpToPx(4.0f));
    }

    @Override
    public final void clearReferences() {
        super.clearReferences();
        // The listener and adapter are detached while the views are still reachable, because once
        // the fields below are nulled they could no longer be reached.
        this.holder.appliedFiltersChip.setOnClickListener(null);
        this.holder.sessionsPager.setAdapter(null);
        this.holder.sessionsPager = null;
        this.holder.calendarLayout = null;
        this.holder.noDataImage = null;
        this.holder.noDataDescription = null;
        this.holder.appliedFiltersChip = null;
        // From here on getViewHolder returns null.
        this.holder = null;
    }
}
