package com.prirero.android.functions

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.App
import app.AppDependencies
import com.prirero.android.legalrequirements.LegalRequirementsManager
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.legalrequirements.dialog.EventPolicyDialog
import common.logError

/**
 * showlegalrequirements: loads the legal requirements of the app's brand and shows them in the
 * policy dialog; nothing is shown when the brand has none.
 */
class ShowLegalRequirementsFunction : PrireRoFunction() {

    override fun execute(fragment: Fragment) {
        AppDependencies.legalRequirementsManager.getLegalRequirementsForBrand(
            App.instance.branding(),
            object : LegalRequirementsManager.LoadLegalRequirementsCallback {
                override fun onDownloadSuccess(legalRequirements: ArrayList<LegalRequirement>) {
                    // The manager answers on its network thread; the dialog is shown on the main one.
                    fragment.activity?.runOnUiThread {
                        if (!fragment.isAdded) return@runOnUiThread
                        val dialog = EventPolicyDialog.newInstance { }
                        dialog.arguments = Bundle().apply { putSerializable("legal_requirements", legalRequirements) }
                        dialog.show(fragment.childFragmentManager, "event_policy_dialog")
                    }
                }

                override fun onDownloadFailed(error: Throwable) {
                    error.logError()
                }

                override fun onDownloadMissing() {}
            },
            TAG
        )
    }
}
