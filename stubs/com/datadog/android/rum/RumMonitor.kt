// Stand-in for the Datadog Android SDK 1.x (com.datadog.android.rum.RumMonitor), which is not served
// here: the monitor keeps what it is told in memory and sends nothing.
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

/** What a [RumMonitor] was told: one entry an error or view. */
class InMemoryRumMonitor : RumMonitor {

    data class Error(
        val message: String,
        val source: RumErrorSource,
        val throwable: Throwable?,
        val attributes: Map<String, Any?>
    )

    val errors: MutableList<Error> = mutableListOf()
    val views: MutableList<String> = mutableListOf()
    val activeViews: MutableMap<Any, String> = mutableMapOf()

    override fun startView(key: Any, name: String, attributes: Map<String, Any?>) {
        activeViews[key] = name
        views.add(name)
    }

    override fun stopView(key: Any, attributes: Map<String, Any?>) {
        activeViews.remove(key)
    }

    override fun addError(
        message: String,
        source: RumErrorSource,
        throwable: Throwable?,
        attributes: Map<String, Any?>
    ) {
        errors.add(Error(message, source, throwable, attributes + GlobalRum.globalAttributes))
    }
}
