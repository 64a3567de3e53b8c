package com.prirero.android.utils

import java.io.StringWriter
import java.io.Writer

import common.Logger as AppLog
import common.CompiledTemplate
import common.TemplateEngine

/**
 * Writes the fragment's text as a boolean: "0" is false, "1" is true,
 * anything else goes through Boolean.valueOf.
 */
internal class JsonBoolean : TemplateEngine.Helper {

    /**
     * Boolean.valueOf gives true only for "true" in any letter case. "yes", " 1" or an empty
     * fragment all write "false".
     */
    override fun read(fragment: CompiledTemplate.Section, arg: Any?, writer: Writer) {
        try {
            val temp = StringWriter()
            fragment.write(temp)
            val rawValue = temp.toString()

            var realValue = false
            try {
                realValue = if (rawValue == "0") false else if (rawValue == "1") true else java.lang.Boolean.valueOf(rawValue)
            } catch (e: Exception) {
                // keeps false when the value can't be read
            }
            // Always writes "true" or "false", never the raw text.
            writer.write(realValue.toString())
        } catch (e: Exception) {
            AppLog.write(RenderValues.TAG, "jsonboolean failed with $fragment")

        }

    }
}
