/*
 * Drives the event login form. An ActivationPagePresenter receives the edits of the e-mail and
 * code fields and the login click. It calls back through LoginView.LoginFields to set hints, add
 * policies and notices, and show dialogs. For policies, an EventPolicyDialog runs
 * presenter.onActivationCode with the code. For an event to reopen, a YesNoDialog either activates
 * the code or cancels the login. Activation navigates to the sync screen with the code and an
 * optional participant field and value.
 */
package com.prirero.android.activation.eventlogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import com.honda.hondaevents.R
import com.prirero.android.activation.ActivationFormFragment
import com.prirero.android.dialogs.YesNoDialog
import com.prirero.android.domain.data.model.node.NodeInfo
import com.prirero.android.fragments.sync.SyncFragment
import com.prirero.android.fragments.sync.data.SyncParams
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.legalrequirements.dialog.EventPolicyDialog
import o.ActivationPagePresenter
import o.LoginView
import java.util.ArrayList

/**
 * The event login page (to_fragment_event_login): the participant's e-mail and the event's code; once the event's
 * policies are accepted the event is activated for that participant.
 */
class ActivationEventLoginFragment : ActivationFormFragment(), LoginView.LoginFields {
    private lateinit var presenter: LoginView.EventLoginPresenter
    private lateinit var emailTextInput: TextInputLayout
    private lateinit var passwordTextInputLayout: TextInputLayout
    private lateinit var prireRoPolicyContainer: LinearLayout
    private lateinit var noticesHtml: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ActivationPagePresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_activation_event_login, container, false)
        emailTextInput = view.findViewById(R.id.emailTextInput)!!
        passwordTextInputLayout = view.findViewById(R.id.passwordTextInputLayout)!!
        prireRoPolicyContainer = view.findViewById(R.id.prireRoPolicyContainer)!!
        noticesHtml = view.findViewById(R.id.noticesHtml)!!
        bindPageViews(view) { presenter.onLoginClicked() }
        emailTextInput.editText!!.doOnTextChanged { text, _, _, _ -> presenter.onEmailChanged(text.toString()) }
        passwordTextInputLayout.editText!!.doOnTextChanged { text, _, _, _ -> presenter.onPasswordChanged(text.toString()) }
        // The presenter fills the view only after both watchers are attached, so the text it sets
        // also reaches it through onEmailChanged and onPasswordChanged.
        presenter.populateView()
        // A reopen question restored after a turn has lost its answers (YesNoDialog keeps them in fields): it is asked anew.
        childFragmentManager.fragments.filterIsInstance<YesNoDialog>().forEach { restored ->
            restored.dismiss()
            // Each restored dialog is dismissed first so that only the new one remains. Its code
            // is read from the argument showReopenEventDialog stored, and its title and message
            // from the keys "title" and "message" of the same bundle.
            restored.requireArguments().run { showReopenEventDialog(getString("activation_code"), getString("title"), getString("message")) }
        }
        return view
    }

    override val passwordInputValue: String
        get() = passwordTextInputLayout.editText?.text.toString()

    override val emailInputValue: String
        get() = emailTextInput.editText?.text.toString()

    override fun displayEmailInputHint(emailInputHint: String?) {
        emailTextInput.hint = emailInputHint
    }

    override fun displayPasswordInputHint(passwordInputHint: String?) {
        passwordTextInputLayout.hint = passwordInputHint
    }

    override fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>?) {
        // A null list adds nothing; each call appends one more policy view to the container.
        legalRequirements?.let { prireRoPolicyContainer.addView(createPrireRoPolicyView(it)) }
    }

    override fun onPolicyCheckBoxClicked() {
        presenter.updateButtonState()
    }

    override fun showNoticesHtml(html: String?) {
        // Null HTML leaves the notices view as it is.
        html?.let { showNoticesHtml(noticesHtml, it) }
    }

    override fun showEventPolicyDialog(activationCode: String, legalRequirements: ArrayList<LegalRequirement>) {
        // childFragmentManager throws when the fragment is not attached, so a request arriving
        // after detach is dropped.
        if (!isAdded) return
        val dialog = EventPolicyDialog.newInstance { presenter.onActivationCode(activationCode) }
        dialog.arguments = bundleOf("legal_requirements" to legalRequirements)
        dialog.show(childFragmentManager, "event_policy_dialog")
    }

    override fun showReopenEventDialog(activationCode: String?, title: String?, message: String?) {
        val question = YesNoDialog()
        // Yes activates the code with no participant field or value; No tells the presenter the
        // login was cancelled.
        question.showSelf(childFragmentManager, title, message,
                { _, _ -> activateWithActivationPlus(activationCode, null) }, { _, _ -> presenter.onLoginCancelled() })
        // Stored after showSelf, which must have given the dialog an arguments bundle, so that
        // onCreateView can ask the question again after the dialog is restored.
        question.requireArguments().putString("activation_code", activationCode)
    }

    /** Opens the sync screen for the code, with the participant field and value to activate with. */
    override fun activateWithActivationPlus(activationCode: String?, activationPlus: NodeInfo.ActivationPlus?) {
        // A null code is sent as an empty string, and the sync is marked as neither opened from
        // the event list nor an invitation.
        val directions = SyncFragment.createDirections(activationCode.orEmpty(),
                SyncParams.openedFromEventList(false).isAnInvitation(false), null)
        // With a null activationPlus, both participant arguments are put as null.
        directions.arguments.putString(SyncFragment.ARG_PAX_FIELD, activationPlus?.type)
        directions.arguments.putString(SyncFragment.ARG_PAX_VALUE, activationPlus?.label)
        NavHostFragment.findNavController(this).navigate(directions)
    }
}
