package com.prirero.android.functions

import androidx.fragment.app.Fragment
import com.prirero.android.helpers.CouchTyper
import app.AppDependencies
import common.toMillis

class RunScriptFunction: PrireRoFunction() {
    override fun execute(mFrg: Fragment) {
        val path: String = parameters["path"]?.toString() ?: ""
        val params = CouchTyper.asMap<String, Any?>(parameters["params"], CouchTyper.FAIL.LOG)

        try{
            AppDependencies.appScriptsExecutor.executeAppScript(path, params ?: mapOf())
        }catch(e: Exception){
            e.toMillis()
        }
    }
}
