/*
 * Implements BitmapStore without holding anything: lookups miss, trimming does nothing, and each
 * stored bitmap goes to the delegate along with its size from Helpers.bitmapSize. The companion
 * also holds a composable that embeds a CountDownView, remembering a factory and an update lambda
 * keyed on time and isRunning, and registering itself to rerun on recomposition.
 */
package app

import android.content.Context
import android.graphics.Bitmap
import coil.memory.MemoryCache
import kotlin.jvm.internal.Intrinsics

/**
 * A [BitmapStore] that keeps nothing itself and hands every stored bitmap on to [delegate].
 */
public class PassThroughBitmapStore(private val delegate: SecondaryBitmapStore) : BitmapStore {

    /**
     * Always null, since no entry is kept in this store.
     */
    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        return null
    }

    override fun store(key: MemoryCache.Key, value: Bitmap, extras: Map<String, Any?>) {
        delegate.store(key, value, extras, Helpers.bitmapSize(value))
    }

    override fun trim(level: Int) {

    }

    companion object {

        /** Hosts a [CountDownView] showing [time] that runs while [isRunning] is set. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun countDownTimer(modifier: UiModifier, time: Long, isRunning: Boolean, parent: ComposeContext, changed: Int) {
            val composer = parent.startRestartGroup(-1943194117)
            // bit flags recording which arguments changed since the previous composition
            var dirty = changed
            // Each argument owns a three-bit slot in changed: modifier in mask 0xe, time in 0x70,
            // isRunning in 0x380. A slot the caller left zero is filled by asking the composer: 4,
            // 32 or 256 if changed, else 2, 16 or 128.
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(time)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(isRunning)) 256 else 128)
            }
            // Mask 0x2db equals 146 only when all three slots read unchanged (2+16+128) and bit 0
            // is clear. If time changed, dirty is 2+32+128 = 162, masked 130, so the body runs.
            if ((dirty and 0x2db) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val tracer = TraceState.tracer
                if (tracer != null && tracer.isEnabled()) {
                    // trace marker of this composable
                    Intrinsics.checkNotNullParameter(
                        "com.prirero.android.ui.livestream.compose.composables.CountDownTimer (CountDownTimer.kt:8)", "")
                }
                // The factory creates a CountDownView, sets time and isRunning, clears pending
                // tick messages and restarts it; it is rebuilt only when either value changed or
                // nothing was remembered yet.
                composer.startReplaceableGroup(511388516)
                val factoryTimeChanged = composer.changed(time as Any)
                val factoryRunningChanged = composer.changed(isRunning as Any)
                var factory = composer.rememberedValue()
                if ((factoryTimeChanged or factoryRunningChanged) || factory === ComposeContext.Markers.empty()) {
                    factory = { context: Context ->
                        val view = CountDownView(context)
                        view.time = time
                        view.isRunning = isRunning
                        view.tickHandler?.removeCallbacksAndMessages(null)
                        view.restart()
                        view
                    }
                    composer.updateRememberedValue(factory)
                }
                composer.endReplaceableGroup()
                // The update lambda repeats those steps on an existing view, with the same rebuild
                // rule.
                composer.startReplaceableGroup(511388516)
                val updateTimeChanged = composer.changed(time as Any)
                val updateRunningChanged = composer.changed(isRunning as Any)
                var update = composer.rememberedValue()
                if ((updateTimeChanged or updateRunningChanged) || update === ComposeContext.Markers.empty()) {
                    update = { view: CountDownView ->
                        view.time = time
                        view.isRunning = isRunning
                        view.tickHandler?.removeCallbacksAndMessages(null)
                        view.restart()
                    }
                    composer.updateRememberedValue(update)
                }
                composer.endReplaceableGroup()
                // Shifting by three moves the modifier's slot from mask 0xe to 0x70, the slot of
                // embed's second argument.
                ViewInterop.embed(factory as (Context) -> CountDownView, modifier,
                    update as (CountDownView) -> Unit, composer, (dirty shl 3) and 0x70, 0)
            }
            // A returned scope reruns this function with the same arguments and bit 0 set in
            // changed.
            composer.endRestartGroup()?.updateScope { nextComposer: ComposeContext, _: Int ->
                countDownTimer(modifier, time, isRunning, nextComposer, changed or 1)
            }
        }
    }
}
