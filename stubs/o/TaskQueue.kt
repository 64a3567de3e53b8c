// Stand-in for the serial task queue that o/Credentials.kt enqueues into and advances (library
// type, not served).
package o

import java.util.Queue

interface TaskQueue {
    val tasks: Queue<Runnable>

    fun scheduleNext()
}
