/*
 * Renders a section to text, reads it as whole epoch seconds and writes seconds back. With the
 * unified time zone flag on, the value is first moved from the event's zone offset to the device's
 * zone offset.
 */
package com.prirero.android.utils

import java.io.StringWriter
import java.io.Writer
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import common.CompiledTemplate
import common.TemplateEngine
import common.FeatureFlags
import app.AppDependencies

import org.joda.time.DateTimeZone

/**
 * Unified epoch seconds
 * When the setting is on, the epoch seconds are moved from the event's time zone
 * to the device's time zone
 */
internal class EpochSeconds : TemplateEngine.Helper {
    override fun read(f: CompiledTemplate.Section, a: Any?, writer: Writer) {
        val unixSecond = TimeUnit.SECONDS

        val temp = StringWriter()
        f.write(temp)

        // Text that is not a number or is outside Int range throws here, and nothing in this
        // method catches it.
        var epochMillis = unixSecond.toMillis(temp.toString().toInt().toLong())

        if (FeatureFlags.unifiedTimeZone().read()) {
            // A null or empty zone name falls back to Joda's default zone.
            val timezone = AppDependencies.spanEventMapper.event.timeZoneName.let { if (it.isNullOrEmpty()) DateTimeZone.getDefault() else DateTimeZone.forID(it) }
            // For example, with an event offset of +2h and a device offset of -5h, 7200 becomes
            // 7200 - 7200 - 18000 = -18000 seconds.
            val newMillis = epochMillis - timezone.getOffset(epochMillis)
            val local = DateTimeZone.forID(TimeZone.getDefault().id)
            epochMillis = newMillis + local.getOffset(newMillis)
        }

        writer.write(TimeUnit.MILLISECONDS.toSeconds(epochMillis).toString())
    }
}
