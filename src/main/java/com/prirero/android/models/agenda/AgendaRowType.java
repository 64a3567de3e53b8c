package com.prirero.android.models.agenda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.honda.hondaevents.R;
import com.prirero.android.adapters.recyclerviews.AgendaDayRecyclerAdapter;

import java.lang.reflect.Constructor;

import common.Logger;

/**
 * Maps each agenda row kind to its wire string, its view-holder class, its row layout and a
 * numeric RecyclerView view type. An adapter can use it to turn a server type string or a view
 * type back into a row kind and then build the matching holder. Both lookups fall back to REGULAR
 * when nothing matches. createViewHolder inflates the row layout and builds the holder by
 * reflection through its constructor that takes a View.
 */
public enum AgendaRowType {

    REGULAR("regular", AgendaDayRecyclerAdapter.RegularAgendaViewHolder.class, R.layout.row_agenda_regular, 1),
    MASTER("master", AgendaDayRecyclerAdapter.MasterAgendaViewHolder.class, R.layout.row_agenda_master, 2),
    BANNER("banner", AgendaDayRecyclerAdapter.BannerAgendaViewHolder.class, R.layout.row_agenda_banner, 3);

    private String typeString;
    private Class<? extends AgendaDayRecyclerAdapter.BaseAgendaRowViewHolder> viewHolderClass;
    private int layoutResource;
    /**
     * Distinct per constant (1, 2, 3) so that fromViewType can invert getViewType; a duplicate
     * value would make the later constant unreachable from fromViewType.
     */
    private int viewType;

    AgendaRowType(String typeString, Class<? extends AgendaDayRecyclerAdapter.BaseAgendaRowViewHolder> viewHolderClass,
                  int layoutResource, int viewType) {
        this.typeString = typeString;
        this.viewHolderClass = viewHolderClass;
        this.layoutResource = layoutResource;
        this.viewType = viewType;
    }


    public static AgendaRowType fromTypeString(String typeString) {
        for (AgendaRowType type : values()) {
            // Matching ignores case, so "Master" and "MASTER" both yield MASTER; a null argument
            // matches nothing and falls through to REGULAR.
            if (type.typeString.equalsIgnoreCase(typeString)) {
                return type;
            }
        }
        return REGULAR;
    }

    public static AgendaRowType fromViewType(int viewType) {
        for (AgendaRowType type : values()) {
            if (type.viewType == viewType) {
                return type;
            }
        }
        return REGULAR;
    }

    public final int getViewType() {
        return viewType;
    }

    public final AgendaDayRecyclerAdapter.BaseAgendaRowViewHolder createViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches rows itself; the parent is
        // passed so the layout params in the row layout are resolved against it.
        final View root = inflater.inflate(layoutResource, parent, false);

        Constructor<? extends AgendaDayRecyclerAdapter.BaseAgendaRowViewHolder> constructor;
        try {
            // Each holder class needs a public constructor taking a View; if lookup or
            // construction fails, the error is logged and null is returned, so callers get a null
            // holder.
            constructor = viewHolderClass.getConstructor(View.class);
            return constructor.newInstance(root);
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }
}
