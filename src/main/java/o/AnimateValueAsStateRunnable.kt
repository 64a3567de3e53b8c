/*
 * Holds a Transitioning and starts it when run, passing it to its own start method. The companion
 * turns focus events from an interaction source into a composition-remembered Boolean state: a
 * false state is remembered once, a collecting block keyed on the source and that state is
 * remembered beside it, and a launched effect runs the block, which feeds each interaction to
 * FocusCollector. The startGroup and endGroup calls must stay balanced and in this order.
 */
package o

import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope

/**
 * [Runnable] that starts [transitioning].
 */
class AnimateValueAsStateRunnable() : Runnable {
    @JvmField
    var transitioning: Transitioning? = null

    constructor(transitioning: Transitioning) : this() {
        this.transitioning = transitioning
    }

    override fun run() {
        // The no-argument constructor leaves transitioning null, so it must be set before run or
        // the !! throws NullPointerException.
        val current = transitioning!!
        current.start(current)
    }

    companion object {
        /**
         * Returns a state that is true while [interactionSource] has a focus that has not been
         * unfocused yet.
         *
         * @param interactionSource source whose interactions are collected
         */
        @JvmStatic
        fun collectIsFocusedAsState(
            interactionSource: InteractionHost.Source,
            composer: ComposeContext,
            changed: Int
        ): ReadableState<Boolean> {
            // This outer group is closed at the end, just before returning.
            composer.startGroup(-1805515472)
            val tracer = ComposeTracing.tracer
            if (tracer != null && tracer.isTraceInProgress()) {
                Intrinsics.checkNotNullParameter(
                    "androidx.compose.foundation.interaction.collectIsFocusedAsState (FocusInteraction.kt:64)",
                    ""
                )
            }
            composer.startGroup(-492369756)
            var state = composer.rememberedValue()
            // On first composition the empty marker comes back, so a false state is created and
            // stored. Later compositions reuse that same object.
            if (state === ComposeContext.Defaults.empty()) {
                state = StateFactory.newState(false, null)
                composer.updateRememberedValue(state)
            }
            composer.endGroup()
            @Suppress("UNCHECKED_CAST")
            val isFocused = state as BooleanState<Boolean>
            composer.startGroup(511388516)
            val sourceChanged = composer.changed(interactionSource)
            val stateChanged = composer.changed(isFocused)
            var effect = composer.rememberedValue()
            // The collecting block is created again when a key changed or nothing was remembered yet
            if (sourceChanged or stateChanged || effect === ComposeContext.Defaults.empty()) {
                // Each run starts with a fresh list. The state becomes true while at least one
                // focus has no matching unfocus, so focus A, focus B, unfocus A leaves it true.
                val collectFocus: suspend CoroutineScope.() -> Unit = {
                    val focusInteractions = mutableListOf<FocusEvent.Focus>()
                    interactionSource.interactions.collect(FocusCollector(focusInteractions, isFocused))
                }
                effect = collectFocus
                composer.updateRememberedValue(effect)
            }
            composer.endGroup()
            // The flags are computed as (changed and 0xe) or 0x40, so changed = 6 gives 6 or 64 =
            // 70.
            @Suppress("UNCHECKED_CAST")
            Effects.launchedEffect(
                interactionSource,
                effect as suspend CoroutineScope.() -> Unit,
                composer,
                changed and 0xe or 0x40
            )
            composer.endGroup()
            return isFocused
        }

    }
}
