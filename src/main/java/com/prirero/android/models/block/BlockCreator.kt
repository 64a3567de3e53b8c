package com.prirero.android.models.block

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.MissingNode
import com.prirero.android.appreload.AppReloadFilter
import com.prirero.android.appreload.BaseAppReloadReceiver
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.ReloadTriggers
import com.prirero.android.utils.RenderValues
import common.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Builds and binds the view of one block. A creator is made by its [BlockInfo]
 * ([BlockInfo.getNewBlockCreator]) and then, in this order: [createNewBlockView] inflates the
 * block's layout into a [BlockViewHolder], [withNavThemeDirectives] takes the nav doc's theme,
 * [registerReloadTriggers] listens for the block's reload messages, [loadLazyBlockData] fetches the
 * block's data when it has a data source, and [setupBlockView] / [themeBlockView] fill and style the
 * views. [unregisterFromChanges] stops listening and loading.
 */
abstract class BlockCreator<C : BlockContent, A, VH : BlockCreator.BlockViewHolder> {

    var blockInfo: BlockInfo<C, A>? = null
        protected set

    /** The block's content, from its embedded data or from its lazily loaded data. */
    lateinit var blockContent: C

    /** The block's actions, from the same data as [blockContent]. */
    var actions: A? = null

    /** The block's id (see [BlockInfo.getId]). */
    var id: String = ""

    lateinit var viewHolder: VH

    /** The nav doc's theme directives, given by [withNavThemeDirectives]. */
    protected var navThemeDirectives: JsonNode = MissingNode.getInstance()

    /** This block's own directives within [navThemeDirectives]: the node of its block type. */
    protected val blockDirectives: JsonNode
        get() = navThemeDirectives.path(blockInfo?.blockType?.typeString ?: "")

    /** The key under which an input block's value is sent (see [BlockInfo.getBlockInputKey]). */
    protected val blockInputKey: String?
        get() = blockInfo?.blockInputKey

    /** The values the block's templates are rendered against. */
    protected val renderValues: RenderValues
        get() = RenderValues()

    private var reloadReceiver: BaseAppReloadReceiver? = null
    private var scope: CoroutineScope? = null
    private var loadJob: Job? = null

    /** Binds this creator to [info] and takes the info's embedded data. */
    fun initInfo(info: BlockInfo<C, A>): BlockCreator<C, A, VH> {
        blockInfo = info
        id = info.id
        applyData(info.embeddedBlockData)
        return this
    }

    fun getUiInfo(): BlockInfo.UiInfo? = blockInfo?.uiInfo

    /** Whether this creator shows the block [info] (the same block id, its data may be newer). */
    fun isFromBlockInfo(info: BlockInfo<*, *>): Boolean = blockInfo != null && id == info.id

    /** Takes a newer info of the same block (same creator and views). */
    @Suppress("UNCHECKED_CAST")
    fun withUpdatedBlockInfo(info: BlockInfo<*, *>): BlockCreator<C, A, VH> =
        initInfo(info as BlockInfo<C, A>)

    /** Gives the block view a new id; ids are positions (1..n) that the layout rules point at. */
    fun withNewViewId(viewId: Int): BlockCreator<C, A, VH> {
        viewHolder.blockView.id = viewId
        return this
    }

    /** Inflates this block's layout for [parent] (not attached) under the id [viewId]. */
    fun createNewBlockView(parent: ViewGroup, viewId: Int): BlockCreator<C, A, VH> {
        val blockView = LayoutInflater.from(parent.context).inflate(getLayoutId(parent), parent, false) as ViewGroup
        blockView.id = viewId
        viewHolder = createViewHolder(blockView)
        return this
    }

    /** The layout resource of this block's view. */
    protected abstract fun getLayoutId(parent: ViewGroup): Int

    /** The view holder of an inflated block view. */
    protected abstract fun createViewHolder(blockView: ViewGroup): VH

    fun withNavThemeDirectives(directives: JsonNode?): BlockCreator<C, A, VH> {
        navThemeDirectives = directives ?: MissingNode.getInstance()
        return this
    }

    /**
     * Gives the block view the height its [BlockInfo.UiInfo] asks for: the layout's own height times
     * the height multiplier (single, double, triple).
     */
    open fun adjustViewHeight(): BlockCreator<C, A, VH> {
        val multiplier = getUiInfo()?.height?.heightMultiplier ?: 1
        val params = viewHolder.blockView.layoutParams
        if (multiplier > 1 && params != null && params.height > 0) {
            params.height *= multiplier
            viewHolder.blockView.layoutParams = params
        }
        return this
    }

    /**
     * Runs [onLoaded] once the block's data is there: at once for embedded data, else after its
     * data source answered (the answer replaces content and actions). A failed load is logged and
     * [onLoaded] does not run.
     */
    fun loadLazyBlockData(onLoaded: Runnable) {
        val loader = blockInfo?.sourceLoader
        if (loader == null) {
            onLoaded.run()
            return
        }
        val lazyType = blockInfo!!.lazyDataType
        loadJob?.cancel()
        loadJob = scope().launch {
            try {
                val rows = loader.rows(false).firstOrNull()
                val data: BlockData<C, A>? = rows?.let { objectMapper.convertValue(it, lazyType) }
                applyData(data)
                onLoaded.run()
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }
    }

    /** Fills the views from [blockContent] and [actions]. */
    open fun setupBlockView(): BlockCreator<C, A, VH> = this

    /** Styles the views from [blockDirectives]. */
    open fun themeBlockView(): BlockCreator<C, A, VH> = this

    /** Styles again after the nav doc's theme changed. */
    open fun reThemeBlockView(): BlockCreator<C, A, VH> = themeBlockView()

    fun bindViewHolder(): BlockCreator<C, A, VH> = setupBlockView().themeBlockView()

    /** The messages on which this block loads again: the info's reload_on, else none (empty). */
    open fun getReloadTriggers(): ReloadTriggers? = ReloadTriggers(blockInfo?.reloadOn)

    /** The receiver of this block's reload messages; by default each reloads the block. */
    open fun getBlockReloadReceiver(): BaseAppReloadReceiver = object : BaseAppReloadReceiver() {
        override fun handleReloadIntent(intent: Intent) {
            onReloadTriggered()
        }
    }

    fun registerReloadTriggers(): BlockCreator<C, A, VH> {
        val triggers = getReloadTriggers() ?: return this
        if (triggers.actions().isEmpty()) return this
        unregisterReceiver()
        val receiver = getBlockReloadReceiver()
        reloadReceiver = receiver
        LocalBroadcastManager.getInstance(viewHolder.blockView.context)
            .registerReceiver(receiver, AppReloadFilter(triggers))
        return this
    }

    /** Loads the block's data again and binds it. */
    open fun onReloadTriggered() {
        blockInfo?.sourceLoader?.let {
            loadLazyBlockData { setupBlockView().themeBlockView() }
        }
    }

    open fun unregisterFromChanges() {
        unregisterReceiver()
        scope?.cancel()
        scope = null
        loadJob = null
    }

    private fun unregisterReceiver() {
        reloadReceiver?.let { receiver ->
            LocalBroadcastManager.getInstance(viewHolder.blockView.context).unregisterReceiver(receiver)
        }
        reloadReceiver = null
    }

    open fun onBlockVisible() {}

    open fun onBlockHidden() {}

    /** State to keep across a view re-creation, or null. */
    open fun getBundleToRestore(): Bundle? = null

    open fun restoreFromBundle(bundle: Bundle) {}

    private fun applyData(data: BlockData<C, A>?) {
        if (data == null) return
        data.content?.let { blockContent = it }
        actions = data.actions
    }

    private fun scope(): CoroutineScope =
        scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main).also { scope = it }

    /** The views of one block; [blockView] is the inflated root. */
    open class BlockViewHolder(val blockView: ViewGroup) : RecyclerView.ViewHolder(blockView) {
        /** The value an input block contributes under its input_key, or null. */
        open fun getInputValue(): Any? = null

        /** The id of the view holding the block's title, or 0. */
        open fun getBlockTitleId(): Int = 0
    }

    companion object {
        @JvmField
        val objectMapper: ObjectMapper = ObjectMapperFactory.getMapper()
    }
}
