package o

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume

/**
 * Runs on the thread taken for a transaction: hands the dispatcher of that thread to the
 * waiting continuation, then keeps the thread until [job] completes.
 */
class TransactionJoinLambda(
    private val cancellableContinuation: CancellableContinuation<ContinuationInterceptor>,
    private val job: Job
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        val continuationInterceptor = coroutineScope.coroutineContext[ContinuationInterceptor]!!
        // Resuming first lets the caller run on this thread's loop; join then keeps the thread
        // held until the control job ends.
        cancellableContinuation.resume(continuationInterceptor)
        // Suspend processing of this runBlocking block until the control job is finished.
        job.join()
    }
}
