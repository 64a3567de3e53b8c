/*
 * A subscription for a program and live stream that passes each received signal, after the base
 * handling, to ClapReactionsView.handleSignal.
 */
package o

class SignalListener(
    private val view: ClapReactionsView,
    programId: String?,
    liveStreamId: String?,
) : Signaling.Subscription(programId, liveStreamId) {
    override fun onSignalReceived(signal: Map<String, Any>) {
        super.onSignalReceived(signal)
        ClapReactionsView.handleSignal(view, signal)
    }
}
