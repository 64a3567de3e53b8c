/*
 * Renders a section, reads it as epoch seconds and writes the time in Joda's short time style in
 * the device's default zone.
 */
package com.prirero.android.utils

import java.io.StringWriter
import java.io.Writer
import java.util.TimeZone

import common.CompiledTemplate
import common.TemplateEngine

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * Formats epoch seconds as a short time in the device time zone
 */
internal class ShortTime : TemplateEngine.Helper {
    override fun read(expression: CompiledTemplate.Section, ctx: Any?, writer: Writer) {
        val temp = StringWriter()
        expression.write(temp)

        val parsed = temp.toString()
        // Long parsing accepts values past Int range. Non-numeric text throws, and nothing here
        // catches it.
        val localDateTime =
            DateTime((java.lang.Long.parseLong(parsed) * 1000), DateTimeZone.forID(TimeZone.getDefault().id))

        // The style's layout follows the default locale.
        val outputFormat = DateTimeFormat.shortTime()
        val outputText = outputFormat.print(localDateTime)
        writer.write(outputText)
    }
}
