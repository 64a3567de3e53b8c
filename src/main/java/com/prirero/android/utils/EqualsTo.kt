package com.prirero.android.utils

import java.io.StringWriter
import java.io.Writer

import common.Logger as CrashLog
import o.Expression
import o.TemplateFunction
import o.render

/**
 * Simple equals evaluation. Renders TMPL1 if VAR1 equals (ignoring case) every following value,
 * TMPL2 on the first value that differs.
 * {{#prirero.equals_to}} VAR1 | VAR2 | VAR3 -> TMPL1 | TMPL2 {{/prirero.equals_to}}
 * {{#prirero.equals_to}} {{user.lang}} | en -> Hi everyone! | Thanks for coming! {{/prirero.equals_to}}
 */
class EqualsTo : TemplateFunction {
    override fun execute(expression: Expression, context: Any, out: Writer) {
        try {
            // parse
            val evalWriter = StringWriter()
            expression.render(evalWriter)
            val splits = evalWriter.toString().split("->").dropLastWhile { it.isEmpty() }
            // Trailing empty pieces are kept here, so "a | a |" also compares against an empty
            // last piece.
            val points = splits[0].split("|")
            val logic = splits[1].split("|")

            // rendered when all values are equal
            var result = render(logic[0], this)

            // rendered on the first mismatch
            val otherwise = if (logic.size > 1) render(logic[1], this) else ""
            // With one value nothing is compared and result is written; the first mismatch
            // switches to otherwise and stops.
            for (i in 1 until points.size) {
                val result1 = render(points[0], this)
                val result2 = render(points[i], this)
                // Case is ignored, e.g. "EN | en | fr" matches en, then fr writes otherwise. A
                // null first value never mismatches.
                if (result1 != null && !result1.equals(result2, ignoreCase = true)) {
                    result = otherwise
                    break
                }
            }

            out.write(result)
        } catch (e: Exception) {
            CrashLog.log(RenderValues.TAG, " :: #prirero.equals_to failed: " +
                    "unable to execute template from: " + expression)
        }

    }
}
