package com.prirero.android.utils

import java.io.StringWriter
import java.io.Writer

import common.Logger as CrashLog
import o.Expression
import o.TemplateFunction
import o.render

/**
 * Simple less than evaluation. Renders TMPL1 if VAR1 < VAR2 holds for any of the values after VAR1,
 * TMPL2 otherwise.
 * {{#prirero.less_than}} VAR1 | VAR2 -> TMPL1 | TMPL2 {{/prirero.less_than}}
 * {{#prirero.less_than}}{{height.metric}} | 1.7 -> less than | more than {{/prirero.less_than}}
 */
class LessThan : TemplateFunction {
    override fun execute(expression: Expression, context: Any, out: Writer) {
        try {
            // parse
            val evalWriter = StringWriter()
            expression.render(evalWriter)
            // Text without "->" leaves no splits[1], so the outer catch logs and nothing is
            // written.
            val splits = evalWriter.toString().split("->").dropLastWhile { it.isEmpty() }
            val points = splits[0].split("|").dropLastWhile { it.isEmpty() }
            val logic = splits[1].split("|").dropLastWhile { it.isEmpty() }

            // rendered when a comparison holds
            val result = render(logic[0], this)

            // rendered when no comparison holds
            val otherwise = if (logic.size > 1) render(logic[1], this) else ""
            var matched = false
            // Index 0 is the left operand; with no value after it nothing is compared and the
            // otherwise branch is written.
            for (i in 1 until points.size) {
                val result1 = render(points[0], this)
                val result2 = render(points[i], this)
                try {
                    // Example: "1.65 | 2 | 1.7" matches at 2 and stops there.
                    if (result1.toFloat() < result2.toFloat()) {
                        matched = true
                        break
                    }
                } catch (e: NumberFormatException) {
                    // An unparsable value counts as no match and the loop goes on to the next one.
                    CrashLog.log(RenderValues.TAG, "Unable to parse number: $e")
                }
            }

            out.write(if (matched) result else otherwise)
        } catch (e: Exception) {
            CrashLog.log(RenderValues.TAG, " :: #prirero.less_than failed: unable to execute template from: " + expression)
        }
    }
}
