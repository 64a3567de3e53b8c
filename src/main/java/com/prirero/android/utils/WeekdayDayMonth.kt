/*
 * Formats a Unix-seconds timestamp as short weekday, month and two-digit day, such as "Tue, Nov
 * 14", in the device's default time zone. Failures are logged and nothing is written.
 */
package com.prirero.android.utils

import java.io.StringWriter
import java.io.Writer
import java.util.TimeZone

import common.Logger as CrashLog
import o.Expression
import o.TemplateFunction

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class WeekdayDayMonth: TemplateFunction {
    override fun execute(expression: Expression, context: Any, out: Writer) {
        try {
            val sw = StringWriter()
            expression.render(sw)
            // Multiplying by 1000L makes the product a Long, so it cannot overflow Int. Input
            // outside the Int range throws at toInt and is logged.
            val ts = sw.toString().toInt() * 1000L

            val eventFormat = DateTime(ts,
                    DateTimeZone.forID(TimeZone.getDefault().id))

            out.write(DateTimeFormat.forPattern("EEE, MMM dd").print(eventFormat))
        } catch (e: Exception) {
            CrashLog.log(RenderValues.TAG, "weekdaydaymonth failed: " + e.message)
        }

    }

}
