package o

import androidx.compose.foundation.MutatePriority

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Runs [block] as the current mutation of this [PriorityMutex] with the given [priority],
 * holding its mutex, and returns the block's result.
 */
internal suspend fun <R> PriorityMutex.MutateBlockContinuation(
    priority: MutatePriority,
    block: suspend () -> R
): R = coroutineScope {
    val currentJob = coroutineContext[Job]!!
    val mutator = PriorityMutex.Inner(priority, currentJob)
    // Cancels the previous mutation before waiting for the mutex, so a lower-priority holder
    // releases it instead of blocking this one.
    PriorityMutex.cancelOrJoinPrevious(this@MutateBlockContinuation, mutator)
    mutex.withLock {
        try {
            block()
        } finally {
            // Clears the slot only if it still holds this mutator; a newer mutation that already
            // replaced it stays current.
            currentMutator.compareAndSet(mutator, null)
        }
    }
}
