package o

import androidx.compose.foundation.gestures.Orientation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel

// Applies every move to the drag target and takes the next signal from the channel,
// until the drag is stopped or cancelled.
internal fun forwardDragSignals(
    eventRef: Ref.ObjectRef<DragSignal>,
    channel: Channel<DragSignal>,
    orientation: Orientation
): suspend DragTarget.() -> Unit = {
    while (eventRef.element !is DragSignal.Stopped && eventRef.element !is DragSignal.Cancelled) {
        // The first signal is the one already in the ref. Signals that are not moves are only
        // skipped.
        val moved = eventRef.element as? DragSignal.Moved
        if (moved != null) {
            val delta = moved.delta
            dragBy(
                if (orientation == Orientation.Vertical) PackedOffsets.vertical(delta)
                else PackedOffsets.horizontal(delta)
            )
        }
        // Suspends until the next signal arrives, which is then checked by the loop condition.
        eventRef.element = channel.receive()
    }
}
