package o

/**
 * The live stream's signal channel as its listeners see it: a subscription to one program's and stream's signals.
 * The client that delivers signals (SignalClient) is defined nowhere in the tree, so no signal arrives.
 */
object Signaling {
    open class Subscription(val programId: String?, val liveStreamId: String?) {
        open fun onSignalReceived(signal: Map<String, Any>) = Unit
    }
}
