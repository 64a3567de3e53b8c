package com.prirero.android.functions

import androidx.fragment.app.Fragment
import com.prirero.android.helpers.ShareHelper
import common.toMillis

class ShareExternalFunction : PrireRoFunction() {
    override fun execute(fragment: Fragment) {
        try {
            val p = this.parameters["params"] as? Map<*, *>
            if (p != null) {
                @Suppress("UNCHECKED_CAST")
                ShareHelper().shareExternal(fragment, p as Map<String, Any>)
            }
        } catch (e: Exception) {
            e.toMillis()
        }
    }
}
