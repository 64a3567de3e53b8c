package com.prirero.android.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.adapters.recyclerviews.BlocksListRecyclerAdapter
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.navdoc.BlocksListNavDoc
import o.DataObserver
import o.ItemTouchWrapper
import o.NavView
import o.dispatchRestoreInstanceState

class BlocksListNavFragment : ScrollableNavFragment<BlocksListNavDoc, NavView>(),
    EndlessScroll {
    lateinit var blocks: MutableList<BlockInfo<*, *>>
    internal lateinit var searchBlocks: MutableList<BlockInfo<*, *>>
    private lateinit var adapter: BlocksListRecyclerAdapter

    protected val adapterCollection = mutableListOf<BlockInfo<*, *>>()

    private val itemTouchHelper: ItemTouchWrapper = ItemTouchWrapper(ItemTouchCallback(this))

    /**
     * Redraws the swiped row at its current position and clears its drag state so it returns to
     * place.
     */
    protected val resetPosition: (RecyclerView.ViewHolder) -> Unit = { aHolder ->
        adapter.notifyItemChanged(aHolder.absoluteAdapterPosition)
        itemTouchHelper.clearView(aHolder)
    }

    override val onASError: () -> Unit = {
        navView?.contentHolder?.recyclerView?.let {
            val stringProvider = trHelper
            dispatchRestoreInstanceState.IconCompatParcelizer(
                it,
                stringProvider.read("general.network_error"),
                -1
            ).RemoteActionCompatParcelizer()
        }
        Unit
    }

    private var searchQuery: String? = null

    private var isNewContent = false
    private val maxRefreshTime = 5000L

    // Refreshes a single item when a valid position is given, otherwise the whole list
    private val updateAdapterReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when {
                intent.hasExtra("BlocksListRecyclerAdapter#UpdateAdapterPosition") -> {
                    val position =
                        intent.getIntExtra("BlocksListRecyclerAdapter#UpdateAdapterPosition", -1)
                    // A missing or negative position refreshes nothing, not the whole list.
                    if (position >= 0) {
                        adapter.notifyItemChanged(position)
                        navView?.refresh()
                    }
                }

                else -> {
                    adapter.notifyDataSetChanged()
                    navView?.refresh()
                }
            }
        }
    }

    // Fills either the search results or the full block list, then refreshes the adapter
    private val dsObserver: DataObserver<List<BlockInfo<*, *>>> =
        DataObserver { loadedBlocks ->
            val hasSearchQuery = !TextUtils.isEmpty(searchQuery)
            var itemsForView = loadedBlocks
            if (hasSearchQuery) {
                hideEmptyState()
                searchBlocks.clear()
                searchBlocks.addAll(itemsForView)
            } else {
                this.blocks.clear()
                // A null, empty or isEmptyMeetings result shows the empty state and leaves blocks
                // cleared.
                if (itemsForView.isNullOrEmpty() || isEmptyMeetings(loadedBlocks)) {
                    showEmptyState(itemsForView)
                } else {
                    hideEmptyState()
                    this.blocks.addAll(itemsForView)
                }
            }
            // Cleared first so adapterCollection mirrors exactly one load, with no duplicates from
            // earlier results.
            adapterCollection.clear()
            // The adapter is filled from the backing list, not from loadedBlocks, so an empty or
            // meetings-only result leaves the adapter with nothing to show.
            itemsForView = if (hasSearchQuery) searchBlocks else this.blocks
            adapterCollection.addAll(itemsForView)
            adapter.notifyDataSetChanged()
            // The view jumps to the top only for search results or new content; otherwise the
            // scroll position is kept.
            if (hasSearchQuery || isNewContent) {
                // contentHolder can be null when no view exists, so scrolling is skipped.
                if (navView?.contentHolder != null) {
                    navView?.contentHolder!!.recyclerView.smoothScrollToPosition(0)
                }
            }
            onDsResult()
        }
}
