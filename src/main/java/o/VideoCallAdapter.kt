/*
 * Shows call participants as tiles half the list's width, each holder binding one VideoCallItem
 * and listening to the call manager for audio, volume and video changes. Binding is gated by the
 * shared canBind flag, which only bindVisibleItems sets to true, once scrolling is idle and the
 * first fully visible position is above zero; until then onBindViewHolder stores the item but
 * draws nothing. The span lookup and scroll listener are installed on attach, the lookup only for
 * a GridLayoutManager, and detaching removes both and turns binding off. Holders unregister from
 * the manager when recycled or detached from the window.
 */
package o

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.honda.hondaevents.R
import com.prirero.android.databinding.RowVideoCallSingleBinding
import app.AppDependencies
import app.VideoCallManager as ParticipantEventDispatcher
import common.Logger as DebugLog
import common.TranslationHelper
import common.ViewVisibility
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Adapter for the grid of video call participants.
 */
internal class VideoCallAdapter private constructor(
    private val screen: SessionViewModel,
    private val eventDispatcher: ParticipantEventDispatcher
) : ListAdapter<VideoCallItem, VideoCallAdapter.VideoViewHolder>(DiffCallback()) {

    /**
     * Uses the shared call manager from AppDependencies as the event dispatcher.
     */
    constructor(screen: SessionViewModel) : this(screen, AppDependencies.videoCallManager)

    init {
        // Ids come from getItemId, so two items whose labels hash alike share an id.
        setHasStableIds(true)
    }

    private var attachedRecyclerView: RecyclerView? = null

    /**
     * Shared by all holders: bind() returns at once while this is false. It starts false, only
     * bindVisibleItems sets it, and detaching resets it.
     */
    val canBind = AtomicBoolean(false)

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            DebugLog.log("state: $newState")

            // Rebinding waits until scrolling stops, so holders are not rebound on every scroll
            // frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                bindVisibleItems()
            }
        }
    }

    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Example with 6 items: isHeader(4) is true because 4 % 4 == 0 and 6 - 5 == 1, so
            // positions 0 and 5 take span 2 and positions 1 to 4 take span 1. With 5 items no
            // isHeader call is true, so only position 0 is wide.
            return when {
                position == 0 -> 2
                isHeader(position - 1) -> 2
                else -> 1
            }
        }
    }

    private fun bindVisibleItems() {
        val manager = attachedRecyclerView?.layoutManager as? GridLayoutManager ?: return
        val first = manager.findFirstCompletelyVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        DebugLog.log("first: $first, last: $last")

        // findFirstCompletelyVisibleItemPosition gives -1 when no item is fully visible, so both
        // -1 and 0 turn binding off.
        canBind.set(first > 0)

        if (canBind.get()) {
            DebugLog.log("binding")
            // wrap each item into a try/catch block so one bind error doesn't stop the rest of the bindings
            for (index in first..last) {
                try {
                    (attachedRecyclerView?.findViewHolderForAdapterPosition(index) as? VideoViewHolder)?.bind()
                } catch (error: Exception) {
                    DebugLog.log("bind failed at $index: $error")
                }
            }
        }
    }

    private val youName = TranslationHelper.getInstance()
        .translate("conversation_nav.details.you")

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        // The item is stored before bind(), so a later bindVisibleItems pass can draw it even if
        // canBind is false now.
        holder.tracker = currentList[position]
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val itemView = inflater.inflate(R.layout.row_video_call_single, parent, false)

        // Each item takes half of the parent's width
        val parentWidth = parent.width
        // Example: a 1080 px wide list gives 540 px tiles; integer division drops an odd pixel.
        itemView.layoutParams.width = parentWidth / 2

        val holder = VideoViewHolder(itemView)

        // Offset the video container by half of the parent's inner height
        (holder.binding.videoContainer.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            val parentHeight = parent.height
            val parentPaddingTop = parent.paddingTop
            val parentPaddingBottom = parent.paddingBottom

            // Minus 1dp
            val extraMargin = (Resources.getSystem().displayMetrics.density * 1.0f).toInt()
            // Example: height 1600 px, padding 40 top and 40 bottom, density 2.75 gives (1520 / 2)
            // - 2 = 758 px; the 1dp uses system density and is truncated by toInt().
            height = (
                    ((parentHeight - parentPaddingBottom - parentPaddingTop) / 2) - extraMargin
                    )
        }

        return holder
    }

    override fun getItemId(position: Int) = currentList[position].label.hashCode().toLong()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachedRecyclerView = recyclerView
        (attachedRecyclerView?.layoutManager as? GridLayoutManager)?.spanSizeLookup = spanSizeLookup
        attachedRecyclerView?.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        (recyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup = null
        attachedRecyclerView?.removeOnScrollListener(scrollListener)
        attachedRecyclerView = null
        // Holders stay unbound until a new attach and an idle scroll turn binding on again.
        canBind.set(false)
    }

    override fun onViewDetachedFromWindow(holder: VideoViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Clearing the container and unregistering here stops holders that left the window from
        // receiving call events.
        holder.binding.videoContainer.removeAllViews()
        eventDispatcher.removeListener(holder)
    }

    override fun onViewRecycled(holder: VideoViewHolder) {
        super.onViewRecycled(holder)
        // The same cleanup as on detach, since a recycled holder may be reused for another
        // participant.
        holder.binding.videoContainer.removeAllViews()
        eventDispatcher.removeListener(holder)
    }

    private fun isHeader(position: Int) = (
            (itemCount != 0) && (position % 4 == 0) && ((itemCount - (position + 1)) == 1)
            )

    inner class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view), ParticipantEventDispatcher.Listener {
        var tracker: VideoCallItem? = null
        val binding = RowVideoCallSingleBinding.bind(view)

        fun bind() {
            // While binding is off, nothing is set, not even the click handler.
            if (!canBind.get()) return
            itemView.setOnClickListener { screen.logger.call() }

            tracker?.let {
                // Drops any registration from the holder's previous item before registering for
                // this item's subscriber.
                eventDispatcher.removeListener(this)

                // Items without a subscriber are labelled with the translated youName string.
                binding.name.text = if (it.hasSubscriber) {
                    it.userName
                } else {
                    youName
                }

                VideoCallItem.resetZOrder(it, binding.videoContainer)
                eventDispatcher.addListener(this, it.subscriber)
                bindTracker(it)
            }
        }

        private fun bindTracker(timer: VideoCallItem) {
            // Resource id 0 clears the start drawable; muted audio also hides the speaking
            // indicator through onVolumeChanged(0F).
            val audioOffIconRes = if (timer.isAudioOn) {
                0
            } else {
                onVolumeChanged(0F)
                R.drawable.ic_mic_off_mini
            }

            binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(
                audioOffIconRes,
                0,
                0,
                0
            )

            // Initials show only while video is off.
            val showInitials = timer.isVideoOn
            ViewVisibility.setVisible(binding.shortName, showInitials.not())
            binding.shortName.text = timer.nameKey
        }

        override fun onVolumeChanged(audioLevel: Float) {
            // The indicator shows for any level that is not exactly 0, negative values included.
            val active = audioLevel == 0F
            ViewVisibility.setVisible(binding.active, active.not())
        }

        override fun onVideoEnabledChanged(isVideoOn: Boolean) {
            ViewVisibility.setVisible(binding.shortName, isVideoOn.not())
        }

        override fun onMuted(muted: Boolean) = Unit

        override fun onAudioEnabled(isAudioOn: Boolean) {
            // Applies the same icon and indicator rules as bindTracker whenever the manager
            // reports an audio change.
            val audioOffIconRes = if (isAudioOn) {
                0
            } else {
                onVolumeChanged(0F)
                R.drawable.ic_mic_off_mini
            }

            binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(
                audioOffIconRes,
                0,
                0,
                0
            )
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<VideoCallItem>() {
        /**
         * Identity is equals(); the audio and video states decide whether a rebind is needed.
         */
        override fun areItemsTheSame(oldItem: VideoCallItem, newItem: VideoCallItem) =
            (oldItem == newItem)

        /**
         * Only the audio and video flags are compared, so other changes in an item that the diff
         * treats as the same do not trigger a rebind.
         */
        override fun areContentsTheSame(oldItem: VideoCallItem, newItem: VideoCallItem) =
            (oldItem.isAudioOn == newItem.isAudioOn && oldItem.isVideoOn == newItem.isVideoOn)
    }
}
