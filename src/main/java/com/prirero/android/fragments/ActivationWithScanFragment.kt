/*
 * Turns scan results into navigation. A scanned activation code first triggers a lookup of legal
 * requirements for the app's brand; the lookup result decides whether a policy dialog must be
 * accepted before the sync screen opens, or whether sync opens straight away. A scanned invitation
 * email is saved as an email account, and the event list then opens.
 */
package com.prirero.android.fragments

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.honda.hondaevents.R
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.eventlist.EventListFragment
import com.prirero.android.fragments.sync.SyncFragment
import com.prirero.android.fragments.sync.data.SyncParams
import com.prirero.android.legalrequirements.LegalRequirementsManager
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.legalrequirements.dialog.EventPolicyDialog
import kotlinx.coroutines.launch
import android.net.Uri
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavOptions as NavigationOptions
import app.App
import app.AppDependencies
import common.ErrorDialogs
import common.Logger as AppLogger
import java.util.ArrayList

class ActivationWithScanFragment : ActivateScanFragment() {

    override fun onActivationCodeScanned(activationCode: String) {
        activateByCodeOrShowLegalRequirements(activationCode, childFragmentManager)
    }

    private fun activateByCodeOrShowLegalRequirements(activationCode: String, fragmentManager: FragmentManager) {
        // Uri.encode percent-encodes reserved characters, so a code "a b" is looked up as "a%20b";
        // an empty code is passed on unchanged. The sync screen still receives the raw code.
        val shortCode = if (activationCode.isNotEmpty()) Uri.encode(activationCode) else ""
        val brand = App.instance.branding()

        AppDependencies.legalRequirementsManager.getLegalRequirementsForBrandAndShortCode(brand, shortCode, object : LegalRequirementsManager.LoadLegalRequirementsCallback {
            override fun onDownloadSuccess(legalRequirements: ArrayList<LegalRequirement>) {
                showPolicyDialog(activationCode, legalRequirements, fragmentManager)
            }

            override fun onDownloadFailed(error: Throwable) {
                AppLogger.log(error.toString())
                // A failed lookup does not start activation; it only logs the error and shows a
                // generic error dialog.
                ErrorDialogs.show(childFragmentManager, 1721, "general.operation_failed", null, null)
            }

            // When there are no requirements, nothing needs accepting, so activation starts at
            // once.
            override fun onDownloadMissing() {
                activateByCode(activationCode)
            }
        }, "ActivationWithScanFragment")
    }

    private fun showPolicyDialog(activationCode: String, legalRequirements: ArrayList<LegalRequirement>, fragmentManager: FragmentManager) {
        // Activation waits for the dialog's callback, so sync opens only after the user accepts.
        val eventPolicyDialog = EventPolicyDialog.newInstance {
            activateByCode(activationCode)
        }
        val bundle = Bundle()
        // ArrayList is Serializable, so the dialog can read the list back from its arguments under
        // this key.
        bundle.putSerializable("legal_requirements", legalRequirements)
        eventPolicyDialog.arguments = bundle
        eventPolicyDialog.show(parentFragmentManager, "event_policy_dialog")
    }

    private fun activateByCode(activationCode: String) {
        val action = SyncFragment.actionSync(activationCode, SyncParams.openedFromEventList(true), null)
        findNavController().navigate(action)
    }

    public override fun onInvitationEmailScanned(token: String, email: String) {
        // The coroutine runs in the view's lifecycle scope, so it is cancelled if the view is
        // destroyed. Navigation happens only after saveAccount returns.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            val brand = App.instance.branding()
            val account = DBAccount(email, DBAccount.Type.Email, brand, token = token)
            AppDependencies.spanEventMapper.saveAccount(account)

            // Popping up to nav_graph inclusively clears the back stack, so Back does not return
            // to the scanner.
            findNavController().navigate(
                    EventListFragment.newDirections(false, false),
                    NavigationOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
            )
        }
    }

}
