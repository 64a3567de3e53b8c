package o

import java.util.Arrays

/**
 * A segment of a buffer.
 *
 * Each segment in a buffer is a circularly-linked list node referencing the following and
 * preceding segments in the buffer.
 *
 * Only the owner segment is allowed to append to its byte array, writing data at `limit`
 * and beyond. A shared segment may not be compacted.
 */
class BufferSegment {
    /** The next segment in a linked or circularly-linked list  */
    var next: BufferSegment? = null

    /** The previous segment in a circularly-linked list */
    var prev: BufferSegment? = null

    /** The data used by this segment.  */
    val data: ByteArray

    /** The first byte of available data  */
    var pos: Int = 0

    /** The first byte of unavailable data  */
    var limit: Int = 0

    /** True if other segments use the same byte array  */
    var shared: Boolean = false

    /** True if this segment owns the byte array and can append to it, extending `limit`.  */
    var owner: Boolean = false

    /**
     * A new segment owns its 8192-byte array, the same capacity writeTo checks against, and no
     * other segment uses it yet.
     */
    constructor() {
        data = ByteArray(8192)
        owner = true
        shared = false
    }

    constructor(data: ByteArray, pos: Int, limit: Int, shared: Boolean, owner: Boolean) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        this.owner = owner
    }

    /**
     * Returns a new owning, unshared segment that holds its own copy of this segment's byte array,
     * with the same pos and limit.
     */
    fun sharedCopy(): BufferSegment {
        var data = data
        val newData = Arrays.copyOf(data, data.size)
        return BufferSegment(newData, pos, limit, false, true)
    }

    /**
     * Removes this segment of a circularly-linked list and returns its successor.
     * Returns null if the list is now empty.
     */
    fun pop(): BufferSegment? {
        // A segment whose next is itself is the only node, so removing it leaves the list empty.
        val result = if (next === this) null else next
        prev!!.next = next
        next!!.prev = prev
        // Clearing both links detaches this segment, so it can be pushed into another list.
        next = null
        prev = null
        return result
    }

    /**
     * Appends `segment` after this segment in the circularly-linked list. Returns the
     * pushed segment.
     */
    fun push(segment: BufferSegment): BufferSegment {
        segment.prev = this
        segment.next = next
        // This segment must already be in a circular list; with a null next this force-unwrap
        // throws.
        next!!.prev = segment
        next = segment
        return segment
    }

    /**
     * Moves `byteCount` bytes from this segment to `sink`. If the sink has no room for them after
     * its `limit`, its data is first shifted to the start of its byte array.
     */
    fun writeTo(sink: BufferSegment, byteCount: Int) {
        if (!sink.owner) throw IllegalStateException("only owner can write")
        // Example: sink pos 3000, limit 8000, byteCount 1000 gives 9000 > 8192, but 8000 + 1000 -
        // 3000 = 6000 fits. So the 5000 live bytes move to 0..5000 and the new bytes go to
        // 5000..6000.
        if (sink.limit + byteCount > 8192) {
            // We can't fit byteCount bytes at the sink's current position. Shift sink first.
            if (sink.shared) throw IllegalArgumentException()
            if (sink.limit + byteCount - sink.pos > 8192) throw IllegalArgumentException() // Not enough space.
            val toCopy = sink.data
            toCopy.copyInto(toCopy, 0, sink.pos, sink.limit)
            sink.limit -= sink.pos
            sink.pos = 0
        }

        // The caller must keep byteCount within limit - pos of this segment.
        data.copyInto(sink.data, sink.limit, pos, pos + byteCount)
        sink.limit += byteCount
        pos += byteCount
    }

    class WriteTask(private val provider: ViewAttributesProvider.EventScheduler,
                    private val backend: TransportDestination,
                    private val callback: ScheduleCallback,
                    private val event: TransportEvent) :
        Runnable {
        override fun run() {
            // Any exception, including one from decorate or runGuarded, goes to the callback
            // instead of escaping run.
            try {
                val transport = provider
                        .backendRegistry
                        .getBackend(backend.getBackendName())

                if (transport == null) {
                    val errorMsg = String.format("Transport backend '%s' is not registered", backend.getBackendName())
                    ViewAttributesProvider.EventScheduler.logger.warning(errorMsg)
                    callback.onScheduled(IllegalArgumentException(errorMsg))
                } else {
                    val persistedEvent = transport.decorate(event)
                    provider.guard.runGuarded(
                            NdkCrashHandler(provider, backend, persistedEvent))
                    // Null reports success, and it is sent only after runGuarded returns.
                    callback.onScheduled(null)
                }
            } catch (ex: Exception) {
                ViewAttributesProvider.EventScheduler.logger.warning("Error scheduling event " + ex.message)
                callback.onScheduled(ex)
            }

        }
    }
}
