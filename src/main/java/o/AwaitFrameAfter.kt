package o

import coil.memory.MemoryCache

/**
 * Waits for an event whose time is at least 40 after the time of [previous].
 */
suspend fun EventScope.awaitFrameAfter(previous: MemoryCache.Key.AudioAttributesCompatParcelizer): MemoryCache.Key.AudioAttributesCompatParcelizer {
    val previousTime = previous.RatingCompat
    prepare()

    // With a previous time of 100, events are skipped until one at 140 or later arrives.
    val targetTime = previousTime + 40
    var frame: MemoryCache.Key.AudioAttributesCompatParcelizer
    do {
        frame = FrameWaiting.awaitFrame(this)
    } while (frame.RatingCompat < (targetTime))
    return frame
}
