package o

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/**
 * A mutex whose mutations carry a [MutatePriority]. See [MutateBlockContinuation].
 *
 * A new mutation cancels the current one if that has a lower or equal priority.
 * If the current mutation has a higher priority, the new one fails with a [CancellationException].
 */
class PriorityMutex {

  /**
   * Priority and job for the currently running mutation, or `null` when there is no current mutation.
   */
  @JvmField
  val currentMutator = AtomicReference<Inner?>(null)

  /**
   * Held while a mutation block runs.
   */
  @JvmField
  val mutex = Mutex()

  /**
   * Priority and job for a mutation.
   */
  class Inner(
    @JvmField internal val priority: MutatePriority,
    @JvmField internal val job: Job
  )

  companion object {
    /**
   * Makes [mutator] the current mutation and cancels the previous one (if present and it has lower or
   * equal priority); throws a [CancellationException] if the previous one has a higher priority.
     */
    @JvmStatic
    fun cancelOrJoinPrevious(priorityMutex: PriorityMutex, mutator: Inner) {
      var oldMutator: Inner?
      do {
        oldMutator = priorityMutex.currentMutator.get()
        // Equal priority passes this check, so a new mutation replaces a running one of the same
        // priority.
        if (oldMutator != null && mutator.priority < oldMutator.priority) {
          throw CancellationException("Current mutation had a higher priority")
        }
      } while (!priorityMutex.currentMutator.compareAndSet(oldMutator, mutator))
      // The old job is cancelled only after the new mutator is installed.
      oldMutator?.job?.cancel()
    }
  }
}
