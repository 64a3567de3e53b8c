package com.prirero.android.utils

import java.io.StringWriter
import java.io.Writer

import common.Logger as AppLog
import common.CompiledTemplate
import common.TemplateEngine
import o.render

/**
 *
 * The #prirero.less_than_or_equal_to lambda allows you to pass a value to a property
 * depending on a set of conditions.
 *
 * "a|b|c -> first|second" writes first when a is less than or equal to any of b, c,
 * otherwise second (or nothing when it is missing).
 *
 */

internal class LessThanOrEqualTo : TemplateEngine.Helper {
    /**
     * Pieces are split but not trimmed, so spaces around "->" and "|" reach
     * render. Input without "->" throws, is caught below, and writes nothing.
     */
    override fun read(fragment: CompiledTemplate.Section, arg: Any?, writer: Writer) {
        try {

            val temp = StringWriter()
            fragment.write(temp)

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
                    // Compared as floats, so "9" <= "10" holds. For "5|3|7", 5 <= 7 matches.
                    if (comparee.toFloat() <= comparator.toFloat()) {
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

            writer.write(final)
        } catch (e: Exception) {
            AppLog.write(RenderValues.TAG, " :: #prirero.less_than_or_equal_to failed: unable to execute template from: $fragment")
        }

    }
}
