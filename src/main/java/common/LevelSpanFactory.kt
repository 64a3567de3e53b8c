/*
 * Creates a VitalListener from the sample's frame timestamp and an integer level read from the
 * span properties.
 */
package common

import io.noties.markwon.core.CoreProps

class LevelSpanFactory : SpanProvider {
    override fun createSpan(sample: SpanConfiguration, statusFile: SpanProperties): Any {
        val time = sample.frameTimestamp
        val key = CoreProps.IconCompatParcelizer
        // A missing level throws an exception carrying the key's name, and a non-Int value fails
        // at the cast.
        val level = statusFile[key] ?: throw NullPointerException(key.name)
        return VitalListener(
            time,
            level as Int
        )
    }
}
