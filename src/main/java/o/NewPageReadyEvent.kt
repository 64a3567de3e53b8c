package o

import com.pspdfkit.internal.ik

/**
 * A [PageRequester] that tells its listener that [page] is ready.
 */
class NewPageReadyEvent(private val page: PageRequest) : PageRequester {

    init {
        ik.a(page, "newPage")
    }

    /**
     * Every dispatch passes the same page given at construction.
     */
    override fun request(listener: PageRequester.Listener) {
        listener.onNewPageReady(page)
    }

}
