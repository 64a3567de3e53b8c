package o

/**
 * The live stream's signal channel as its listeners see it: a subscription to one program's and stream's signals.
 * Subscriptions are kept here; the client that delivers signals (SignalClient) is defined nowhere in the tree, so no
 * signal arrives.
 */
object Signaling {
    private val subscriptions = java.util.concurrent.CopyOnWriteArraySet<Subscription>()

    fun subscribe(subscription: Subscription?) {
        subscriptions += subscription ?: return
    }

    fun unsubscribe(subscription: Subscription?) {
        subscriptions -= subscription ?: return
    }

    open class Subscription(val programId: String?, val liveStreamId: String?) {
        open fun onSignalReceived(signal: Map<String, Any>) = Unit

        /** The channel came back after a break: signals may have been missed. */
        open fun onSignalReconnected() = Unit
    }
}
