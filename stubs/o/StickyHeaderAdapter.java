/*
 * Stand-in for the sticky-headers library's adapter interface (not served) that o/StickyHeaderDecoration.java
 * draws its headers from: only the members the decoration calls.
 */
package o;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyHeaderAdapter {
    /** The header of the item at [position]; -1 for none. Items with the same id share one header. */
    long getHeaderId(int position);

    RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);
}
