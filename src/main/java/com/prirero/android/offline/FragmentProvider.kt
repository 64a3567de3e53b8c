/*
 * Wraps a fixed Fragment as a no-argument function that returns it on every call.
 */
package com.prirero.android.offline

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider(private val fragment: Fragment) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return fragment
    }
}
