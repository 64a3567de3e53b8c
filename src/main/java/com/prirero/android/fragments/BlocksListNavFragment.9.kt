package com.prirero.android.fragments

import android.widget.TextView
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.prirero.android.adapters.recyclerviews.BlocksListRecyclerAdapter
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.models.navdoc.BlocksListNavDoc
import common.BlocksListNavView
import common.executeProgressEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class BlocksListNavFragment : ScrollableNavFragment<BlocksListNavDoc, BlocksListNavView>(), EndlessScroll {
    private lateinit var adapter: BlocksListRecyclerAdapter
    private var isBusy = false
    private var isNewContent = false

    override fun loadMore(params: Map<String, Any?>) {
        // Stays true until a result reaches onDsResult.
        isBusy = true

        adapter.isLoading = true
        // The whole paging request is stored under "page" in the data source params
        val pageParams = navDoc!!.dataSource.params
        // This writes into the data source's own params map, replacing any earlier page request
        // before the loader reads it.
        pageParams["page"] = params

        viewLifecycleOwner.lifecycleScope.launch {
            val loader = SourceLoader.forDataSource(navDoc!!.dataSource, navDoc!!.id)
            val dataFlow: Flow<List<Any>> = loader.load()
            // Every emission of the flow runs onDsResult, so the busy and new-content flags are
            // reset after each delivered result.
            dataFlow.asLiveData().observe(viewLifecycleOwner) { onDsResult() }
        }
    }

    private fun onDsResult() {
        // With no view there is nothing to refresh.
        if (navView == null) {
            return
        }
        isBusy = false
        isNewContent = false
        navView?.refreshLayout()?.isRefreshing = false
        navView?.onContentLoaded()
        executeProgressEvent()
    }

    companion object

    private fun toggleLoadNewVisibility(visibility: Boolean) {
        navView?.newItemsPrompt()?.isVisible = visibility
    }

    private fun onNewItemsAvailable(actionLabel: String) {
        val textButton: TextView = navView?.newItemsPrompt()?.loadNewButton ?: return

        textButton.text = actionLabel
        toggleLoadNewVisibility(true)

        textButton.setOnClickListener {
            adapter.clearEventsCache()
            // Position 0 exists only when the list has items.
            if (adapter.itemCount > 0) {
                recyclerView.scrollToPosition(0)
            }

            isNewContent = false
            reloadDs()

            toggleLoadNewVisibility(false)
        }
    }
}
