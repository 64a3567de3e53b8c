/*
 * Drives a one-row RecyclerView that shows a video call's speakers as a small top tile and a large
 * main tile. updateSpeakers copies the new list, picks the local speaker and rebinds row 0. bind
 * then chooses a layout from embed mode, who is speaking and how many speakers there are. With
 * three or more speakers and nobody speaking, a coroutine re-picks the main speaker every three
 * seconds. The isAttached flag gates all binding, and the listeners registered on the shared call
 * state are removed before each rebind and when the row detaches.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.honda.hondaevents.R
import com.prirero.android.databinding.RowVideoCallActiveSpeakerBinding
import app.AppDependencies
import app.VideoCallManager as ActiveSpeakerState
import common.Logger
import common.TranslationHelper
import common.ViewVisibility
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import common.TranslationHelper as StringProvider
import app.AppDependencies as ServiceLocator
import o.VideoCallItem as SpeakerState
import o.SessionViewModel as ActiveSpeakerHost

/**
 * The primary constructor receives every collaborator; the secondary one supplies them from
 * app-wide objects, with the IO dispatcher used for the pause between main-tile picks.
 */
class ActiveSpeakerAdapter private constructor(
    private val host: ActiveSpeakerHost,
    private val state: ActiveSpeakerState,
    private val strings: StringProvider,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    constructor(host: ActiveSpeakerHost) : this(
        host,
        AppDependencies.videoCallManager,
        TranslationHelper.getInstance(),
        ServiceLocator.scope,
        Dispatchers.IO
    )

    /**
     * Replaced wholesale by updateSpeakers, so later changes to the caller's list do not reach
     * this copy.
     */
    private val speakers: MutableList<SpeakerState> = mutableListOf()
    /**
     * The first entry without a subscriber, or null if every entry has one; when null, the local
     * tile is never bound.
     */
    private var localSpeaker: SpeakerState? = null
    /**
     * The coroutine started by scheduleReset; it is cancelled at the start of each bind pass and
     * on either detach.
     */
    private var job: Job? = null
    /**
     * Label for an item without a subscriber, resolved once when the adapter is built.
     */
    private val defaultName = TranslationHelper.getInstance().translate("conversation_nav.details.you")
    /**
     * Set from the scroll position, forced true for small lists and cleared on detach; bind and
     * scheduleReset do nothing while it is false.
     */
    val isAttached = AtomicBoolean(true)

    init {
        // Together with the constant from getItemId, this lets RecyclerView treat the single row
        // as the same item across changes.
        setHasStableIds(true)
    }

    fun updateSpeakers(speakers: List<SpeakerState>) {
        this.speakers.clear()
        this.speakers.addAll(speakers)
        // For [A with subscriber, B without, C without], B becomes the local speaker.
        localSpeaker = this.speakers.firstOrNull { !it.hasSubscriber }

        // Lists of two or fewer never reach the timed re-pick, so binding is turned back on even
        // if the last scroll left row 0 partly hidden.
        if (this.speakers.size <= 2) {
            isAttached.set(true)
        }

        // Row 0 is the only row, so this is enough to rebuild both tiles through onBindViewHolder.
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int = 1

    override fun getItemId(position: Int): Long {
        return -758367951L
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Sizing the row to the parent's width and to its height minus vertical padding makes the
        // one row fill the visible area.
        return ActiveSpeakerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_video_call_active_speaker, parent, false).apply {
            layoutParams.width = parent.width
            layoutParams.height = parent.height - parent.paddingTop - parent.paddingBottom
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ActiveSpeakerViewHolder).bind()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Cancelling before the listeners are removed keeps a pending pick from registering them
        // again on an off-screen view.
        job?.cancel()
        (holder as ActiveSpeakerViewHolder).clearListeners()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
        // With the flag cleared, any later bind or scheduleReset call returns without registering
        // listeners.
        isAttached.set(false)
        job?.cancel()
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            Logger.log("state: $newState")

            // With a single row, the position is 0 or NO_POSITION; for NO_POSITION, no holder is
            // found and only the flag changes, to false.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is GridLayoutManager) {
                    val firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                    isAttached.set(firstCompletelyVisible == 0)
                    Logger.log("first: $firstCompletelyVisible")

                    // Any failure while rebinding during a scroll is logged.
                    try {
                        (recyclerView.findViewHolderForLayoutPosition(firstCompletelyVisible) as? ActiveSpeakerViewHolder)?.bind()
                    } catch (e: Exception) {
                        Logger.log("bind failed at $firstCompletelyVisible: $e")
                    }
                }
            }
        }
    }

    private fun setAlphaVisible(view: View, alpha: Float) {
        // Any nonzero level shows the indicator; the level is only compared with zero, never
        // scaled.
        ViewVisibility.setVisible(view, alpha != 0f)
    }

    private fun setHidden(view: View, hidden: Boolean) {
        ViewVisibility.setVisible(view, !hidden)
    }

    private fun refresh() {
        host.logger.call()
    }

    private fun notifyChanged() {
        // Intentionally empty.
    }

    private fun setMicIcon(view: TextView, enabled: Boolean) {
        // A resource id of 0 means no drawable, so an enabled mic shows no icon and a disabled one
        // shows the mic-off icon.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(if (enabled) 0 else R.drawable.ic_mic_off_mini, 0, 0, 0)
    }

    private fun clearSelection() {
        // Intentionally empty.
    }

    internal inner class ActiveSpeakerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = RowVideoCallActiveSpeakerBinding.bind(view)
        /**
         * Keeps the top tile in step with its subscriber; turning audio off also hides the
         * activity indicator, even if a later volume event would show it.
         */
        private val topListener = object : ActiveSpeakerState.Listener {
            override fun onVolumeChanged(level: Float) {
                setAlphaVisible(binding.topActive, level)
            }

            override fun onVideoEnabledChanged(hasVideo: Boolean) {
                setHidden(binding.topShortName, hasVideo)
            }

            override fun onMuted(muted: Boolean) = Unit

            override fun onAudioEnabled(enabled: Boolean) {
                if (!enabled) {
                    setAlphaVisible(binding.topActive, 0f)
                }

                setMicIcon(binding.topName, enabled)
            }
        }
        /**
         * Ignores volume, so the main tile never shows an activity indicator.
         */
        private val mainListener: ActiveSpeakerState.Listener = object : ActiveSpeakerState.Listener {
            override fun onVolumeChanged(level: Float) {}
            override fun onVideoEnabledChanged(hasVideo: Boolean) {
                setHidden(binding.mainShortName, hasVideo)
            }

            override fun onMuted(muted: Boolean) = Unit

            override fun onAudioEnabled(enabled: Boolean) {
                setMicIcon(binding.mainName, enabled)
            }
        }

        internal fun bind() {
            // Each pass starts with no listeners; the click handler is set again even when
            // isAttached is false and nothing else is bound.
            clearListeners()
            itemView.setOnClickListener { refresh() }

            if (isAttached.get()) {
                // Cancelling here keeps a running pick from overwriting the main tile chosen in
                // this pass.
                job?.cancel()
                clearListeners()

                // The top container shows in embed mode or with more than one speaker; the main
                // tile and its labels hide in embed mode.
                ViewVisibility.setVisible(binding.wrapTopContainer, state.isEmbedEnabled || speakers.size > 1)
                ViewVisibility.setVisible(binding.embeddedLabel, state.isEmbedEnabled)
                ViewVisibility.setVisible(binding.mainContainer, !state.isEmbedEnabled)
                ViewVisibility.setVisible(binding.mainShortName, !state.isEmbedEnabled)
                ViewVisibility.setVisible(binding.mainName, !state.isEmbedEnabled)

                // Embed mode wins, then any speaking entry goes to the main tile; otherwise 0–1
                // speakers put the local one in the main tile, exactly 2 put the remote one there,
                // and 3 or more start scheduleReset.
                val speaker = speakers.firstOrNull { it.isSpeaking }

                when {
                    state.isEmbedEnabled -> {
                        localSpeaker?.let { bindTop(it) }
                        binding.embeddedLabel.text = strings.translate("video_calls.embedded.label")
                    }
                    speaker != null -> {
                        localSpeaker?.let { bindTop(it) }
                        notifyChanged()
                        bindMain(speaker)
                    }
                    speakers.size <= 1 -> {
                        localSpeaker?.let { bindMain(it) }
                    }
                    speakers.size == 2 -> {
                        localSpeaker?.let { bindTop(it) }
                        bindMain(speakers.first { it.hasSubscriber })
                        notifyChanged()
                    }
                    else -> {
                        scheduleReset()
                    }
                }
            }
        }

        // Shows the next speaker in the main slot, then repeats after a pause.
        private fun scheduleReset() {
            // Each cycle drops the previous registrations so only the current top and main items
            // are listened to.
            clearListeners()

            if (isAttached.get()) {
                localSpeaker?.let {
                    bindTop(it)
                }
                // Each call replaces job; because the next call after the delay checks isAttached
                // again, the cycle stops once the row scrolls away or detaches.
                job = scope.launch {
                    // Prefers an active speaker, then a non-local one with its video on, then the
                    // first remote. The last choice throws if no remote exists.
                    val speaker = speakers.firstOrNull { it.isSpeaking }
                        ?: speakers.firstOrNull { it != localSpeaker && it.isVideoOn }
                        ?: speakers.first { it.hasSubscriber }

                    clearSelection()
                    notifyChanged()
                    bindMain(speaker)

                    // The pause runs on the injected dispatcher, then execution returns to the
                    // scope's context for the next pick.
                    withContext(dispatcher) { delay(3000) }
                    scheduleReset()
                }
            }
        }

        /**
         * Called at each bind and from onViewDetachedFromWindow, so listeners never outlive the
         * visible row.
         */
        internal fun clearListeners() {
            itemView.setOnClickListener(null)
            state.removeListener(topListener)
            state.removeListener(mainListener)
        }

        private fun bindTop(item: SpeakerState) {
            // Only the top tile passes true to applyZOrder; bindMain uses its default.
            item.applyZOrder(binding.topContainer, true)
            binding.topName.text = if (item.hasSubscriber) item.userName else defaultName
            binding.topShortName.text = item.nameKey
            // Registered against this item's subscriber and removed again by clearListeners.
            state.addListener(topListener, item.subscriber)
            // The initial video and audio state comes from the item here; later changes arrive
            // through topListener.
            ViewVisibility.setVisible(binding.topShortName, !item.isVideoOn)
            binding.topName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (item.isAudioOn) 0 else R.drawable.ic_mic_off_mini,
                0,
                0,
                0
            )
        }

        private fun bindMain(item: SpeakerState) {
            item.applyZOrder(binding.mainContainer)
            binding.mainName.text = if (item.hasSubscriber) item.userName else defaultName
            binding.mainShortName.text = item.nameKey
            // Same pattern as the top tile: the state is set here once, then mainListener tracks
            // changes.
            state.addListener(mainListener, item.subscriber)
            ViewVisibility.setVisible(binding.mainShortName, !item.isVideoOn)
            binding.mainName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (item.isAudioOn) 0 else R.drawable.ic_mic_off_mini,
                0,
                0,
                0
            )
        }
    }

}
