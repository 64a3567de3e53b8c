/*
 * Formats a timestamp using a pattern given in the same expression as "pattern,seconds". Any
 * failure is reported to Logger and nothing is written.
 */
package com.prirero.android.utils

import java.io.StringWriter
import java.io.Writer
import java.util.Date

import common.Logger
import o.Expression
import o.TemplateFunction

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class DateFormatting: TemplateFunction {
    override fun execute(expression: Expression, context: Any, out: Writer) {

        try {
            val sw = StringWriter()
            expression.render(sw)

            val data = sw.toString()

            // split format and ts
            val values = data.split(",").dropLastWhile { it.isEmpty() }
            var format = values[0]
            // The last comma-separated piece is always read as the timestamp. A pattern that
            // itself contains commas is split apart here and rejoined below.
            val ts = values[values.size - 1].toLong()

            // add other formats
            if (values.size > 2) {
                // Rejoins the middle pieces. For example, "EEE, MMM dd,1700000000" splits into
                // three pieces, and the pattern is rebuilt as "EEE, MMM dd".
                for (i in 1..values.size - 2) {
                    format += "," + values[i]
                }
            }

            // get date
            val t = Date(ts * 1000)
            val eventFormat = DateTime(t)

            out.write(DateTimeFormat.forPattern(format).print(eventFormat))
        } catch (e: Exception) {
            Logger.report(e)
        }
    }
}
