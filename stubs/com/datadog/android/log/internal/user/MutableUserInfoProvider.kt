// Stand-in for the Datadog Android SDK 1.x
// (com.datadog.android.log.internal.user.MutableUserInfoProvider), which is not served here.
package com.datadog.android.log.internal.user

import com.datadog.android.core.model.UserInfo

interface MutableUserInfoProvider {
    var userInfo: UserInfo

    fun addUserProperties(properties: Map<String, Any?>)
}
