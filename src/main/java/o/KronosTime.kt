package o

/**
 * A POSIX timestamp together with the time since the last NTP sync, if known.
 */
public data class KronosTime(
    @JvmField
    val posixTimeMs: Long,
    private val timeSinceLastNtpSyncMs: Long?,
)
