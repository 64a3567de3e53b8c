/*
 * Sync callbacks: start and error carry the host, and success carries the tick delta and response
 * time.
 */
package o

public interface KronosListener {
    public fun onStartSync(
        host: String,
    )

    public fun onSuccess(
        ticksDelta: Long,
        responseTimeMs: Long,
    )

    public fun onError(
        host: String,
        throwable: Throwable,
    )
}
