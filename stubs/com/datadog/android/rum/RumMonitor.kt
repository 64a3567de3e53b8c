// Stand-in for the Datadog Android SDK 1.x (com.datadog.android.rum.RumMonitor), which is not served
// here: the monitor keeps the views it is told of in memory (tests read them) and sends nothing.
package com.datadog.android.rum

interface RumMonitor {

    fun startView(key: Any, name: String, attributes: Map<String, Any?> = emptyMap())

    fun stopView(key: Any, attributes: Map<String, Any?> = emptyMap())

    fun addError(
        message: String,
        source: RumErrorSource,
        throwable: Throwable?,
        attributes: Map<String, Any?>
    )

    class Builder {
        fun build(): RumMonitor = InMemoryRumMonitor()
    }
}

/** The views a [RumMonitor] was told of, in order; stops and errors are taken and not kept. */
class InMemoryRumMonitor : RumMonitor {

    val views: MutableList<String> = mutableListOf()

    override fun startView(key: Any, name: String, attributes: Map<String, Any?>) {
        views.add(name)
    }

    override fun stopView(key: Any, attributes: Map<String, Any?>) {
    }

    override fun addError(
        message: String,
        source: RumErrorSource,
        throwable: Throwable?,
        attributes: Map<String, Any?>
    ) {
    }
}
