// Stand-in for the Datadog Android SDK 1.x (com.datadog.android.core.configuration.Credentials),
// which is not served here.
package com.datadog.android.core.configuration

data class Credentials(
    val clientToken: String,
    val envName: String,
    val variant: String,
    val rumApplicationId: String?
)
