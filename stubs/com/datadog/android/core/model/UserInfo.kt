// Stand-in for the Datadog Android SDK 1.x (com.datadog.android.core.model.UserInfo), which is not
// served here.
package com.datadog.android.core.model

data class UserInfo(
    val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    val additionalProperties: Map<String, Any?> = emptyMap()
)
