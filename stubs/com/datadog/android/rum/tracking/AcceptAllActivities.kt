// Stand-in for the Datadog Android SDK 1.x (com.datadog.android.rum.tracking.AcceptAllActivities),
// which is not served here.
package com.datadog.android.rum.tracking

import android.app.Activity

open class AcceptAllActivities : ComponentPredicate<Activity> {
    override fun accept(component: Activity): Boolean = true

    override fun getViewName(component: Activity): String? = null
}
