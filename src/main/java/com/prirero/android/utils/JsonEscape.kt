/*
 * Escapes the rendered inner text so it can sit inside a JSON string literal; for example, a
 * double quote becomes \". Failures are logged and nothing is written.
 */
package com.prirero.android.utils

import java.io.StringWriter
import java.io.Writer

import common.Logger as CrashLog
import o.Expression
import o.TemplateFunction

import org.json.JSONObject

class JsonEscape : TemplateFunction {

    override fun execute(expression: Expression, context: Any, out: Writer) {
        try {
            val evalWriter = StringWriter()
            expression.render(evalWriter)
            val result = JSONObject.quote(evalWriter.toString()) // adds quotes at beginning & end
            // quote always returns at least the two surrounding quotes, so removing one character
            // from each end stays in range.
            out.write(result.substring(1, result.length - 1)) // remove unwanted quotes
        } catch (e: Exception) {
            CrashLog.log(RenderValues.TAG, "jsonescape failed with " + expression)
        }

    }
}
