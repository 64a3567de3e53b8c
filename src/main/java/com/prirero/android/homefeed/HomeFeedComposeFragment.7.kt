package com.prirero.android.homefeed

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.navdoc.BlocksListNavDoc
import com.prirero.android.utils.analytics.events.LiveStreamEvent
import o.BlockItem
import o.ButtonBlock
import o.CommentBlock
import o.DividerBlock
import o.FooterBlock
import o.HeaderBlock
import o.HomeFeedState
import o.ImageBlock
import o.LinkBlock
import o.SpacerBlock
import o.TextBlock
import o.VideoBlock
import o.renderButton
import o.renderComment
import o.renderImage
import o.renderText
import o.renderVideo

class HomeFeedComposeFragment : NavFrg<BlocksListNavDoc>() {

    /**
     * Companion fields are shared by every instance of this fragment, not held per fragment.
     */
    companion object {
        private var tableOffset = 0
        private var byteTable: ByteArray? = null
        internal var branchCounter = 0
        internal var branchParity = 0
    }

    // Adds the header image item only when the state carries an image URL.
    private fun LazyListScope.parallaxHeaderImage(state: HomeFeedState) {
        val imageUrl = state.headerImageUrl ?: return
        item {
            // The image keeps a fixed aspect ratio, so the header's height follows its width.
            BlurImage(
                    modifier = Modifier.aspectRatio(newHomeFeedItemImageAspectRatio),
                    imageUrl = imageUrl,
                    blurRadius = HOME_FEED_ITEM_BACKGROUND_IMAGE_BLUR_RADIUS_DP.dp())
        }
    }

    @Composable
    fun toComposable(block: BlockItem, imagesDomain: String?) {
        // Keyed on the block id, so onBlockClick runs once when this block enters composition and
        // again only if the id changes, not on every recomposition.
        LaunchedEffect(block.blockId()) {
            viewModel.onBlockClick(block.blockId())
        }

        // Keyed only on viewModel, so the same lambda instance survives recompositions and keeps
        // the block id it captured when it was first created.
        val onExecute: (String, AppScriptInfo?) -> Unit = remember(viewModel) {
            { code, script ->
                viewModel.onScriptExecute(block.blockId(), code, script)
            }
        }
        val onVideoAnalyticsRequest: (LiveStreamEvent) -> Unit = remember(viewModel) {
            { event ->
                viewModel.trackLiveStream(event)
            }
        }

        // Block kinds with no matching branch fall through to else and render nothing.
        when (block) {
            is TextBlock -> renderText(block = block, onScriptExecute = onExecute)
            is CommentBlock -> {
                // A one-slot array receives decodeString's result as an out-parameter.
                val first = arrayOfNulls<Any>(1)
                decodeString(
                        KeyEvent.getModifierMetaStateMask().toByte() - 1,
                        -55711232 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 43).toByte(),
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }.toShort(),
                        TextUtils.indexOf("", "", 0, 0) + 2016550359,
                        first)
                // The cast throws if decodeString leaves the slot null or puts a non-String in it.
                // intern() gives the canonical instance of the decoded text.
                val firstId = (first[0] as String).intern()
                val second = arrayOfNulls<Any>(1)
                decodeString(
                        -2 - View.MeasureSpec.getMode(0),
                        -55711218 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (ExpandableListView.getPackedPositionType(0L) + 114).toByte(),
                        TextUtils.indexOf("", "").toShort(),
                        AudioTrack.getMinVolume().let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 } + 2016550359,
                        second)
                val secondId = (second[0] as String).intern()
                // isExpanded is true only when navDoc.id equals one of the two decoded ids, so a
                // single nav document can expand comment blocks.
                renderComment(
                        block = block,
                        onScriptExecute = onExecute,
                        onLiveStreamTrack = onVideoAnalyticsRequest,
                        sessionId = imagesDomain,
                        isExpanded = listOf(firstId, secondId).contains(navDoc.id),
                        homeFeedState = viewModel.state().value)
            }
            is ImageBlock -> {
                // The same out-parameter pattern as the comment branch, with its own pair of
                // decoded ids for image blocks.
                val first = arrayOfNulls<Any>(1)
                decodeString(
                        -2 - View.combineMeasuredStates(0, 0),
                        -55711232 - ExpandableListView.getPackedPositionChild(0L),
                        (42 - KeyEvent.getDeadChar(0, 0)).toByte(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort(),
                        2016550358 - ImageFormat.getBitsPerPixel(0),
                        first)
                val firstId = (first[0] as String).intern()
                val second = arrayOfNulls<Any>(1)
                decodeString(
                        -1 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 55711218,
                        (114 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(),
                        (ViewConfiguration.getTapTimeout() shr 16).toShort(),
                        2016550358 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        second)
                val secondId = (second[0] as String).intern()
                renderImage(
                        block = block,
                        onScriptExecute = onExecute,
                        onLiveStreamTrack = onVideoAnalyticsRequest,
                        sessionId = imagesDomain,
                        isExpanded = listOf(firstId, secondId).contains(navDoc.id),
                        homeFeedState = viewModel.state().value)
            }
            is VideoBlock -> renderVideo(block = block, onScriptExecute = onExecute)
            is ButtonBlock -> renderButton(block = block, onScriptExecute = onExecute)
            // The remaining block kinds render nothing here.
            is SpacerBlock -> {}
            is DividerBlock -> {}
            is HeaderBlock -> {}
            is FooterBlock -> {}
            is LinkBlock -> {}
            else -> {}
        }
    }
}
