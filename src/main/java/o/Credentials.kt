/*
 * Runnable that adds its wrapped runnable to a TaskQueue's tasks and then asks the queue to
 * schedule the next task.
 */
package o

class Credentials : Runnable {

    lateinit var queue: TaskQueue
    lateinit var runnable: Runnable

    /**
     * Both lateinit fields must be set before run is called.
     */
    constructor()

    constructor(queue: TaskQueue, runnable: Runnable) {
        this.queue = queue
        this.runnable = runnable
    }

    override fun run() {
        // If the offer is refused, this throws and scheduleNext is skipped.
        if (!queue.tasks.offer(runnable)) {
            throw IllegalStateException("cannot enqueue any more runnables")
        }
        queue.scheduleNext()
    }

    class Config {
        var count: Int = 0
        var key: String? = null
        var value: String? = null
        var flag: Boolean = false
    }
}
