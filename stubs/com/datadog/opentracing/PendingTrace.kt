// Stand-in for Datadog's dd-trace-ot PendingTrace (com.datadog.opentracing.PendingTrace), which is not
// served here: keeps what is written to it in memory.
package com.datadog.opentracing

class PendingTrace {
    val written: MutableList<Any?> = mutableListOf()

    fun write(item: Any?) {
        written.add(item)
    }
}
