/*
 * Disk cache that files each key under the SHA-256 hex of its UTF-8 bytes in an LruFileCache, and
 * wraps that cache's snapshots and editors in CacheStore types exposing two files per entry. The
 * wrappers turn snapshots into editors and back, each result wrapped again. The nested
 * HapticListener turns checkbox index events into haptic feedback on a view.
 */
package o

import android.view.HapticFeedbackConstants
import android.view.View
import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8

internal class HashedDiskCache(
    private val maxSize: Long,
    private val directory: FilePath,
    private val fileSystem: CacheFileSystem,
    cleanupDispatcher: CoroutineDispatcher,
) : CacheStore {

    private val cache = LruFileCache(fileSystem, directory, cleanupDispatcher, maxSize)

    override fun fileSystem(): CacheFileSystem = fileSystem

    override fun get(key: String): CacheStore.CacheSnapshot? =
        cache.get(key.hash())?.let { SnapshotWrapper(it) }

    override fun edit(key: String): CacheStore.CacheEditor? =
        cache.edit(key.hash())?.let { EditorWrapper(it) }

    /**
     * Hashing gives every key a fixed 64-character hex name whatever characters the key holds.
     */
    private fun String.hash(): String = encodeUtf8().sha256().hex()

    class HapticListener private constructor() : IndexListener {
        private lateinit var view: View

        // The only public constructor takes a view, so view is set before onIndex can run.
        constructor(view: View) : this() {
            this.view = view
        }

        override fun onIndex(index: Int) {
            // A checked index gives a long-press pulse and an unchecked one a text-handle-move
            // pulse; other indexes give none.
            if (SelectionEventType.matches(index, CheckboxEvents.checkedValue())) {
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            } else if (SelectionEventType.matches(index, CheckboxEvents.uncheckedValue())) {
                view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
            }
        }
    }

    internal class SnapshotWrapper(
        private val snapshot: LruFileCache.Snapshot,
    ) : CacheStore.CacheSnapshot {
        override val file0: FilePath get() = snapshot.file(0)

        override val file1: FilePath get() = snapshot.file(1)

        override fun edit(): CacheStore.CacheEditor? = snapshot.edit()?.let { EditorWrapper(it) }

        override fun close() {
            snapshot.close()
        }
    }

    internal class EditorWrapper(
        private val editor: LruFileCache.Editor,
    ) : CacheStore.CacheEditor {
        override val file0: FilePath get() = editor.file(0)

        override val file1: FilePath get() = editor.file(1)

        override fun snapshot(): CacheStore.CacheSnapshot? = editor.snapshot()?.let { SnapshotWrapper(it) }

        override fun close() {
            editor.close(false)
        }
    }
}
