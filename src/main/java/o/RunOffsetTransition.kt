package o

import coil.memory.MemoryCache

/**
 * Invokes [function] with [offsetDelta] and a [FloatBits] made from [event].
 */
internal suspend fun runOffsetTransition(
    function: suspend (OffsetScope, FloatBits) -> Unit,
    offsetDelta: OffsetDelta,
    event: MemoryCache.Key.AudioAttributesCompatParcelizer
) {
    // The FloatBits is built from the IconCompatParcelizer field of event.
    function(offsetDelta, FloatBits.fromBits(event.IconCompatParcelizer))
}
