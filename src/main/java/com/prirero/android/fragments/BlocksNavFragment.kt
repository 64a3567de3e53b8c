package com.prirero.android.fragments

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.actions.NavigationBarAction
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.common.AttachmentBlockCreator
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.ui.views.BlocksFragmentView
import common.Logger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import o.NavigationResultCallback

/**
 * Nav screen ("blocks_nav") that lays its nav doc's blocks out in columns ([BlocksFragmentView]): the blocks
 * come from the doc's data source; input blocks (text, attachment …) give their values to the screen's
 * navigation-bar action (e.g. "feed-ui/create-post").
 */
class BlocksNavFragment : NavFragment<NavDoc, BlocksFragmentView>() {

    /** The creators of the blocks shown, kept across rebuilds of the layout. */
    @JvmField
    val blockCreators: MutableList<BlockCreator<*, *, *>> = ArrayList()

    private var onCameraPermission: (() -> Unit)? = null
    private var onMediaPicked: ((Uri?) -> Unit)? = null
    /** The attachment block (its place among the screen's attachment blocks) whose gallery or camera question shows, kept through a turn. */
    private var pickingBlock = 0

    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        // Made anew while the question showed (a turn), this screen has no callback: the camera tile of the attachment block that asked is tapped again.
        if (granted) onCameraPermission?.invoke()
            ?: blockCreators.filterIsInstance<AttachmentBlockCreator>().getOrNull(pickingBlock)?.viewHolder?.rlCamera?.let { it.post { it.performClick() } }
        onCameraPermission = null
    }

    private val mediaPicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        // Made anew while the picker showed (a turn), this screen has no callback: the attachment block that asked takes the pick.
        (onMediaPicked ?: blockCreators.filterIsInstance<AttachmentBlockCreator>().getOrNull(pickingBlock)?.galleryCallback)?.invoke(uri)
        onMediaPicked = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflateFragmentView(inflater, container, R.layout.fragment_blocks_nav)
        navView = BlocksFragmentView(this, navDoc, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.let { pickingBlock = it.getInt("picking_block") }
        loadBlocks()
    }

    private fun loadBlocks() {
        val doc = navDoc ?: return
        val isHome = arguments?.getBoolean("is_home") ?: false
        viewLifecycleOwner.lifecycleScope.launch {
            SourceLoader.forDataSource(doc.dataSource, doc.id).load<List<BlockInfo<*, *>>>(isHome)
                .catch { Logger.warn(it, "Blocks of ${doc.id} could not be loaded") }
                .collect { blocks ->
                    navView?.let {
                        it.blockInfos = blocks
                        it.rebuildBlocks()
                    }
                }
        }
    }

    override fun onReloadTriggered() {
        if (view != null) loadBlocks()
    }

    /** Runs [onGranted] once the user allows the camera (at once when already allowed); [block] asked. */
    fun requestCameraPermission(block: AttachmentBlockCreator, onGranted: () -> Unit) {
        onCameraPermission = onGranted
        pickingBlock = blockCreators.filterIsInstance<AttachmentBlockCreator>().indexOf(block)
        cameraPermission.launch(Manifest.permission.CAMERA)
    }

    /** Lets the user pick an image or a video; [onPicked] gets it, or null when nothing was picked. */
    fun requestMediaFromGallery(onPicked: (Uri?) -> Unit) {
        onMediaPicked = onPicked
        pickingBlock = blockCreators.filterIsInstance<AttachmentBlockCreator>().indexOfFirst { it.galleryCallback === onPicked }
        mediaPicker.launch(arrayOf("image/*", "video/*"))
    }

    /**
     * Runs [action]'s app script with the values of the input blocks added to its params (under each
     * block's input key); [onDone] runs when the script answered, [onError] when it failed.
     */
    fun handleNavigationAction(action: NavigationBarAction, onDone: () -> Unit, onError: NavigationResultCallback) {
        val params = HashMap<String, Any?>(action.params ?: emptyMap())
        blockCreators.forEach { creator ->
            val key = creator.blockInfo?.blockInputKey ?: return@forEach
            params[key] = creator.viewHolder.getInputValue()
        }
        AppDependencies.appScriptsExecutor.executeAppScript(
            AppScriptInfo(action.path, params), onError = onError, onResult = { onDone() }
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("picking_block", pickingBlock)
    }

    override fun onDestroyView() {
        blockCreators.forEach { it.unregisterFromChanges() }
        blockCreators.clear()
        navView?.clearReferences()
        navView = null
        super.onDestroyView()
    }
}
