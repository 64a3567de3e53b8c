// Stand-in for the Datadog Android SDK 1.x (com.datadog.android.core.configuration.Credentials),
// which is not served here.
package com.datadog.android.core.configuration

class Credentials(
    clientToken: String,
    envName: String,
    variant: String,
    rumApplicationId: String?
)
