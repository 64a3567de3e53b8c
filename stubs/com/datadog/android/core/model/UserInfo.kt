// Stand-in for the Datadog Android SDK 1.x (com.datadog.android.core.model.UserInfo), which is not
// served here: only the user properties that DatadogUserInfoProvider adds to.
package com.datadog.android.core.model

data class UserInfo(
    val additionalProperties: Map<String, Any?> = emptyMap()
)
