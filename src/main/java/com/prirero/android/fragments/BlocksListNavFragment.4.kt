package com.prirero.android.fragments

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.honda.hondaevents.R
import com.prirero.android.adapters.recyclerviews.BlocksListRecyclerAdapter
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.navdoc.BlocksListNavDoc
import com.prirero.android.modules.qrscanner.ScannerNavFragment
import o.BlocksListNavView
import o.ContextProvider
import o.DataObserver
import o.ItemDragHelper
import o.LocalBroadcaster
import o.PaginationScrollListener
import o.ToolbarHostActivity
import o.ensureInitialized

class BlocksListNavFragment : ScrollableNavFragment<BlocksListNavDoc, BlocksListNavView>(), EndlessScroll {

    // The adapter to bind our blocks to UI
    lateinit var adapter: BlocksListRecyclerAdapter

    // Holds all loaded blocks
    lateinit var blocks: MutableList<BlockInfo<*, *>>

    private lateinit var dsLiveData: LiveData<List<BlockInfo<*, *>>>

    private var headerExpanded = false

    // Value of the "page" data source parameter the list starts from
    private var initialPaginationInfo: Any? = null

    var searchBlocks: MutableList<BlockInfo<*, *>>? = null

    val adapterCollection: MutableList<BlockInfo<*, *>> = mutableListOf()

    private val scrollListener = PaginationScrollListener()

    private val itemTouchHelper: ItemDragHelper

    private val updateAdapterReceiver: BroadcastReceiver

    private val dsObserver: DataObserver<List<BlockInfo<*, *>>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ensureInitialized()
        LocalBroadcaster.getInstance(ContextProvider.getContext()).registerReceiver(updateAdapterReceiver, IntentFilter("BlocksListRecyclerAdapter#UpdateAdapter"))

        // Throws if inflation returns null or a view that is not a ViewGroup.
        navView = BlocksListNavView(this, navDoc, inflateFragmentView(inflater, container, R.layout.fragment_navigation_blocks_list)!! as ViewGroup)

        if (searchBlocks == null) searchBlocks = mutableListOf()

        // blocks survives view recreation: on first creation it starts empty and the "page"
        // parameter is captured once; on later creations the saved header state is restored
        // instead.
        if (!::blocks.isInitialized) {
            blocks = mutableListOf()
            if (navDoc!!.dataSource.params != null && navDoc!!.dataSource.params["page"] != null) {
                initialPaginationInfo = navDoc!!.dataSource.params["page"]
            }
        } else navView?.setAppBarExpanded(headerExpanded)

        // The adapter is built once and wraps adapterCollection, which is cleared first so it
        // holds exactly the current blocks; later views reuse the adapter and reload with the
        // default argument.
        if (!::adapter.isInitialized) {
            adapterCollection.clear()
            adapterCollection.addAll(blocks)
            adapter = BlocksListRecyclerAdapter(adapterCollection, getNavThemeDirectives())
            loadBlocks(false)
        } else loadBlocks()

        // Bound to the view lifecycle so the observer is dropped when the view is destroyed and
        // not stacked on recreation; skipped while dsLiveData is unassigned, since reading it
        // would throw.
        if (::dsLiveData.isInitialized) dsLiveData.observe(this.viewLifecycleOwner, dsObserver)

        return navView?.apply {
            setAdapter(this@BlocksListNavFragment.adapter)
            // The header counts as expanded until the app bar is scrolled all the way up
            addOnOffsetChangedListener { layout, verticalOffset ->
                headerExpanded = Math.abs(verticalOffset) != layout.AudioAttributesImplApi21Parcelizer()
            }
            initViews()
            initListeners()

            val recyclerView = binding!!.recyclerView
            recyclerView.addOnScrollListener(scrollListener.onScrollListener)
            scrollListener.attach(recyclerView)
            binding?.recyclerView?.let { itemTouchHelper.attachToRecyclerView(it) }
        }?.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.blocks_toolbar)
        setupToolbarColor(toolbar)

        setTitle()
        // Inside a ScannerNavFragment the toolbar keeps its title but is not installed as the
        // activity's action bar.
        if (parentFragment != null && parentFragment is ScannerNavFragment) return

        (activity as? ToolbarHostActivity)?.apply {
            setSupportActionBar(toolbar)
        }

        (activity as? ToolbarHostActivity)?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(hasNavIcon)
        }
    }

    companion object

}
