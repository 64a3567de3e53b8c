// Stand-in for the Datadog Android SDK 1.x (com.datadog.android.rum.GlobalRum), which is not served
// here: holds the registered monitor (an in-memory one until one is registered) and the global
// attributes.
package com.datadog.android.rum

object GlobalRum {

    private var monitor: RumMonitor? = null
    private val attributes: MutableMap<String, Any?> = mutableMapOf()

    val globalAttributes: Map<String, Any?>
        get() = attributes.toMap()

    @Synchronized
    fun get(): RumMonitor = monitor ?: InMemoryRumMonitor().also { monitor = it }

    @Synchronized
    fun registerIfAbsent(monitor: RumMonitor): Boolean {
        if (this.monitor != null) return false
        this.monitor = monitor
        return true
    }

    fun addAttribute(key: String, value: Any?) {
        attributes[key] = value
    }

    fun removeAttribute(key: String) {
        attributes.remove(key)
    }

    fun clearAttributes() = attributes.clear()

}
