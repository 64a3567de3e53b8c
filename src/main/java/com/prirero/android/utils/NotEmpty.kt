package com.prirero.android.utils

import java.io.StringWriter
import java.io.Writer

import common.Logger as AppLog
import common.CompiledTemplate
import common.TemplateEngine
import o.render

/**
 * "value -> first|second" writes first when value is not empty, "[]", "{}" or "null",
 * otherwise second (or nothing when it is missing).
 */
internal class NotEmpty : TemplateEngine.Helper {
    /**
     * Both outputs are resolved before the check.
     */
    override fun read(expression: CompiledTemplate.Section, id: Any?, writer: Writer) {
        try {
            val temp = StringWriter()
            expression.write(temp)
            val splitdExpression1 = "->".toPattern().split(temp.toString())

            // The left side is compared as written after trimming, and is not resolved.
            val comparison = splitdExpression1[0].trim()
            // Input without "->" throws, is caught below, and writes nothing.
            val splitExpression2 = "\\|".toPattern().split(splitdExpression1[1])

            val final = render(
                splitExpression2[0], this)
            val defaultVal =
                when {
                    splitExpression2.size > 1 -> render(splitExpression2[1], this)
                    else -> ""
                }

            writer.write(when {
                // Any other text, including "0" or "false", counts as not empty.
                comparison == null || "" == comparison || "[]" == comparison || "{}" == comparison || "null" == comparison -> defaultVal
                else -> final
            })
        } catch (e: Exception) {
            AppLog.write(RenderValues.TAG, " :: #prirero.notempty failed: unable to execute template from: $expression")
        }

    }
}
