/*
 * Shifts a Unix-seconds timestamp so that, shown in the device's zone, it displays the wall-clock
 * time of the event's zone. The shift applies only when the unifiedTimeZone flag is on; otherwise
 * the seconds pass through unchanged.
 */
package com.prirero.android.utils

import java.io.StringWriter
import java.io.Writer
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import app.AppDependencies
import common.FeatureFlags
import o.Expression
import o.TemplateFunction

import org.joda.time.DateTimeZone

class ZoneAdjustedSeconds: TemplateFunction {
    override fun execute(expression: Expression, context: Any, out: Writer) {

        // Non-numeric input throws at toLong, and nothing in this method catches it.
        val seconds = StringWriter().apply {
            expression.render(this)
        }.toString().toLong()

        val seconds2Millis = TimeUnit.SECONDS.toMillis(seconds)

        val totalSeconds = if (FeatureFlags.unifiedTimeZone().read()) {
            val event = AppDependencies.spanEventMapper.event
            // add event time zone
            val withEventTimeZone = seconds2Millis + event.timeZoneName.let { if (it.isNullOrEmpty()) DateTimeZone.getDefault() else DateTimeZone.forID(it) }.getOffset(seconds2Millis)
            // remove user time zone
            withEventTimeZone - DateTimeZone.forID(TimeZone.getDefault().id).getOffset(withEventTimeZone)
        } else {
            // no need to adjust total seconds
            seconds2Millis
        }

        // For example, with the event zone at UTC+2 and the device at UTC+0, the output is 7200
        // seconds later than the input.
        out.write(TimeUnit.MILLISECONDS.toSeconds(totalSeconds).toString())
    }
}
