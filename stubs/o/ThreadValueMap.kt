// Stand-in for Compose runtime's ThreadMap and its empty-map factory (internal in the served runtime), the
// per-thread value map that o/FirstLayoutWaiter.kt (Compose's SnapshotThreadLocal, a copy) keeps: thread ids
// with their values; adding a thread makes a new map, so readers never see one change under them.
package o

class ThreadValueMap(private val keys: LongArray, @JvmField val values: Array<Any?>) {
    fun indexOf(key: Long): Int = keys.indexOf(key)

    fun withEntry(key: Long, value: Any?): ThreadValueMap =
        ThreadValueMap(keys + key, values.copyOf(values.size + 1).also { it[values.size] = value })
}

object ThreadValueMapFactory {
    fun create(): ThreadValueMap = ThreadValueMap(LongArray(0), arrayOfNulls(0))
}
