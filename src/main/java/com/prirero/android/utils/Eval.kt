/*
 * Renders the inner expression, then renders that output again as a template, so tags produced by
 * the first pass are also expanded.
 */
package com.prirero.android.utils

import java.io.StringWriter
import java.io.Writer

import common.Logger as CrashLog
import o.Expression
import o.TemplateFunction
import o.render

/**
 * Renders the inner text again as a template against the current context:
 * {{#prirero.eval}} {{params.code}} {{/prirero.eval}}
 */
class Eval : TemplateFunction {
    override fun execute(expression: Expression, context: Any, out: Writer) {
        try {
            val evalWriter = StringWriter()
            expression.render(evalWriter)
            // The second pass renders against the context cast to a map and wrapped in
            // RenderValues. A context that is not a map fails the cast, and the exception is
            // logged with the expression.
            val evalResult = render(evalWriter.toString(), RenderValues(context as Map<String, *>))
            out.write(evalResult)
        } catch (e: Exception) {
            CrashLog.logError(RenderValues.TAG, " :: #prirero.eval failed: unable to execute template from: " + expression, e)
        }

    }
}
