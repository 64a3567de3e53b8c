package o

import java.io.IOException

// Reports I/O errors to onError instead of throwing; once one has been reported,
// later writes no longer reach the delegate.
class FailSafeTrackingStrategy : TrackingStrategy {

    private val onError: (IOException) -> Unit
    private var failed: Boolean = false

    constructor(
        handler: DatadogDatabaseErrorHandler,
        onError: (IOException) -> Unit
    ) : super(handler) {
        this.onError = onError
    }

    override fun write(sink: ValueSink, value: Long) {
        // After a failure, values go straight to the sink and skip super.write; errors from
        // that call are not reported again.
        if (failed) {
            try {
                sink.writeLong(value)
            } catch (e: IOException) {
                // An earlier error has already been reported.
            }
        } else {
            try {
                super.write(sink, value)
            } catch (e: IOException) {
                failed = true
                onError(e)
            }
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            // Setting failed here also sends every later write straight to the sink.
            failed = true
            onError(e)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }
}
