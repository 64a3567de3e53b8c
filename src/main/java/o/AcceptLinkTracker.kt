package o

/**
 * Whether the app was opened by an invitation's accept link; while it is, the event lock is not
 * shown (EventLockManager).
 */
class AcceptLinkTracker private constructor() {
    private var acceptLink = false

    fun isAcceptLink(): Boolean = acceptLink

    fun setAcceptLink(acceptLink: Boolean) {
        this.acceptLink = acceptLink
    }

    companion object {
        private val instance = AcceptLinkTracker()

        @JvmStatic
        fun getInstance(): AcceptLinkTracker = instance
    }
}
