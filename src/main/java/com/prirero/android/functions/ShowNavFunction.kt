package com.prirero.android.functions

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.honda.hondaevents.R
import common.toMillis

class ShowNavFunction : UIPrireRoFunction() {
    override fun execute(frg: Fragment) {
        try {
            if (TextUtils.isEmpty((this.parameters["nav_id"] as String?))) {
                this.parameters[""]
            }
            val nc = NavHostFragment.findNavController(frg)

            if(nc.popBackStack(R.id.fragment_home, false, false)){
                nc.popBackStack()
            }
        } catch (e: Exception) {
            e.toMillis()
        }
    }
}
