package com.prirero.android.utils

import java.io.StringWriter
import java.io.Writer

import common.Logger as CrashLog
import o.Expression
import o.TemplateFunction
import o.render

/**
 * Creates conditional blocks. Both sides of -> operator are rendered, thus
 * allowing nesting of tags.
 *
 * Note: Example with json array of size 2
 * {{#prirero.empty}} [0,1] -> empty | not empty {{/prirero.empty}}
 *
 * Note: Example with a json string with length more then 2
 * {{#prirero.empty}} \"event.cover\" -> element not found | has length {{/prirero.empty}}
 */
class Empty : TemplateFunction {
    override fun execute(expression: Expression, context: Any, out: Writer) {
        try {
            // Get logic parts
            val evalWriter = StringWriter()
            expression.render(evalWriter)
            // Missing "->" throws here and is logged, writing nothing.
            val splits = evalWriter.toString().split("->").dropLastWhile { it.isEmpty() }

            // do check
            val result = splits[0].trim()

            // get calculation
            // split to empty | not empty
            val logic = splits[1].split("|").dropLastWhile { it.isEmpty() }

            // render both branches
            val whenEmpty = render(logic[0], this)
            // With no second branch a non-empty value writes an empty string.
            val whenNotEmpty = if (logic.size > 1) render(logic[1], this) else ""

            // get correct render
            val notEmpty = !(result == "" || result == "[]" || result == "{}" || result == "null")

            out.write(if (notEmpty) whenNotEmpty else whenEmpty)
        } catch (e: Exception) {
            CrashLog.log(RenderValues.TAG, " :: #prirero.empty failed: " +
                    "unable to execute template from: " + expression)
        }

    }
}
