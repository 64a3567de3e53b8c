/*
 * Renders the inner expression and decodes it as UTF-8 URL form data, so "%40" becomes "@" and "+"
 * becomes a space.
 */
package com.prirero.android.utils

import java.io.StringWriter
import java.io.Writer
import java.net.URLDecoder

import common.Logger as CrashLog
import o.Expression
import o.TemplateFunction

class UrlDecode: TemplateFunction {

    override fun execute(expression: Expression, context: Any, out: Writer) {
        val sb = StringBuilder()
        try {
            // render inner tags first
            val evalWriter = StringWriter()
            expression.render(evalWriter)
            sb.append(URLDecoder.decode(evalWriter.toString(), "UTF-8"))
        } catch (e: Exception) {
            CrashLog.log(RenderValues.TAG, "urlescape failed: " + e.message)
        }

        // If decoding fails, the builder stays empty, so an empty string is still written.
        out.write(sb.toString())
    }
}
