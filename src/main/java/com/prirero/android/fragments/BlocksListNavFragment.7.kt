package com.prirero.android.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.adapters.recyclerviews.BlocksListRecyclerAdapter
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.appreload.BaseAppReloadReceiver
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.navdoc.BlocksListNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import shared.AppHolder
import shared.BlocksListNavView
import shared.BlocksScrollListener
import shared.BlocksTouchHelper
import shared.BroadcastManager
import o.DelayedUpdateHandler as NavReloadReceiver

/**
 * Nav fragment that displays a list of [BlockInfo]s.
 */
class BlocksListNavFragment : ScrollableNavFragment<BlocksListNavDoc, BlocksListNavView>(), EndlessScroll {

    private val itemTouchHelper = BlocksTouchHelper()

    private val scrollListener = BlocksScrollListener()

    private var reloadWithParams: Any? = null

    private var newBlocks: ArrayList<BlockInfo<*, *>>? = null

    private var searchMenuItem: MenuItem? = null

    private var searchView: SearchView? = null

    lateinit var adapter: BlocksListRecyclerAdapter

    lateinit var blocks: MutableList<BlockInfo<*, *>>

    lateinit var searchBlocks: MutableList<BlockInfo<*, *>>

    val adapterCollection = mutableListOf<BlockInfo<*, *>>()

    private val updateAdapterReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners and the receiver are released here so the destroyed view is not kept alive by
        // them.
        itemTouchHelper.attachToRecyclerView(null)
        BroadcastManager.getInstance(AppHolder.instance.getAppContext() as Context)
                .unregisterReceiver(updateAdapterReceiver)
        scrollListener.taskReference.get()?.stop()
        if (searchView != null) {
            searchView!!.setOnCloseListener(null)
            searchView!!.setOnQueryTextListener(null)
            searchView!!.setOnSearchClickListener(null)
            searchView = null
        }
        navView = null
        searchMenuItem = null
    }

    /**
     * Each access builds a new receiver instance.
     */
    override val appReloadReceiver: BaseAppReloadReceiver
        get() = object : NavReloadReceiver() {
            override fun onDocumentChanged(changedDoc: HashMap<String, Any>) {
                onReloadTriggered()
            }

            override fun onNotify() {
                onReloadTriggered()
            }

            override fun onNotificationData(notificationType: String, notificationData: HashMap<String, Any>) {
                this@BlocksListNavFragment.onNotificationData(notificationType, notificationData)
            }
        }

    private fun onNotificationData(type: String, data: HashMap<String, Any>) {
        @Suppress("UNCHECKED_CAST")
        val targetId = data["target"] as String?
        when (type) {
            "set-loading" -> {
                // Ids are compared case-insensitively. Notifications aimed at another nav are
                // ignored.
                if (navDoc!!.id.equals(targetId, true)) {
                    val isLoading: Boolean = ObjectMapperFactory.getMapper().convertValue(data["value"], Boolean::class.java)
                    navView?.refreshLayout?.setRefreshing(isLoading)
                }
            }
            "blocks:new-content" -> {
                if (navDoc!!.id.equals(targetId, true)) {
                    // Converted blocks build up across notifications in newBlocks, which is
                    // created the first time it is needed.
                    if (newBlocks == null) {
                        newBlocks = ArrayList<BlockInfo<*, *>>()
                    }
                    val mapper = ObjectMapperFactory.getMapper()
                    val blocks = data["blocks"] as ArrayList<Any>
                    blocks.forEach { blockData ->
                        val blockInfo: BlockInfo<*, *> = mapper.convertValue(blockData, BlockInfo::class.java)
                        newBlocks!!.add(blockInfo)
                    }
                    onNewItemsAvailable(data["action_label"] as String?)
                }
            }
            "blocks:insert" -> {
                if (navDoc!!.id.equals(targetId, true)) {
                    val mapper: ObjectMapper = ObjectMapperFactory.getMapper()
                    // The list form under "blocks" takes priority. The single "block" key is used
                    // only when that conversion gives null.
                    val newBlocks: List<BlockInfo<*, *>>? = mapper.convertValue(data["blocks"]!!, object : TypeReference<List<BlockInfo<*, *>>>() {})
                    if (newBlocks != null) {
                        addBlocksOnTopOrBottom(newBlocks, data)
                    } else {
                        val newBlock: BlockInfo<*, *> = ObjectMapperFactory.getMapper().convertValue(data["block"], BlockInfo::class.java)
                        addBlockOnTopOrBottom(newBlock, data)
                    }
                }
            }
            "blocks:remove" -> {
                // The target here is a block id, not the nav doc id, so this case runs for every
                // nav. A block may be in either list, both, or neither (-1), so each list is
                // checked on its own.
                val removeIndex = findInCollection(targetId, blocks)
                val removeSearchIndex = findInCollection(targetId, searchBlocks)

                if (removeIndex != -1) {
                    blocks.removeAt(removeIndex)
                    // Update the visible collection only if there is not a running a search;
                    if (navDoc!!.dataSource.params["search"] == null) {
                        // With no search running, adapterCollection mirrors blocks, so the same
                        // index applies to the adapter.
                        adapterCollection.removeAt(removeIndex)
                        adapter.notifyItemRemoved(removeIndex)
                        navView?.scrollToTop()

                        //trigger load if blocks is empty
                        if (blocks.isEmpty()) {
                            // Removing the last block would leave an empty screen, so a fresh load
                            // is started.
                            loadBlocks(false)
                        }
                    }
                }

                if (removeSearchIndex != -1) {
                    searchBlocks.removeAt(removeSearchIndex)
                    // Update the visible collection only if a search is running
                    if (navDoc!!.dataSource.params["search"] != null) {
                        // During a search, adapterCollection mirrors searchBlocks, so the search
                        // index is the one to use.
                        adapterCollection.removeAt(removeSearchIndex)
                        adapter.notifyItemRemoved(removeSearchIndex)
                        navView?.scrollToTop()
                    }
                }
            }
            "blocks:update" -> return
            "reload-with" -> if (navDoc!!.id.equals(targetId, true)) {
                // The params are stored before the reload is triggered.
                reloadWithParams = data.get("params")
                onReloadTriggered()
            }
            else -> onReloadTriggered()
        }
    }

    private fun addBlocksOnTopOrBottom(blocks: List<BlockInfo<*, *>>, data: HashMap<String, Any>) {

        //trying to add blocks to top by default instead of replacing them
        if (data["add_to"] != null &&
                (data["add_to"] as String?).equals("bottom", true)) {
            this.blocks.addAll(blocks)
        } else {
            // Blocks go on top unless add_to is "bottom", compared case-insensitively. For
            // example, [A, B] plus [C, D] gives [C, D, A, B].
            this.blocks.addAll(0, blocks)
        }

        // adapterCollection is rebuilt from blocks so adapter positions match the merged order.
        adapterCollection.clear()
        adapterCollection.addAll(this.blocks)

        adapter.notifyItemRangeChanged(0, this.blocks.size)
        navView?.scrollToTop()
    }

    companion object
}
