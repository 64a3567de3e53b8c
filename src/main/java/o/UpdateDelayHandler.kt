package o

import android.os.Handler
import android.os.Looper
import android.os.Message

/** Main-thread handler whose delayed message tells the listener that the update delay is over. */
class UpdateDelayHandler(private val listener: DelayedUpdateListener) : Handler(Looper.getMainLooper()) {

    override fun handleMessage(msg: Message) {
        listener.onDelayFinished()
    }

    companion object {
        /** Shortest time between two updates of one receiver. */
        const val DELAY_MILLIS = 1000L
    }
}
