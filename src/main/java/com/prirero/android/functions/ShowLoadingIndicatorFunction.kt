package com.prirero.android.functions

import androidx.fragment.app.Fragment
import com.prirero.android.PrireRoActivity

class ShowLoadingIndicatorFunction : PrireRoFunction() {

    override fun execute(root: Fragment) {
        val activity = root.activity as? PrireRoActivity
        if (activity != null) {
            val enabled = this.parameters["enabled"] as? Boolean
            activity.setLoading(enabled ?: false)
        }
    }
}
