/*
 * Holds bitmaps in memory within a byte limit: set measures each bitmap and stores it in an
 * EntryCache, get rebuilds a MemoryCache.Value from the stored entry, and trimMemory shrinks the
 * store under memory pressure.
 */
package o

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import coil.memory.MemoryCache

/** An in-memory bitmap cache that stores the bitmaps as [Bitmap] instances. */
public class BitmapCache(
    maxSize: Int,
    internal val removalListener: RemovalListener,
) : BitmapCacheStore {
    private val cache = EntryCache(maxSize, this)

    override fun get(key: MemoryCache.Key): MemoryCache.Value? =
        cache.get(key)?.let { MemoryCache.Value(it.bitmap, it.extras) }

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = bitmap.sizeInBytes()
        // A bitmap bigger than the whole limit is not stored; the old entry for its key is dropped
        // and the new bitmap goes straight to removalListener.
        if (size <= cache.maxSize()) {
            cache.put(key, Entry(bitmap, extras, size))
        } else {
            cache.remove(key)
            removalListener.onRemoved(key, bitmap, extras, size)
        }
    }

    override fun trimMemory(level: Int) {
        when {
            level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> cache.evictAll()
            level in
                ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW until ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> cache.trimToSize(cache.size() / 2)
        }
    }

    internal class Entry(
        val bitmap: Bitmap,
        val extras: Map<String, Any>,
        val size: Int,
    )
}
