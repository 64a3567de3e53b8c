// Stand-in for the Datadog Android SDK 1.x (com.datadog.android.rum.tracking.ComponentPredicate),
// which is not served here.
package com.datadog.android.rum.tracking

interface ComponentPredicate<T> {
    fun accept(component: T): Boolean

    fun getViewName(component: T): String?
}
