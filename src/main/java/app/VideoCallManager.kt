/*
 * Manages one video call: it holds the session's identifiers and flags, the local publisher and
 * the subscribers as state flows, and combines those flows into the tiles the call screen shows.
 * Audio levels from the publisher go to the general listeners. Audio levels from a subscriber go
 * to that subscriber's own listener, and they also reorder subscriberOrder so that audible
 * subscribers lead. A collector started in init keeps subscriberStates in step with the
 * subscribers, and each ParticipantState passes its changes on to its subscriber's listener.
 * Session signals arrive through AudioHandlerCompat and act only on the manager's own connection.
 * The nested DiskCacheWrapper is a Glide disk cache over a lazily opened DiskLruCache, with one
 * write lock per key.
 */
package app

import android.util.Log
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Subscriber
import com.opentok.android.SubscriberKit
import com.prirero.android.appscripts.AppScriptsExecutor
import core.EventRepository
import o.UnsubscribeStreamTask
import o.VideoCallItem as VideoTile
import com.bumptech.glide.disklrucache.DiskLruCache
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.SingleLiveEvent as LiveEvent

/**
 * The private constructor is reached only through the no-argument constructor below. That
 * constructor takes its dependencies from AppDependencies and uses Dispatchers.IO. The scope runs
 * the init collector, the hang-up and the signal handlers.
 */
class VideoCallManager private constructor(
    val callRepository: EventRepository,
    val appScriptsExecutor: AppScriptsExecutor,
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
) {

    /**
     * Written by setAudioEnabled, together with the publisher's publishAudio flag.
     */
    var audioEnabled = false
    internal var token: String? = null
    var sessionId: String? = null
    private var apiKey: String? = null
    var session: Session? = null
    var conversationId: String? = null
    var isEmbedEnabled = false
    var embedUrl: String? = null
    /** The event the call was joined in (PublishStreamTask): the user's own tile names its user, also once another event opens. */
    internal var callEvent: com.prirero.android.domain.data.model.PrireRoEvent? = null
    /** The join under way (SessionEventHandler.onConnected), or to come once the session connects: a hang-up ends it, so nothing is published after. */
    internal var joinJob: Job? = null

    /** Each subscriber's video and audio state, kept in step with the subscribers (see init). */
    val subscriberStates = mutableMapOf<SubscriberKit, ParticipantState>()

    /**
     * Listeners for the local user: every one receives the publisher's volume, mute and audio
     * changes. audioHandler is always the first entry, added in init.
     */
    val listeners = mutableListOf<Listener>()
    /**
     * Holds at most one listener per subscriber, since a later addListener for the same subscriber
     * replaces the earlier one. Only subscriber volume and ParticipantState changes reach these.
     */
    private val listenerBySubscriber = mutableMapOf<Subscriber, Listener>()

    /**
     * Built with no replay and no buffer. emit therefore suspends until every collector has taken
     * the event, and an event emitted while nothing collects is dropped.
     */
    internal val events: MutableSharedFlow<SessionEvent> = MutableSharedFlow()
    internal val eventFlow: SharedFlow<SessionEvent> = events.asSharedFlow()
    internal val subscriberNames: MutableStateFlow<Map<Subscriber, Pair<String, String>>> =
        MutableStateFlow(LinkedHashMap())
    val subscriberNamesFlow: StateFlow<Map<Subscriber, Pair<String, String>>> = subscriberNames.asStateFlow()
    internal val publisherState: MutableStateFlow<Publisher?> = MutableStateFlow(null)
    val publisherFlow: StateFlow<Publisher?> = publisherState.asStateFlow()
    internal val subscribersState: MutableStateFlow<List<Subscriber>> = MutableStateFlow(ArrayList())
    val subscribersFlow: StateFlow<List<Subscriber>> = subscribersState.asStateFlow()

    internal val liveEvent = LiveEvent<Void>()

    /**
     * Recomputed whenever either flow emits. The combine transform may suspend, which lets
     * lookupParticipant run inside it. With a publisher and no subscribers it yields one tile for
     * the local user. With no publisher and no subscribers it yields an empty list.
     */
    internal val tiles: Flow<List<VideoTile>> = subscribersFlow.combine(publisherFlow) { readers, writer ->
        val list = mutableListOf<VideoTile>()

        if (writer != null && readers.isEmpty()) {
            list += VideoTile(
                userId = currentUserId(),
                userName = currentUserName()
            )
        } else {
            // Example with four subscribers: self (fakeId 0), s0, s1, s2, self (fakeId 3), s3,
            // which makes six tiles. Each self tile carries its subscriber index as fakeId, so the
            // copies differ.
            readers.forEachIndexed { index, subscriber ->
                // The local user's tile opens every group of three subscribers.
                if (index % 3 == 0) {
                    list += VideoTile(
                        userId = currentUserId(),
                        userName = currentUserName(),
                        fakeId = index
                    )
                }
                // The participant's user id and full name come from its connection's metadata.
                val (userId, fullName) = lookupParticipant(subscriber)
                list += VideoTile(
                    userId = userId,
                    userName = fullName,
                    readers[index]
                )
            }
        }

        list
    }

    /**
     * Subscribers ordered by how recently they were audible, with the latest first. Only the
     * subscriber level callback adds entries, so a subscriber that never reports a non-zero level
     * is never listed.
     */
    val subscriberOrder = mutableListOf<Subscriber>()

    val audioHandler = AudioHandler(this)

    /**
     * Levels pass on only while the publisher's stream exists and has audio. A null stream stops
     * them.
     */
    internal val levelListener = PublisherKit.AudioLevelListener { publisherKit, audioLevel ->
        if (publisherKit.stream?.hasAudio() == true) {
            listeners.forEach { it.onVolumeChanged(audioLevel) }
        }
    }

    /**
     * Removing the subscriber first keeps it in the list at most once. Example: with [A, B], B at
     * 0.4 gives [B, A]; A then at 0 gives [B]. A stream without audio also leaves its subscriber
     * removed.
     */
    internal val subscriberLevelListener = SubscriberKit.AudioLevelListener { subscriber, audioLevel ->
        subscriberOrder.remove(subscriber)
        if (subscriber.stream?.hasAudio() == true) {
            // A subscriber that is currently audible moves to the front.
            if (audioLevel != 0f) {
                subscriberOrder.add(0, subscriber as Subscriber)
            }

            // Only the subscriber's own listener is told; the general listeners never receive
            // subscriber levels.
            listenerBySubscriber[subscriber]?.onVolumeChanged(audioLevel)
        }
    }

    internal val streamHandler = o.StreamAudioListener(this)

    internal val videoListener = core.VideoStateListener(this)

    internal val audioHandlerCompat = AudioHandlerCompat(this)

    init {
        listeners += audioHandler
        scope.launch {
            subscribersFlow.collect { subscribers ->
                subscriberStates.keys.retainAll(subscribers.toSet())
                subscribers.forEach {
                    subscriberStates.getOrPut(it) { ParticipantState(it, it.stream.hasVideo(), it.stream.hasAudio()) }
                }
            }
        }
    }

    /** Drops the subscriber of a stream that left the session (it no longer counts as a speaker). */
    suspend fun unsubscribe(stream: com.opentok.android.Stream, session: Session) {
        // The subscriber is matched by stream equality. If none matches, only the task runs.
        subscribersFlow.value.firstOrNull { it.stream == stream }?.let { subscriberOrder.remove(it) }
        UnsubscribeStreamTask(this, stream, session)()
    }

    /** Leaves the call: the session closes in the app's scope (CloseSession), past the screen's end. */
    fun hangUpBlock() {
        joinJob?.cancel()
        scope.launch { videocall.CloseSession(this@VideoCallManager)() }
    }

    /** Turns the user's microphone on or off and tells the listeners. */
    @JvmName("switchAudio")
    fun setAudioEnabled(enabled: Boolean) {
        audioEnabled = enabled
        // With no publisher yet, only the flag and the listeners change.
        publisherFlow.value?.publishAudio = enabled
        listeners.forEach { it.onAudioEnabled(enabled) }
    }

    constructor() : this(
        AppDependencies.spanEventMapper,
        AppDependencies.appScriptsExecutor,
        AppDependencies.scope,
        Dispatchers.IO
    )

    /**
     * A null subscriber adds to the general list, which does not prevent duplicates.
     */
    fun addListener(listener: Listener, subscriber: Subscriber?) {
        if (subscriber != null) {
            listenerBySubscriber[subscriber] = listener
        } else {
            listeners += listener
        }
    }

    /**
     * Removes the first match from the general list. Only when it is not there does it search the
     * per-subscriber map, removing every entry that holds this listener.
     */
    fun removeListener(listener: Listener) {
        if (!listeners.remove(listener)) {
            val iterator = listenerBySubscriber.entries.iterator()
            while (iterator.hasNext()) {
                if (listener == iterator.next().value) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * audioHandler, always first, turns the microphone off on true. On false it does nothing.
     */
    fun notifyMuted(muted: Boolean) {
        for (listener in listeners) {
            listener.onMuted(muted)
        }
    }

    /** The participant's (id, name) from its connection's metadata, kept in subscriberNames (AddSubscriber). */
    private suspend fun lookupParticipant(subscriber: Subscriber): Pair<String, String> =
        videocall.AddSubscriber(subscriber, this)()

    /**
     * Prefers the event the call was joined in. Null name parts are dropped: a first name alone
     * gives just that name, and both null give an empty string.
     */
    private fun currentUserName(): String =
        (callEvent ?: callRepository.event).let { listOfNotNull(it.userFirstName, it.userLastName).joinToString(" ") }

    /**
     * A null pid gives an empty string.
     */
    private fun currentUserId(): String =
        (callEvent ?: callRepository.event).pid.orEmpty()

    companion object {
        // Returns the manager's own map rather than a copy, so later changes show through.
        @JvmStatic
        fun subscriberMap(manager: VideoCallManager): Map<SubscriberKit, ParticipantState> = manager.subscriberStates

        @JvmStatic
        fun onSignalReceived(session: Session, manager: VideoCallManager, receivedSession: Session, type: String?) {
            if (session.connection.connectionId == receivedSession.connection.connectionId && type != null) {
                when (type) {
                    "forceMute" -> manager.scope.launch { videocall.EmitStopped(manager)() }
                    "kickout" -> manager.scope.launch { videocall.EmitEnded(manager)() }
                    "askUnmute" -> manager.scope.launch { videocall.EmitStarted(manager)() }
                }
            }
        }
    }

    /**
     * onVideoEnabledChanged has an empty default, so only listeners that show video state need to
     * override it.
     */
    interface Listener {
        fun onVolumeChanged(audioLevel: Float)
        fun onMuted(muted: Boolean)
        fun onAudioEnabled(enabled: Boolean)
        fun onVideoEnabledChanged(enabled: Boolean) {}
    }

    /** Mutes the user's microphone when the call mutes the user (notifyMuted). */
    class AudioHandler(private val manager: VideoCallManager) : Listener {
        override fun onVolumeChanged(audioLevel: Float) = Unit
        override fun onMuted(muted: Boolean) {
            if (muted) manager.setAudioEnabled(false)
        }
        override fun onAudioEnabled(enabled: Boolean) = Unit
    }

    /**
     * A subscriber's video and audio state; StreamAudioListener sets its audio, VideoStateListener its video. Each
     * change goes on to the subscriber's listener (its tile), which shows it.
     */
    inner class ParticipantState(private val subscriber: Subscriber, isVideoEnabled: Boolean, private var audioEnabled: Boolean) {
        /**
         * The setter notifies on every assignment, including one that leaves the value unchanged.
         */
        var isVideoEnabled = isVideoEnabled
            set(value) {
                field = value
                listenerBySubscriber[subscriber]?.onVideoEnabledChanged(value)
            }

        fun setAudioEnabled(enabled: Boolean) {
            audioEnabled = enabled
            listenerBySubscriber[subscriber]?.onAudioEnabled(enabled)
        }
    }

    /** The session's signals (forceMute, kickout, askUnmute) for this manager. */
    class AudioHandlerCompat(private val manager: VideoCallManager) : Session.SignalListener {
        override fun onSignalReceived(session: Session, type: String?, data: String?, connection: com.opentok.android.Connection?) {
            // Does nothing while the manager has no session.
            onSignalReceived(manager.session ?: return, manager, session, type)
        }
    }

    /** What the call screen shows for the session's signals (askUnmute, kickout, forceMute). */
    enum class Event { UNMUTE, KICKED_OUT, MUTED }

    /**
     * The private constructor limits the subclasses to the three nested objects.
     */
    abstract class SessionEvent private constructor() {
        object AskUnmute : SessionEvent()

        object ForceMute : SessionEvent()

        object Kickout : SessionEvent()
    }

    /**
     * Reached through the deprecated two-argument constructor, which stores the directory and
     * size. The cache opens on first use, with app version 1 and one value per entry, so every
     * entry is the file at index 0.
     */
    class DiskCacheWrapper private constructor() : DiskCache {
        /** Lazily initialized. */  private var diskLruCache: DiskLruCache? = null
        private val locker = Locker()

        private var directory: File? = null
        private var maxSize: Long = 0

        @Synchronized
        @Throws(IOException::class)
        private fun getDiskCache(): DiskLruCache {
            // Synchronized on the wrapper, so the check and the assignment cannot interleave and
            // only one open happens. An IOException from open reaches the caller.
            var cacheDir: DiskLruCache? = diskLruCache
            if (cacheDir == null) {
                cacheDir = DiskLruCache.open(directory, 1, 1, maxSize)
                diskLruCache = cacheDir
            }
            return cacheDir
        }

        private val keyGenerator: SafeKeyGenerator = SafeKeyGenerator()

        @Deprecated("")
        constructor(directory: File, maxSize: Long) : this() {
            this.directory = directory
            this.maxSize = maxSize
        }

        /**
         * The Key becomes a safe string key. Any IOException leaves the result null.
         */
        override fun get(key: Key): File? {
            val safeKey = keyGenerator.getSafeKey(key)
            var result: File? = null
            try {
                val diskCache = getDiskCache()
                val value = diskCache.get(safeKey)
                if (value != null) {
                    result = value.getFile(0)
                }
            } catch (e: IOException) {
                Log.isLoggable(TAG, Log.WARN)
            }
            return result
        }

        /**
         * Two levels of locking. The locker's monitor guards the key-to-lock map and its counts,
         * while each key's ReentrantLock serializes writers of that key only, so different keys
         * write in parallel.
         */
        override fun put(key: Key, writer: DiskCache.Writer) {
            val safeKey = keyGenerator.getSafeKey(key)
            val writeLock = synchronized(locker) {
                var lock = locker.locks[safeKey]
                if (lock == null) {
                    lock = locker.pool.obtain()
                    locker.locks[safeKey] = lock
                }
                lock.interestedThreads++
                lock
            }
            // Taken outside synchronized(locker), so a thread waiting on one key does not hold up
            // the bookkeeping for other keys.
            writeLock.lock.lock()
            try {
                try {
                    // Another thread may have written the entry while this one waited for the lock.
                    val diskCache = getDiskCache()
                    val current = diskCache.get(safeKey)
                    if (current != null) {
                        return
                    }

                    // With the per-key lock held, a null editor means a second edit is open for
                    // the same key, which is treated as an error.
                    val editor = diskCache.edit(safeKey)
                        ?: throw IllegalStateException(
                            "Had two simultaneous puts for: $safeKey"
                        )
                    try {
                        val file = editor.getFile(0)
                        // When write returns false nothing is committed, and abortUnlessCommitted
                        // in the finally discards the partial file.
                        if (writer.write(file)) {
                            editor.commit()
                        }
                    } finally {
                        editor.abortUnlessCommitted()
                    }
                } catch (e: IOException) {
                }
            } finally {
                // Runs on the early return, on errors and on success, so every count taken above
                // is given back exactly once.
                locker.release(safeKey)
            }
        }

        /**
         * An IOException is swallowed, so a failed delete is silent.
         */
        override fun delete(key: Key) {
            try {
                getDiskCache().remove(keyGenerator.getSafeKey(key))
            } catch (e: IOException) {
            }
        }

        /**
         * Synchronized with getDiskCache, so no open can interleave. The reference is cleared even
         * on failure, so the next use reopens the cache.
         */
        @Synchronized
        override fun clear() {
            try {
                getDiskCache().delete()
            } catch (e: IOException) {
            } finally {
                diskLruCache = null
            }
        }

        /** One lock a key, shared by the threads writing that key; pooled once no thread wants it. */
        private class Locker {
            class WriteLock {
                val lock = java.util.concurrent.locks.ReentrantLock()
                /**
                 * Counts the thread holding the lock plus the threads waiting for it.
                 */
                var interestedThreads = 0
            }

            class Pool {
                private val free = ArrayDeque<WriteLock>()
                fun obtain(): WriteLock = synchronized(free) { free.removeFirstOrNull() } ?: WriteLock()
                /**
                 * Keeps at most ten free locks; any beyond that are left to the garbage collector.
                 */
                fun offer(lock: WriteLock) = synchronized(free) { if (free.size < 10) free.addLast(lock) }
            }

            val locks = HashMap<String, WriteLock>()
            val pool = Pool()

            /**
             * getValue throws when the key has no entry, so release must follow the increment made
             * in put. Example: two writers of one key raise the count to 2. The first release
             * drops it to 1 and the lock stays mapped; the second drops it to 0, so the lock is
             * removed and pooled before it is unlocked.
             */
            fun release(key: String) {
                val lock = synchronized(this) {
                    val lock = locks.getValue(key)
                    lock.interestedThreads--
                    if (lock.interestedThreads == 0) {
                        locks.remove(key)
                        pool.offer(lock)
                    }
                    lock
                }
                lock.lock.unlock()
            }
        }

        companion object {
            private const val TAG = "DiskLruCacheWrapper"
        }
    }
}
