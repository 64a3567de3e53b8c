package com.prirero.android.functions

import androidx.fragment.app.Fragment
import com.prirero.android.helpers.ShareHelper
import common.toMillis

class ShareExternalFunction : PrireRoFunction() {
    override fun execute(fragment: Fragment) {
        try {
            val p = this.parameters["params"] as? Map<*, *>
            if (p != null) {
                ShareHelper().share(fragment, p)
            }
        } catch (e: Exception) {
            e.toMillis()
        }
    }
}
