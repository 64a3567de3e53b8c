// Stand-in for the Datadog Android SDK 1.x (com.datadog.android.core.internal.persistence.DataWriter),
// which is not served here.
package com.datadog.android.core.internal.persistence

interface DataWriter<T : Any> {
    fun write(element: T)
}
