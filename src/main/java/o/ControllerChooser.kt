/*
 * Declares how one of three Controller values is chosen, either through a Long index or directly,
 * plus a readiness check. Settings holds mutable selection state exposed as plain fields for Java
 * callers.
 */
package o

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor

interface ControllerChooser<V : Controller> {
    fun resolve(index: Long, first: V, second: V, third: V): V
    fun select(first: V, second: V, third: V): V
    fun indexOf(first: V, second: V, third: V): Long
    fun pick(index: Long, first: V, second: V, third: V): V

    fun isReady(): Boolean

    class Settings {
        @JvmField
        var modeCallback: SelectionMode.Callback? = null

        @JvmField
        var ready: Boolean = false

        @JvmField
        var mode: SelectionMode? = null
        @JvmField
        var completer: CallbackToFutureAdapter.IconCompatParcelizer<Int>? = null
        @JvmField
        var config: ModeConfig? = null

        constructor(mode: SelectionMode,
                    enabled: FeatureToggle, executor: Executor) {
            // A configured instance starts not ready, and it builds its ModeConfig from the toggle
            // it is given.
            this.ready = false
            this.mode = mode
            this.config = ModeConfig(enabled)
            this.executor = executor
        }

        /**
         * Leaves every field null, with ready false.
         */
        constructor()

        private var executor: Executor? = null

        companion object {
            /**
             * Picks the value at the index that [ControllerChooser.indexOf] computes for the same three values.
             */
            @JvmStatic
            fun <V : Controller> choose(
                    count: ControllerChooser<V>,
                    first: V, second: V, third: V
            ) = count.pick(count.indexOf(first, second, third), first, second, third)
        }
    }
}
