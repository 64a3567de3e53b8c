/*
 * Returns the current value of payload.source.provider on each call.
 */
package o

internal class ReuseCheckSupplier(
    private val payload: PayloadState,
) : () -> Any? {
    override fun invoke(): Any? {
        return payload.source.provider.current()
    }
}
