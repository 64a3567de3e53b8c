package com.prirero.android.utils

import java.io.StringWriter
import java.io.Writer

import common.Logger as AppLog
import common.CompiledTemplate
import common.TemplateEngine
import o.render

/**

 * The #prirero.greater_than lambda allows you to pass a value to a property
 * depending on a set of conditions.
 *
 * "a|b|c -> first|second" writes first when a is greater than any of b, c,
 * otherwise second (or nothing when it is missing).
 *
 */

internal class GreaterThan : TemplateEngine.Helper {

    /**
     * Pieces are split but not trimmed, so spaces around "->" and "|" reach
     * render. Input without "->" throws, is caught below, and writes nothing.
     */
    override fun read(unparsedString: CompiledTemplate.Section, arg: Any?, output: Writer) {
        try {
            val temp = StringWriter()
            unparsedString.write(temp)

            val splitdExpression1 = "->".toPattern().split(temp.toString())

            val conditions = "\\|".toPattern().split(splitdExpression1[0])
            val splitExpression2 = "\\|".toPattern().split(splitdExpression1[1])

            var final = render(
                splitExpression2[0], this)
            val defaultVal = when {
                splitExpression2.size > 1 -> render(splitExpression2[1],
                    this)
                else -> ""
            }

            var matched = false
            // Index 0 is the value under test. With no other condition the loop never runs and the
            // default is written.
            for (i in 1 until conditions.size) {
                val comparee = render(conditions[0], this)
                val comparator = render(conditions[i], this)
                try {
                    // Strictly greater, compared as floats. For "5|7|5" neither holds, so the
                    // default is written.
                    if ((comparee.toFloat() > comparator.toFloat())) {
                        matched = true
                        break
                    }
                } catch (e: NumberFormatException) {
                    // An unparseable pair is only logged. Later conditions are still tried.
                    AppLog.write(RenderValues.TAG, "Unable to parse number: $e")
                }

            }
            if (!matched) {
                final = defaultVal
            }

            output.write(final)
        } catch (e: Exception) {
            AppLog.write(RenderValues.TAG, " :: #prirero.greater_than failed: unable to execute template from: $unparsedString")
        }

    }
}
