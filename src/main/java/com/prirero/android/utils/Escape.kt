/*
 * Renders the inner expression and writes it through RenderValues.escaper. Exceptions from
 * rendering or escaping are not caught here.
 */
package com.prirero.android.utils

import java.io.StringWriter
import java.io.Writer

import o.Expression
import o.TemplateFunction

class Escape : TemplateFunction {
    override fun execute(expression: Expression, context: Any, out: Writer) {
        val sw = StringWriter()
        expression.render(sw)
        val render = sw.toString()
        out.write(RenderValues.escaper.escape(render))
    }
}
