// Stand-in for the Datadog Android SDK 1.x (com.datadog.android.DatadogEventListener), which is not
// served here: an OkHttp event listener that records nothing.
package com.datadog.android

import okhttp3.Call
import okhttp3.EventListener

class DatadogEventListener : EventListener() {

    class Factory : EventListener.Factory {
        override fun create(call: Call): EventListener = DatadogEventListener()
    }
}
