// Stand-in for the Datadog Android SDK 1.x (com.datadog.android.rum.RumErrorSource), which is not
// served here.
package com.datadog.android.rum

enum class RumErrorSource {
    NETWORK, SOURCE, CONSOLE, LOGGER, AGENT, WEBVIEW
}
