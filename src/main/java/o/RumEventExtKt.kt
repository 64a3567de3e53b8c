/*
 * Runnable that calls read(4) on the host's step state, then posts a FollowUpRunnable to the
 * host's handler with a 500 ms delay.
 */
package o

public class RumEventExtKt(private val download: StepHost) : Runnable {

    override fun run() {
        download.stepState.read(4)
        val databaseHandler = download.handler
        val dbRunnable = FollowUpRunnable(download)
        databaseHandler.postDelayed(dbRunnable, 500L)
    }
}
