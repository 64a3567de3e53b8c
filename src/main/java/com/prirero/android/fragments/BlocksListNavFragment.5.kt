package com.prirero.android.fragments

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.BlocksListView
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.models.navdoc.BlocksListNavDoc
import kotlinx.coroutines.flow.catch

class BlocksListNavFragment : ScrollableNavFragment<BlocksListNavDoc, BlocksListView>(), EndlessScroll {

    private var dsLiveData: LiveData<List<BlockInfo<*, *>>>? = null
    private lateinit var sourceLoader: SourceLoader
    private var isBusy: Boolean = false

    private var searchQuery: String? = null

    private fun loadBlocks(cache: Boolean = true) {
        val blocksListView = navView ?: return
        isBusy = true
        blocksListView.refreshLayout?.setRefreshing(true)
        val isSearching = !TextUtils.isEmpty(searchQuery)
        // An empty or null query removes the "search" param, so a cleared search does not keep
        // filtering.
        if (isSearching) {
            navDoc!!.dataSource.params["search"] = searchQuery
        } else {
            navDoc!!.dataSource.params.remove("search")
        }
        if (!::sourceLoader.isInitialized) {
            // Create the source loader on first load
            sourceLoader = SourceLoader.forDataSource(navDoc!!.dataSource, navDoc!!.id)
        }
        // A fresh flow is collected when nothing is observed yet, when a search is active, or when
        // the cache is bypassed; only otherwise is the existing loader reloaded.
        if (dsLiveData == null || isSearching || !cache) {
            // Collection waits until the view lifecycle is started.
            sourceLoaderJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                dsLiveData = sourceLoader.load<List<BlockInfo<*, *>>>(isHome)
                    .catch { }
                    .asLiveData()
                    .also { it.observe(viewLifecycleOwner, dsObserver) }
            }
        } else {
            // The existing LiveData stays subscribed; the loader refreshes its data
            sourceLoader.reload(cache)
        }
    }

    private fun search(query: String?) {
        searchQuery = query
        // The view is reset first so the new results replace the old list.
        navView?.reset()
        loadBlocks()
    }

    companion object
}
