/*
 * Looks up a dotted path such as "a.b.c" in the context map and writes the value found, serialized
 * to JSON by the shared mapper. If nothing is found, it writes an empty string.
 */
package com.prirero.android.utils

import java.io.StringWriter
import java.io.Writer

import common.Logger as CrashLog
import o.Expression
import o.TemplateFunction

class ToJson : TemplateFunction {
    override fun execute(expression: Expression, context: Any, out: Writer) {
        val objectMapper = ObjectMapperFactory.mapper()

        val sw = StringWriter()
        expression.render(sw)

        val dataMap = sw.toString()
        // confObj holds the map the next key is looked up in. If the context itself is not a map,
        // value stays null and the output is empty.
        var confObj: Any = context
        // last value looked up along the dotted path
        var value: Any? = null

        try {
            // A non-Map value ends the walk, so any further key leaves value null.
            for (key in dataMap.split(".").dropLastWhile { it.isEmpty() }) {
                if (confObj is Map<*, *>) {
                    // An absent key gives null, which is not a map, so the rest of the path also
                    // resolves to null.
                    value = (confObj as Map<String, Any>)[key]
                    if (value is Map<*, *>) {
                        confObj = value
                    } else {
                        confObj = Unit
                    }
                } else {
                    value = null
                }
            }

            // Lookup and serialization errors are logged together with the path, and nothing is
            // written.
            val evalResult = if (value != null) objectMapper.writeValueAsString(value) else ""
            out.write(evalResult)
        } catch (e: Exception) {
            CrashLog.log(RenderValues.TAG, "tojson failed fetching $dataMap with error: " + e.message)
        }
    }
}
