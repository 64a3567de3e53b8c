package o

/** Called when the update delay of a DelayedUpdateReceiver has run out. */
interface DelayedUpdateListener {
    fun onDelayFinished()
}
