package com.prirero.android.fragments.sync

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import com.honda.hondaevents.R
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.fragments.sync.data.SyncParams
import o.SplashPresenter

/**
 * The sync (splash) screen: shown while an event is installed from its activation code and its
 * data downloads. Success opens the event; a failure shows the error, then leaves for the event
 * list or the landing page ([ShowErrorDialogAction]).
 */
class SyncFragment : CoreFragment(R.layout.fragment_sync) {

    val activationCode: String
        get() = requireArguments().getString(ARG_CODE).orEmpty()

    val params: SyncParams
        get() = requireArguments().getSerializable(ARG_PARAMS) as? SyncParams ?: SyncParams()

    /** The participant field and its value that the event login activates with (its ActivationPlus), when given. */
    val paxField: String?
        get() = requireArguments().getString(ARG_PAX_FIELD)

    val paxValue: String?
        get() = requireArguments().getString(ARG_PAX_VALUE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The splash: background, loading text and progress themed from "instantiation_nav".
        SplashPresenter(this, view)
        // The install lives with this view: a recreated screen (rotation) runs it again, the earlier run having ended with its view.
        SyncCoordinator.instance.sync(this, viewLifecycleOwner.lifecycleScope)
    }

    /** Shows the failure; closing the dialog leaves the sync screen. */
    fun showError(message: String) {
        AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(trHelper.getString("general.ok")) { _, _ ->
                    ShowErrorDialogAction(params.isOpenedFromEventList, this).invoke()
                }
                .show()
    }

    /** Navigation to the sync screen for an activation code. */
    class SyncDirection(code: String, params: SyncParams, invitationToken: String?) : NavDirections {
        override val actionId: Int = R.id.to_fragment_sync
        override val arguments: Bundle = bundleOf(
                ARG_CODE to code,
                ARG_PARAMS to params,
                ARG_INVITATION_TOKEN to invitationToken)
    }

    companion object {
        const val ARG_CODE = "activation_code"
        const val ARG_PARAMS = "sync_params"
        const val ARG_PAX_FIELD = "pax_field"
        const val ARG_PAX_VALUE = "pax_value"
        const val ARG_INVITATION_TOKEN = "invitation_token"

        @JvmStatic
        fun directions(code: String, params: SyncParams, invitationToken: String?): NavDirections =
                SyncDirection(code, params, invitationToken)

        @JvmStatic
        fun actionSync(code: String, params: SyncParams, invitationToken: String?) =
                directions(code, params, invitationToken)

        @JvmStatic
        fun createDirections(code: String, params: SyncParams, invitationToken: String?) =
                directions(code, params, invitationToken)

        @JvmStatic
        fun directionFor(code: String, params: SyncParams, invitationToken: String?) =
                directions(code, params, invitationToken)
    }
}
