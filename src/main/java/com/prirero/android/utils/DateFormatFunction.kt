/*
 * Renders the inner expression as Unix seconds and writes it formatted in the device's default
 * time zone, using the pattern from RenderValues.dateTimePattern().
 */
package com.prirero.android.utils

import java.io.StringWriter
import java.io.Writer
import java.util.TimeZone

import o.Expression
import o.TemplateFunction

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class DateFormatFunction: TemplateFunction {
    override fun execute(expression: Expression, context: Any, out: Writer) {

        val valueWriter = StringWriter()
        expression.render(valueWriter)
        // Seconds become milliseconds for Joda, so "1700000000" becomes 1700000000000. Non-numeric
        // text throws here, and nothing in this method catches it.
        val eventValue = valueWriter.toString().toLong() * 1000
        val dateTime = DateTime(eventValue,
                DateTimeZone.forID(TimeZone.getDefault().id))

        val lang = RenderValues.dateTimePattern()

        out.write(DateTimeFormat.forPattern(lang).print(dateTime))
    }
}
