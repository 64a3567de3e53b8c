/*
 * Converts a Unix-seconds timestamp to the seconds of midnight at the start of that day, in the
 * device's default time zone. Parse and zone errors are logged and produce no output.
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

class DayStartTimestamp: TemplateFunction {
    override fun execute(expression: Expression, context: Any, out: Writer) {

        try {
            val sw = StringWriter()
            expression.render(sw)
            // toInt limits the input to the Int range; a larger value throws and is logged.
            val ts = sw.toString().toInt()

            val dateTimeMillis = DateTime(ts.toLong() * 1000,
                    DateTimeZone.forID(TimeZone.getDefault().id))
                    .withTimeAtStartOfDay()
                    .millis

            // Dividing by 1000 drops the milliseconds, and toInt keeps the result in the same
            // range as the input.
            val result = (dateTimeMillis / 1000).toInt() // millis to seconds

            out.write(result.toString())
        } catch (e: Exception) {
            CrashLog.log(RenderValues.TAG, "daystartts failed: " + e.message)
        }

    }

}
