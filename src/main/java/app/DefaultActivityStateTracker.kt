/*
 * Turns activity state listener callbacks into a cold Flow of snapshots. Each collection of read
 * registers a fresh ValueConsumer with the backend for the given activity. Values pass through a
 * small local channel and are emitted in order. The listener is unregistered when collection
 * stops.
 */
package app

import android.app.Activity
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DefaultActivityStateTracker(
    private val enterTransition: ActivityStateSource,
    private val reenterTransition: ActivityStateBackend
) : ActivityStateTracker {

    // region ActivityStateTracker

    override fun read(activity: Activity): Flow<ActivityState.Snapshot> =
        flow {
            // Keeps at most 10 pending snapshots; when the collector falls behind, trySend
            // discards the oldest, so the listener callback never suspends or fails.
            val channel =
                Channel<ActivityState.Snapshot>(
                    capacity = 10,
                    onBufferOverflow = BufferOverflow.DROP_OLDEST
                )
            val collector = ValueConsumer<ActivityState.Snapshot> { value ->
                channel.trySend(value)
            }

            reenterTransition.registerListener(activity, CallbackDispatcher(), collector)

            try {
                // Only the listener writes to this channel and nothing closes it, so the loop ends
                // only when the collector is cancelled or emit throws.
                for (value in channel) {
                    emit(value)
                }
            } finally {
                // Runs on normal exit and on cancellation alike, so a cancelled collector never
                // leaves its listener attached.
                reenterTransition.unregisterListener(collector)
            }
        }

    // endregion

    /**
     * Holds a slot index together with a node index and a node count.
     */
    class SlotPosition(
        @JvmField var slotIndex: Int,
        @JvmField var nodeIndex: Int,
        @JvmField var nodeCount: Int
    ) {
        private constructor() : this(0, 0, 0)
    }
}
