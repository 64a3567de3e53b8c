package o

class AppEidPidUuids(
    @JvmField val appEidPid: String,
    @JvmField val uuids: Map<String, String>
)
