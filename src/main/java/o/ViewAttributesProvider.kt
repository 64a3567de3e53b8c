/*
 * Defines a file-system abstraction whose subclasses open, list, move, create and delete paths,
 * with existence derived from the attribute lookup. The companion picks a platform default once,
 * during class initialization, by probing for java.nio.file. A nested scheduler hands each
 * schedule request to an executor as a task instead of running it on the caller's thread.
 */
package o

import java.io.IOException
import java.util.concurrent.Executor
import java.util.logging.Logger

abstract class ViewAttributesProvider {

    @Throws(IOException::class)
    fun exists(path: FilePath): Boolean {
        // A null attribute result means the path is absent; an IOException from the lookup
        // propagates rather than returning false.
        return attributesOrNull(path) != null
    }

    @Throws(IOException::class)
    abstract fun openWriter(path: FilePath, flag: Boolean): DatadogDatabaseErrorHandler

    @Throws(IOException::class)
    abstract fun attributesOrNull(path: FilePath): ViewTrackingStrategy?

    @Throws(IOException::class)
    abstract fun openAppender(path: FilePath, flag: Boolean): DatadogDatabaseErrorHandler

    @Throws(IOException::class)
    abstract fun openHandle(path: FilePath): FileAccessHandle

    @Throws(IOException::class)
    abstract fun children(path: FilePath): List<FilePath>

    @Throws(IOException::class)
    abstract fun move(source: FilePath, target: FilePath)

    @Throws(IOException::class)
    abstract fun makeDirectory(path: FilePath, flag: Boolean)

    @Throws(IOException::class)
    abstract fun openReader(path: FilePath): FileInput

    @Throws(IOException::class)
    abstract fun remove(path: FilePath, flag: Boolean)

    class AsyncWriter : EventScheduler {
        // Set only by the injected constructor, which schedule relies on through !!.
        private var executor: Executor? = null
        @JvmField
        internal var target: TaskTarget? = null
        @JvmField
        var registry: TaskRegistry? = null
        @JvmField
        var store: TaskStore? = null
        @JvmField
        internal var guard: TaskGuard? = null

        private constructor()

        @Injected
        constructor(executor: Executor, target: TaskTarget, registry: TaskRegistry, store: TaskStore, guard: TaskGuard) {
            this.executor = executor
            this.target = target
            this.registry = registry
            this.store = store
            this.guard = guard
        }

        override fun schedule(source: EventContext, destSubchannel: EventEntry, channel: ScheduleCallback) {
            // The task receives this writer with the context, callback and entry, in that order,
            // which puts the callback before the entry unlike schedule's own parameters.
            executor!!.execute(SchedulerTasks.ScheduleTask(this, source, channel, destSubchannel))
        }

        companion object {
            @JvmField
            internal val logger: Logger = Logger.getLogger(EventRuntime::class.java.name)
        }
    }

    companion object {
        @JvmField
        val platformDefault: ViewAttributesProvider

        init {
            // The NIO-based provider is used only where java.nio.file is available.
            var provider: DefaultViewAttributesProvider
            try {
                // A ClassNotFoundException here selects the fallback provider.
                Class.forName("java.nio.file.Files")
                provider = RumWebViewClient()
            } catch (e: ClassNotFoundException) {
                provider = DefaultViewAttributesProvider()
            }
            platformDefault = provider
            // Runs during class initialization with the temp directory property; its result is not
            // kept.
            `TelemetryEventHandler$EventIdentity`.toFilePath(System.getProperty("java.io.tmpdir"), false)
            `TelemetryEventHandler$Companion`(`TelemetryEventHandler$Companion`::class.java.classLoader)
        }
    }
}
