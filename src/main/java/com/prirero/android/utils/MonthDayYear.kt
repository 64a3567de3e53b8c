/*
 * Renders a section, reads it as epoch seconds and writes it as a month abbreviation, two-digit
 * day and four-digit year in the device's default time zone. Any failure is logged, and nothing is
 * written.
 */
package com.prirero.android.utils

import java.io.StringWriter
import java.io.Writer
import java.util.TimeZone

import common.Logger as AppLog
import common.CompiledTemplate
import common.TemplateEngine

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * Formats epoch seconds as "MMM dd, yyyy" in the device time zone
 */
internal class MonthDayYear : TemplateEngine.Helper {
    override fun read(expression: CompiledTemplate.Section, arg: Any?, writer: Writer) {
        try {
            val temp = StringWriter()
            expression.write(temp)

            // parseInt limits the input to Int range, and multiplying by 1000L makes the product a
            // Long. For example, 86400 gives Jan 02, 1970 in UTC.
            val localDateTime =
                DateTime(Integer.parseInt(temp.toString()) * 1000L, DateTimeZone.forID(TimeZone.getDefault().id))

            val outputFormat = DateTimeFormat.forPattern("MMM dd, yyyy")
            val outputText = outputFormat.print(localDateTime)
            writer.write(outputText)
        } catch (e: Exception) {
            AppLog.write(RenderValues.TAG, "monthdayyear failed: ${e.message}")
        }

    }
}
