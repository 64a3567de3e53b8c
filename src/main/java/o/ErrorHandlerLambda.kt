package o

import kotlinx.coroutines.channels.ClosedSendChannelException

class ErrorHandlerLambda<T>(private val widget: StateCollector<T>) {

    suspend operator fun invoke() {
        try {
            // Joining also starts the lazy job.
            widget.job.join()
        } finally {
            // A ClosedSendChannelException thrown while sending the close message is ignored.
            try {
                // Runs in finally, so Close is sent even if the join is cancelled.
                widget.action.invoke(FlowState.Upstream.Message.Close(widget))
            } catch (ignored: ClosedSendChannelException) {
            }
        }
    }
}
