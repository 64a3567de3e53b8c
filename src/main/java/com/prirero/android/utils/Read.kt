/*
 * Renders a section to text and writes whatever RenderValues.reader.read returns for it.
 */
package com.prirero.android.utils

import java.io.StringWriter
import java.io.Writer

import common.CompiledTemplate
import common.TemplateEngine

/**
 * Writes the fragment's text as read by RenderValues.reader.
 */
internal class Read : TemplateEngine.Helper {

    override fun read(f: CompiledTemplate.Section, arg: Any?, writer: Writer) {
        val temp = StringWriter()
        f.write(temp)

        val parsed = temp.toString()

        // Failures propagate to the caller because nothing here catches them.
        writer.write(RenderValues.reader.read(parsed))
    }
}
