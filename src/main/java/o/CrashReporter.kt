package o

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's crash reporter: the user id, custom keys and non-fatal errors that crash reports carry.
 * Firebase Crashlytics, which uploads them, is not in this build; they are kept in memory.
 */
class CrashReporter private constructor() {

    class CustomKeys {
        private val keys = ConcurrentHashMap<String, String>()

        fun set(key: String, value: String?) {
            keys[key] = value ?: ""
        }
    }

    class NonFatalRecorder {
        val backgroundQueue: ExecutorService = Executors.newSingleThreadExecutor()
        val recorded: MutableList<Throwable> = java.util.Collections.synchronizedList(mutableListOf())

        fun record(timestamp: Long, throwable: Throwable, thread: Thread) {
            recorded.add(throwable)
        }
    }

    class Core {
        val customKeys = CustomKeys()
        val nonFatalRecorder = NonFatalRecorder()
    }

    val core = Core()

    var userId: String? = null
        private set

    fun setUserId(id: String?) {
        userId = id
    }

    fun setCustomKey(key: String, value: String?) = core.customKeys.set(key, value)

    companion object {
        private val instance = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = instance
    }
}
