package com.prirero.android.utils

import java.io.StringWriter
import java.io.Writer
import java.net.URLEncoder

import common.Logger as CrashLog
import o.Expression
import o.TemplateFunction

/**
 * Encodes special characters for use as a url parameter, example:
 * `{{#prirero.urlescape}}user+name@mail.example{{/prirero.urlescape}}` is rendered as
 * **user%2Bname%40mail.example**
 */
class UrlEscape: TemplateFunction {

    override fun execute(expression: Expression, context: Any, out: Writer) {

        val sb = StringBuilder()
        try {
            // render inner tags first
            val evalWriter = StringWriter()
            expression.render(evalWriter)
            // URLEncoder uses form encoding, so spaces become "+". On failure the builder stays
            // empty and an empty string is still written.
            sb.append(URLEncoder.encode(evalWriter.toString(), "UTF-8"))
        } catch (e: Exception) {
            CrashLog.log(RenderValues.TAG, "urlescape failed: " + e.message)
        }

        out.write(sb.toString())
    }
}
