/*
 * Writes the rendered inner text without its final character, so "a,b," becomes "a,b". Empty text
 * yields an empty string.
 */
package com.prirero.android.utils

import android.text.TextUtils

import java.io.StringWriter
import java.io.Writer

import o.Expression
import o.TemplateFunction

class TrimLast : TemplateFunction {
    override fun execute(expression: Expression, context: Any, out: Writer) {
        val sw = StringWriter()
        expression.render(sw)
        val render = sw.toString()
        out.write(if (!TextUtils.isEmpty(render)) render.substring(0, render.length - 1) else "")
    }
}
