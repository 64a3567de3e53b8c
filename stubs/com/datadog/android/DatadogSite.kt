// Stand-in for the Datadog Android SDK 1.x (com.datadog.android.DatadogSite), which is not served here.
package com.datadog.android

enum class DatadogSite {
    US1, US3, US5, EU1, US1_FED
}
