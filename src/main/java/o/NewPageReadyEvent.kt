package o

import com.pspdfkit.internal.ik

/**
 * A [PageDialogEvent] that tells its listener that [page] is ready.
 */
class NewPageReadyEvent(private val page: NewPageData) : PageDialogEvent {

    init {
        ik.a(page, "newPage")
    }

    /**
     * Every dispatch passes the same page given at construction.
     */
    override fun dispatch(listener: PageDialogEvent.Listener) {
        listener.onNewPageReady(page)
    }

}
