package com.prirero.android.fragments

import android.os.Bundle
import android.text.TextUtils
import com.prirero.android.adapters.recyclerviews.BlocksListRecyclerAdapter
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.navdoc.BlocksListNavDoc
import ui.NavView

class BlocksListNavFragment : ScrollableNavFragment<BlocksListNavDoc, NavView>(),
    EndlessScroll {
    internal lateinit var blocks: MutableList<BlockInfo<*, *>>
    private var isBusy: Boolean = false

    private var initialPaginationInfo: Any? = null

    private var newBlocks: ArrayList<BlockInfo<*, *>>? = null
    private var reloadWithParams: Any? = null

    internal lateinit var adapter: BlocksListRecyclerAdapter

    private var searchQuery: String? = null
    internal val adapterCollection: MutableList<BlockInfo<*, *>> = ArrayList()

    private fun addBlockOnTopOrBottom(block: BlockInfo<*, *>, blockJson: HashMap<String, Any>) {
        // Only an "add_to" of "bottom", in any case, appends; a missing or other value puts the
        // block on top.
        if (blockJson["add_to"] != null &&
            (blockJson["add_to"] as String).equals("bottom", ignoreCase = true)) {
            blocks.add(block)
            // This uses the blocks index, so it assumes both lists hold the same number of items.
            adapterCollection.add(blocks.size - 1, block)
            adapter.notifyItemInserted(blocks.size - 1)
        } else {
            blocks.add(0, block)
            adapterCollection.add(0, block)
            adapter.notifyItemInserted(0)
            navView?.listHolder!!.recyclerView.smoothScrollToPosition(0)
        }
        navView?.onNavChanged()
    }

    override fun onReloadTriggered() {
        // Reported through isBusy() to the endless scroll; nothing here resets it.
        isBusy = true
        val navDoc = navDoc as BlocksListNavDoc?
        val dataSource = navDoc!!.dataSource
        val params = dataSource.params
        params?.let {
            // A reload goes back to the first page. With null params, nothing is set.
            params["page"] = initialPaginationInfo
            if (reloadWithParams != null) {
                params["reload_with_params"] = reloadWithParams
            }
        }

        toggleLoadNewVisibility(false)
        if (newBlocks != null) {
            newBlocks!!.clear()
        }

        // A null or empty query means a plain load; otherwise the search is run again.
        if (TextUtils.isEmpty(searchQuery)) {
            loadBlocks(false)
        } else {
            search(searchQuery!!)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!TextUtils.isEmpty(searchQuery)) {
            outState.putString("search_query", searchQuery)
        }
    }

    override fun isBusy(): Boolean {
        return isBusy
    }
}
