package app

import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * A store of values keyed by longs.
 */
interface LongKeyedStore<T, V : Controller> {
    fun contains(key: Long): Boolean

    fun get(key: Long): T?

    fun value(key: Long): V?

    val current: T

    fun isEmpty(): Boolean

    fun lastKey(): Long

    val snapshot: Snapshot<T, V>

    /**
     * Hands the completer to the holder and returns the tag of the resulting future.
     */
    class CompleterResolver(
        @JvmField var holder: CapturePipeline.CompleterHolder?,
    ) : CallbackToFutureAdapter.Resolver<Any?> {
        constructor() : this(null)

        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
            // The holder must be set before the adapter calls this; otherwise the non-null
            // assertion throws NullPointerException.
            holder!!.completer = completer
            // The returned string is used only as the future's debugging tag.
            return "waitFor3AResult"
        }
    }
}
