package com.prirero.android.fragments

import android.content.BroadcastReceiver
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.adapters.recyclerviews.BlocksListRecyclerAdapter
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.models.navdoc.BlocksListNavDoc
import o.BlocksItemTouchHelper
import o.BlocksListNavScreen
import o.DataObserver
import o.EndlessScrollListener
import java.util.ArrayList

class BlocksListNavFragment : ScrollableNavFragment<BlocksListNavDoc, BlocksListNavScreen>(),
        EndlessScroll {

internal val adapterCollection: MutableList<BlockInfo<*, *>> = ArrayList()
    internal var adapter: BlocksListRecyclerAdapter? = null
    internal var blocks: List<BlockInfo<*, *>>? = null
    private var searchBlocks: List<BlockInfo<*, *>>? = null

    private var sourceLoader: SourceLoader? = null
    private val scrollListener = EndlessScrollListener()
    private val maxRefreshTime: Long = 0
    private var isBusy = false

    private var initialPaginationInfo: Any? = null
    private var reloadWithParams: Any? = null
    private var headerExpanded = false
    private var searchView: SearchView? = null
    private var searchMenuItem: MenuItem? = null
    private var searchQuery: String? = null

    private var newBlocks: ArrayList<BlockInfo<*, *>>? = null
    private var dsLiveData: LiveData<List<BlockInfo<*, *>>>? = null

    private var isNewContent = false
    private lateinit var itemTouchHelper: BlocksItemTouchHelper
    private lateinit var resetPosition: (RecyclerView.ViewHolder) -> Unit
    private lateinit var onASError: () -> Unit

    private lateinit var updateAdapterReceiver: BroadcastReceiver

    private lateinit var dsObserver: DataObserver<List<BlockInfo<*, *>>>

    companion object {

        private const val KEY_BLOCKS = "blocks"
        const val SET_LOADING = "set-loading"

        private val TAG = BlocksListNavFragment::class.java.simpleName

        private const val NOT_FOUND = -1

        const val NEW_CONTENT = "blocks:new-content"
        const val RELOAD_ON_INSERT = "blocks:insert"
        const val RELOAD_ON_UPDATE = "blocks:update"
        const val RELOAD_ON_REMOVE = "blocks:remove"
        const val RELOAD_WITH = "reload-with"
        const val KEY_PARAMS = "params"
        const val KEY_PAGE = "page"
        const val KEY_RELOAD_WITH_PARAMS = "reload_with_params"
        const val ERROR_NO_CONNECTION = "No connection"
        const val KEY_SEARCH = "search"

        const val KEY_TARGET = "target"
        const val KEY_VALUE = "value"
        const val KEY_ADD_TO = "add_to"
        const val KEY_ACTION_LABEL = "action_label"
    }
}
