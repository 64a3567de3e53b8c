/*
 * Collects a flow in a lazily started job and hands each value, and any upstream error, to the
 * supplied message action. Each value travels with a CompletableDeferred, and collection waits on
 * it before taking the next value, so the receiver sets the pace.
 */
package o

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class StateCollector<T>(
    internal val scope: CoroutineScope,
    src: Flow<T>,
    sendUpsteamMessage: suspend FlowState.Upstream.Message<T>.() -> Unit,
) {
    val flow = src
    val action = sendUpsteamMessage

    /**
     * With LAZY start, collection begins only once the job is started or joined.
     */
    val job = scope.launch(start = CoroutineStart.LAZY) {
        // A ClosedSendChannelException thrown while sending ends the collection without an error.
        try {
            flow
                .catch { e ->
                    action.invoke(
                        FlowState.Upstream.Message.Error(e)
                    )
                }
                .collect {
                    // The receiver must complete this deferred, or collection stays suspended on
                    // it.
                    val completable = CompletableDeferred<Unit>()
                    action.invoke(
                        FlowState.Upstream.Message.Value(it, completable)
                    )
                    // Suspends until the receiver completes the deferred, so at most one value is
                    // in flight at a time.
                    completable.await()
                }
        } catch (ignored: ClosedSendChannelException) {
        }
    }
}
