package o

@Suppress("PropertyName", "UNCHECKED_CAST")
class KeyframeSequence<V : Vector>(
    private val keyframes: Map<Int, Pair<V, Easing>>,
    private val durationMillis: Int,
    @Suppress("UNUSED_PARAMETER") delayMillis: Int
) : Interpolator<V> {

    override fun isInfinite(): Boolean = false
    override fun getDurationMillis(): Int = durationMillis

    // The delay passed to the constructor is not used; playback starts without delay
    override fun getDelayMillis(): Int = 0

    override fun getValueFromNanos(playTimeNanos: Long, start: V, end: V, startVelocity: V): V {
        // Play time is cut from nanoseconds to whole milliseconds, then clamped to
        // 0..durationMillis, so 1_999_999 ns reads as 1 ms.
        val normalizedPlayTime = (playTimeNanos / 1_000_000L - getDelayMillis()).coerceIn(0, getDurationMillis().toLong()).toInt()
        // An exact keyframe hit wins before the start and end checks, so a keyframe at 0 or at
        // durationMillis replaces start or end.
        if (keyframes.containsKey(normalizedPlayTime)) return keyframes.getValue(normalizedPlayTime).first
        if (normalizedPlayTime >= durationMillis) return end
        if (normalizedPlayTime <= 0) return start

        var fromFrame = start

        // Frame we animate to is the end, unless a keyframe lies between the play time and the end
        var toFrame = end

        // Default easing, replaced by the easing of the keyframe we animate from
        var easing = EasingDefaults.default()

        // Time we start animating from is the start frame time
        var fromTime = 0

        // Time we fully animate to is the end. This will change if we find a keyframe in between
        // time and the end
        var toTime = durationMillis

        // Keeps the latest keyframe before the play time as the source and the earliest one after
        // it as the target. The map order does not matter. Example: keyframes at 100 and 300, time
        // 200 gives a raw fraction of (200-100)/(300-100) = 0.5.
        keyframes.forEach { (keyframeTime, keyframeValueEasingPair) ->
            if (normalizedPlayTime > keyframeTime && keyframeTime >= fromTime) {
                fromFrame = keyframeValueEasingPair.first
                easing = keyframeValueEasingPair.second
                fromTime = keyframeTime
            } else if (normalizedPlayTime < keyframeTime && keyframeTime <= toTime) {
                toFrame = keyframeValueEasingPair.first
                toTime = keyframeTime
            }
        }

        // fromTime < normalizedPlayTime < toTime holds here, so the divisor is never zero.
        val normalizedFraction = easing.transform((normalizedPlayTime - fromTime).toFloat() / (toTime - fromTime))

        // tempA is reused, so the returned vector is overwritten by the next call.
        initTemps(start)

        fromFrame.forEachIndexed { index, from ->
            val to = toFrame[index]
            tempA[index] = lerp(from, to, normalizedFraction)
        }
        return tempA
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, start: V, end: V, startVelocity: V): V {
        val normalizedPlayTime = (playTimeNanos / 1_000_000L - getDelayMillis())
            .coerceIn(0, durationMillis.toLong())
        return if (normalizedPlayTime <= 0) startVelocity else {
            // Uses the values one millisecond apart; the factor 1000 turns the per-millisecond
            // change into a per-second rate.
            val v1 = getValueAt(normalizedPlayTime - 1, start, end, startVelocity)
            val v2 = getValueAt(normalizedPlayTime, start, end, startVelocity)
            initTemps(start)
            v1.forEachIndexed { index, from ->
                val to = v2[index]
                tempB[index] = (to - from) * 1000f
            }
            tempB
        }
    }

    private lateinit var tempA: V
    private lateinit var tempB: V

    /**
     * Buffers are copied once from the first start vector, and later vectors are indexed against
     * them.
     */
    private fun initTemps(start: V) {
        if (!::tempA.isInitialized) {
            tempA = start.copy() as V
            tempB = start.copy() as V
        }
    }
}
