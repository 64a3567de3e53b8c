/*
 * Builds the public login form at run time from what PublicLoginPresenter sends: text and spinner
 * fields in formContainer, policy views and the notices HTML. Every text edit and every policy
 * checkbox click calls presenter.onTextChanged, and the submit action calls presenter.submit. The
 * presenter reads the answers back by field tag through getValueFromViewWithTag. The outcome
 * returns as a failure toast or as a move to the e-mail success screen with the presenter's
 * bundle. onResume is forwarded to the presenter too.
 */
package com.prirero.android.activation.publiclogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import app.ActivationContract
import app.PublicLoginPresenter
import com.google.android.material.textfield.TextInputEditText
import com.honda.hondaevents.R
import com.prirero.android.activation.ActivationFormFragment
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.models.ActivationInfo
import common.TranslationHelper
import java.util.ArrayList

/**
 * The public login page (to_fragment_public_login): the fields of the page's form, its policies and notices;
 * the server mails an activation link or answers with the event to open.
 */
class ActivationPublicLoginFragment : ActivationFormFragment(), ActivationContract.View {
    private lateinit var presenter: ActivationContract.PublicLoginPresenter
    private lateinit var formContainer: LinearLayout
    private lateinit var prireRoPolicyContainer: LinearLayout
    private lateinit var noticesHtml: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = PublicLoginPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The same layout serves the third-party login page, with the same container ids.
        val view = inflater.inflate(R.layout.fragment_activation_login_form, container, false)
        formContainer = view.findViewById(R.id.formContainer)!!
        prireRoPolicyContainer = view.findViewById(R.id.prireRoPolicyContainer)!!
        noticesHtml = view.findViewById(R.id.noticesHtml)!!
        bindPageViews(view) { presenter.submit() }
        presenter.populate()
        return view
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun addTextInputField(fieldType: ActivationInfo.Field.FieldType, fieldId: String, fieldTitle: String,
                                   fieldDescription: String) {
        val field = createTextInputFieldWithLabel(fieldType, fieldId, fieldTitle, fieldDescription)
        // The EditText is found by a tag equal to fieldId, which createTextInputFieldWithLabel is
        // relied on to set; without it this line throws.
        field.findViewWithTag<TextInputEditText>(fieldId).doOnTextChanged { _, _, _, _ -> presenter.onTextChanged() }
        formContainer.addView(field)
    }

    override fun addSpinnerInputField(fieldId: String, fieldValues: List<ActivationInfo.Value>, fieldDescription: String) {
        formContainer.addView(createSpinnerInputField(fieldId, fieldValues, fieldDescription))
    }

    /**
     * Fields are looked up by tag inside formContainer only, not in the policy or notice views.
     */
    override fun getValueFromViewWithTag(tag: String): String = getValueFromViewWithTag(formContainer, tag)

    override fun addPrireRoPolicies(it: ArrayList<LegalRequirement>) {
        prireRoPolicyContainer.addView(createPrireRoPolicyView(it))
    }

    override fun onPolicyCheckBoxClicked() {
        // Policy ticks reach the presenter the same way as text edits.
        presenter.onTextChanged()
    }

    override fun showNoticesHtml(description: String) {
        showNoticesHtml(noticesHtml, description)
    }

    override fun showActivationError() {
        // The message comes from the translation key general.operation_failed, not from the
        // server's answer.
        showToastMessage(TranslationHelper.getInstance().translate("general.operation_failed"))
    }

    override fun showActivationSuccess(appScriptInfo: Bundle) {
        // The presenter's bundle becomes the success screen's arguments, which
        // ActivationEmailSuccessFragment passes to its EmailActivationPresenter.
        showFragment(R.id.to_fragment_email_success, appScriptInfo, true, false)
    }
}
