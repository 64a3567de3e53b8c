/*
 * Shows a clap button inside a frame, counts each press locally, and floats one clap icon up for
 * each rise in the count. Presses are capped at 20 per 60-second window. Each press adds to
 * pendingClaps, and startPeriodicSender drains that counter every 10 seconds through
 * sendPendingClaps. Totals from player metadata and from signals go through updateClapCount, which
 * ignores any total not above shownClaps. The counters are atomics because signals are handled in
 * coroutines on AppDependencies.scope, while presses and the window timer run on the calling
 * thread's looper.
 */
package o

import android.animation.AnimatorSet
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.AppDependencies
import common.Logger
import common.TranslationHelper
import common.logError
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.button.MaterialButton
import com.honda.hondaevents.R
import com.prirero.android.ui.livestream.model.Interaction
import com.prirero.android.utils.ObjectMapperFactory
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClapReactionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * sendPendingClaps and loadClapCount both need this and event; while either is null, they
     * return without any network call.
     */
    internal var reactionId: String? = null
    /** The event open as the view is made, the stream's: its claps go there, and its count is read there, though another event opens meanwhile. */
    internal val event = AppDependencies.spanEventMapper.prireRoEvent

    /**
     * The button is pinned to the bottom-end corner, and its tint list uses the first colour while
     * enabled and the second while disabled, which marks the throttled state.
     */
    private val clapButton: MaterialButton = (LayoutInflater.from(context).inflate(2131624428, null, false) as MaterialButton).apply {
        // Uses the system display density, so at density 3 the button is 144 px square.
        val buttonSize = (48f * Resources.getSystem().displayMetrics.density).toInt()
        id = generateViewId()
        layoutParams = FrameLayout.LayoutParams(buttonSize, buttonSize, Gravity.END or Gravity.BOTTOM)
        backgroundTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(
                ContextCompat.getColor(context, 2131099807),
                ContextCompat.getColor(context, 2131099808)
            )
        )
    }

    /**
     * A 30dp icon is 90 px at density 3; the size is also used to centre each icon and to lift it
     * above the button.
     */
    private val clapIconSize: Int = (30f * Resources.getSystem().displayMetrics.density).toInt()
    internal var signalListener: Signaling.Subscription? = null
    /** The stream shows on the player: its claps come with the player's metadata, else by the stream's signals. */
    internal var isVisible = false
    internal var metadataListener: PlayerEventListener? = null

    internal var isListening = false
    /**
     * Highest clap total shown so far; presses, metadata and signals raise it, and loadClapCount
     * sets it directly.
     */
    internal val shownClaps = AtomicInteger(0)
    /**
     * ReactionAnimationListener raises and lowers this count; animateClaps skips new icons once it
     * reaches 18.
     */
    internal val activeAnimations = AtomicInteger(0)
    internal var syncJob: Job? = null

    /**
     * Each press decrements it; when it reaches 0 the button is disabled, and the window timer
     * resets it to 20.
     */
    internal val clapsRemaining = AtomicInteger(20) // 20 claps per 60 seconds
    internal var throttleHandler: Handler? = null
    internal val pendingClaps = AtomicInteger(0) // Claps not yet sent to the server

    class ReactionPair(@JvmField var first: String?, @JvmField var second: String?) {
        private constructor() : this(null, null)
    }

    init {
        addView(clapButton.apply{setOnClickListener{onClapPressed()}})
    }

    /**
     * Copies the visibility onto the button; animateClaps also checks this view's visibility
     * before adding icons.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        clapButton.visibility = visibility
    }

    private fun onClapPressed() {
        // Start the 1-minute throttle window on the first clap
        if (throttleHandler == null) {
            // The timer is bound to the calling thread's looper; if that thread has none, no timer
            // is made and the next press tries again.
            throttleHandler = Looper.myLooper()?.let { looper ->
                Handler(looper).also { handler ->
                    handler.postDelayed({
                        // Clearing the handler lets the next press open a new 60-second window.
                        throttleHandler = null
                        clapsRemaining.set(20)
                        clapButton.isEnabled = true
                    }, 60_000L)
                }
            }
        }

        // Increment pending clap count for batching
        pendingClaps.incrementAndGet()

        // Local optimistic increment for UI
        updateClapCount(shownClaps.get() + 1)

        // Throttle check
        if (clapsRemaining.decrementAndGet() == 0) {
            clapButton.isEnabled = false
            Toast.makeText(
                context,
                TranslationHelper.getInstance().translate("reactions.throttling.claps"),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Only totals above the shown count are accepted; with 5 shown, a new total of 8 animates 3
     * icons and then stores 8.
     */
    private fun updateClapCount(newCount: Int) {
        if (newCount > shownClaps.get()) {
            val diff = newCount - shownClaps.get()
            animateClaps(diff)
            shownClaps.set(newCount)
        }
    }

    private fun animateClaps(count: Int) {
        if (visibility != VISIBLE) return
        // Reads the count before updateClapCount stores the new one; with 5 shown, 5 % 3 = 2, and
        // the pre-increment puts the first icon in column 3.
        var currentPendingReaction = shownClaps.get() % 3

        repeat(count) { i ->
            // Cap the number of concurrent animations
            if (activeAnimations.get() >= 18) return@repeat

            val btnWidth = measuredWidth

            // Clap icon
            val view = ImageView(context).apply {
                id = generateViewId()
                addView(this)
                setImageResource(R.drawable.ic_clap)
                layoutParams = FrameLayout.LayoutParams(clapIconSize, clapIconSize)
            }

            // Spread the icons over three columns to the left of the right edge
            val spacing = btnWidth / 3
            val rightMargin = (clapButton.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            // With the frame 144 px wide, no margin and 90 px icons, spacing is 48, so columns 1,
            // 2 and 3 give x values of 141, 93 and 45.
            view.x = (btnWidth - rightMargin - spacing * (++currentPendingReaction) + clapIconSize / 2).toFloat()
            // Places the icon just above the button, less the button's bottom margin.
            view.y = clapButton.y - clapIconSize - ((clapButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            view.scaleX = 0f
            view.scaleY = 0f

            val scaleUp = AnimatorSet().apply {
                playTogether(
                    view.scaleXAnimator(0f, 1.25f),
                    view.scaleYAnimator(0f, 1.25f)
                )
                duration = 250L
            }

            val bump = AnimatorSet().apply {
                playTogether(
                    view.scaleXAnimator(1.25f, 1f),
                    view.scaleYAnimator(1.25f, 1f)
                )
                duration = 50L
            }

            // Smoothly fade out and float up at fixed speed
            val fadeoutOverTime = AnimatorSet().apply {
                playTogether(
                    view.scaleXAnimator(1f, 0f),
                    view.scaleYAnimator(1f, 0f),
                    view.moveYAnimator(view.y, 0f),
                    view.alphaAnimator(1f, 0f)
                )
                duration = 1200L
            }

            AnimatorSet().apply {
                playSequentially(scaleUp, bump, fadeoutOverTime)
                // Icons in one batch start 300 ms apart, and each runs for 250 + 50 + 1200 = 1500
                // ms once it starts.
                startDelay = i * 300L
                // The listener counts the animation and removes the icon from the frame when the
                // sequence ends.
                addListener(ReactionAnimationListener(this@ClapReactionsView, view))
            }.start()

            // Keeps the column index in 0..2, so the next pre-increment gives 1..3.
            currentPendingReaction %= 3
        }
    }

    companion object {
        internal suspend fun ClapReactionsView.sendPendingClaps() {
            val id = reactionId ?: return
            if (pendingClaps.get() == 0) return

            val repository = AppDependencies.spanEventMapper
            // getAndSet takes the batch and clears the counter in one step, so presses made during
            // the send count toward the next batch.
            val successfulToAdd = pendingClaps.getAndSet(0)
            SendClapsTask(repository, successfulToAdd, id, event ?: return).run()
        }

        // Sends the pending claps every 10 seconds
        internal fun ClapReactionsView.startPeriodicSender() {
            // Each run waits 10 s, sends, then launches the next run and stores it in syncJob;
            // cancelling the current syncJob stops the chain.
            syncJob = AppDependencies.scope.launch {
                delay(10_000L)
                sendPendingClaps()
                startPeriodicSender()
            }
        }

        @JvmStatic
        fun handleMetadata(view: ClapReactionsView, map: Map<String?, Any?>?) {
            try {
                // Expects a claps map holding an Int under totalCount; any other shape or type
                // leaves the count unchanged.
                val count = (map?.get("claps") as? Map<*, *>)?.get("totalCount") as? Int
                if (count != null) {
                    view.updateClapCount(count)
                }
            } catch (e: Exception) {
                e.logError()
            }
        }

        @JvmStatic
        fun handleSignal(view: ClapReactionsView, signal: Map<String, Any>) {
            Logger.debug("handle signal: $signal")
            AppDependencies.scope.launch {
                try {
                    val mapper: ObjectMapper = ObjectMapperFactory.getObjectMapper()
                    // Converts the raw signal map into an Interaction with the Jackson mapper;
                    // conversion errors are caught and logged.
                    val interaction: Interaction? = mapper.convertValue(signal, InteractionTypeReference())
                    if (interaction != null) {
                        // A signal with no clap total passes 0, which updateClapCount ignores.
                        view.updateClapCount(interaction.reactions?.claps ?: 0)
                    }
                } catch (e: Exception) {
                    e.logError()
                }
            }
        }
    }
}
