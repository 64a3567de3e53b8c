/*
 * Declares a coroutine context element, looked up by its companion Key, that offers a suspending
 * frame-time call. It also defines a listener that hands a finished PendingTask and a
 * CallbackToFutureAdapter completer to TaskFutures.complete.
 */
package o

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlin.coroutines.CoroutineContext

public interface TimeoutContext : CoroutineContext.Element {

    public companion object Key : CoroutineContext.Key<TimeoutContext>

    public class CompleterCallback(
        @JvmField public val completer: CallbackToFutureAdapter.Completer<Any?>
    ) : PendingTask.CompletionListener {

        public override fun onComplete(task: PendingTask) {
            TaskFutures.complete(
                completer,
                task,
            )
        }
    }

    /**
     * block receives a Long, and its result is what the suspending call returns.
     */
    public suspend fun <R> withFrameNanos(block: (Long) -> R): R
}
