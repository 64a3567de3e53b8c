/*
 * Size-bounded store of bitmap entries that weighs each by its recorded byte size and passes every
 * entry SizedCache reports as removed to the owning BitmapCache's removalListener.
 */
package o

import coil.memory.MemoryCache

internal class EntryCache(
    maxSize: Int,
    private val owner: BitmapCache,
) : SizedCache<MemoryCache.Key, BitmapCache.Entry>(maxSize) {
    override fun sizeOf(key: MemoryCache.Key, value: BitmapCache.Entry): Int = value.size

    override fun entryRemoved(
        evicted: Boolean,
        key: MemoryCache.Key,
        oldValue: BitmapCache.Entry,
        newValue: BitmapCache.Entry?,
    ) {
        owner.removalListener.onRemoved(key, oldValue.bitmap, oldValue.extras, oldValue.size)
    }
}
