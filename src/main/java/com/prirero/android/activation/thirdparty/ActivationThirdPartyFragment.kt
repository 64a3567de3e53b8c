/*
 * Builds the third-party login form from what ThirdPartyLoginPresenter sends: text and spinner
 * fields tagged by field id in formContainer, policy views and the notices. The submit action goes
 * to presenter.submit and policy checkbox clicks go to refreshButtonState. The presenter reads
 * values and marks field errors by tag. When it has an event code, installEvent navigates to the
 * sync screen with it.
 */
package com.prirero.android.activation.thirdparty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import com.honda.hondaevents.R
import com.prirero.android.activation.ActivationFormFragment
import com.prirero.android.fragments.sync.SyncFragment
import com.prirero.android.fragments.sync.data.SyncParams
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.models.ActivationInfo
import o.FloatValueSpec
import o.ThirdPartyLoginPresenter
import java.util.ArrayList

/**
 * The third-party login page (to_fragment_third_party): the form of the page, its policies and notices; the
 * account the third party confirms is saved and its one invitation installed, else its event list opens.
 */
class ActivationThirdPartyFragment : ActivationFormFragment(), FloatValueSpec.ActivationView {
    private lateinit var presenter: FloatValueSpec.ThirdPartyLoginPresenter
    private lateinit var formContainer: LinearLayout
    private lateinit var prireRoPolicyContainer: LinearLayout
    private lateinit var noticesHtml: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ThirdPartyLoginPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_activation_login_form, container, false)
        formContainer = view.findViewById(R.id.formContainer)!!
        prireRoPolicyContainer = view.findViewById(R.id.prireRoPolicyContainer)!!
        noticesHtml = view.findViewById(R.id.noticesHtml)!!
        bindPageViews(view) { presenter.submit() }
        presenter.setUpView()
        return view
    }

    override fun addTextInputField(type: ActivationInfo.Field.FieldType, fieldId: String, userFriendlyName: String) {
        // Unlike on the public login page, text edits here are not reported to the presenter;
        // among the views, only policy clicks refresh the button state.
        formContainer.addView(createTextInputField(type, fieldId, userFriendlyName))
    }

    override fun addSpinnerInputField(fieldId: String, options: List<ActivationInfo.Value>, userFriendlyName: String) {
        formContainer.addView(createSpinnerInputField(fieldId, options, userFriendlyName))
    }

    override fun getValueFromViewWithTag(tag: String): String = getValueFromViewWithTag(formContainer, tag)

    override fun showErrorOnTextInputFieldWithTag(tag: String, error: String) {
        (formContainer.findViewWithTag<View>(tag)?.parent?.parent as? TextInputLayout)?.error = error
    }

    override fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>) {
        prireRoPolicyContainer.addView(createPrireRoPolicyView(legalRequirements))
    }

    override fun onPolicyCheckBoxClicked() {
        presenter.refreshButtonState()
    }

    override fun showNoticesHtml(html: String) {
        showNoticesHtml(noticesHtml, html)
    }

    override fun installEvent(code: String?) {
        // A null code becomes an empty string, and the sync is marked as neither opened from the
        // event list nor an invitation.
        NavHostFragment.findNavController(this).navigate(SyncFragment.createDirections(code.orEmpty(),
                SyncParams.openedFromEventList(false).isAnInvitation(false), null))
    }
}
