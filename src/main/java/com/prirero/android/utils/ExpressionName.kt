/*
 * Writes the expression's own name rather than rendering its content.
 */
package com.prirero.android.utils

import java.io.Writer

import o.Expression
import o.TemplateFunction

class ExpressionName: TemplateFunction {
    override fun execute(expression: Expression, context: Any, out: Writer) {
        out.write(expression.name())
    }
}
