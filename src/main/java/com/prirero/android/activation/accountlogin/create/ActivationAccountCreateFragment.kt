package com.prirero.android.activation.accountlogin.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import app.App
import com.google.android.material.textfield.TextInputLayout
import com.honda.hondaevents.R
import com.prirero.android.activation.activationpage.ActivationPageFragment
import com.prirero.android.legalrequirements.data.LegalRequirement
import o.AccountSignUpPresenter
import o.ActivityCallbacks
import java.util.ArrayList

/**
 * The account sign-up page (to_fragment_account_create, with the "user_email" the account login checked): password,
 * its confirmation and the brand's policies; the server mails the new account's confirmation.
 */
class ActivationAccountCreateFragment : ActivationPageFragment(), ActivityCallbacks.SignUpView {
    private lateinit var presenter: ActivityCallbacks.SignUpActions
    private lateinit var passwordTextInputLayout: TextInputLayout
    private lateinit var passwordConfirmTextInputLayout: TextInputLayout
    private lateinit var passwordDescriptionTextView: TextView
    private lateinit var prireRoPolicyContainer: LinearLayout
    private lateinit var noticesHtml: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = AccountSignUpPresenter(App.instance.scheme(), requireArguments().getString("user_email").orEmpty(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_activation_account_create, container, false)
        passwordTextInputLayout = view.findViewById(R.id.passwordTextInputLayout)!!
        passwordConfirmTextInputLayout = view.findViewById(R.id.passwordConfirmTextInputLayout)!!
        passwordDescriptionTextView = view.findViewById(R.id.passwordDescriptionTextView)!!
        prireRoPolicyContainer = view.findViewById(R.id.prireRoPolicyContainer)!!
        noticesHtml = view.findViewById(R.id.noticesHtml)!!
        button = view.findViewById(R.id.button)!!
        progressBar = view.findViewById(R.id.progressBar)!!
        button.setOnClickListener { if (isButtonEnabled) presenter.onSignUpClicked() }
        passwordTextInputLayout.editText!!.doOnTextChanged { text, _, _, _ -> presenter.onPasswordChanged(text.toString()) }
        passwordConfirmTextInputLayout.editText!!.doOnTextChanged { text, _, _, _ -> presenter.onConfirmationChanged(text.toString()) }
        presenter.onViewCreated()
        return view
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override val passwordInputValue: String
        get() = passwordTextInputLayout.editText?.text.toString()

    override val passwordConfirmationInputValue: String
        get() = passwordConfirmTextInputLayout.editText?.text.toString()

    override fun displayPasswordInputHint(passwordInputHint: String) {
        passwordTextInputLayout.hint = passwordInputHint
    }

    override fun displayPasswordConfirmationInputHint(passwordConfirmationInputHint: String) {
        passwordConfirmTextInputLayout.hint = passwordConfirmationInputHint
    }

    override fun displayPasswordConfirmNotMatch(message: String) {
        passwordConfirmTextInputLayout.helperText = message
    }

    override fun displayPasswordConfirmMatch(message: String) {
        passwordConfirmTextInputLayout.helperText = message
    }

    override fun displayPasswordDescription(description: String, colorCode: Int) {
        passwordDescriptionTextView.text = description
        passwordDescriptionTextView.setTextColor(ContextCompat.getColor(requireContext(), colorCode))
    }

    override fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>) {
        prireRoPolicyContainer.addView(createPrireRoPolicyView(legalRequirements))
    }

    override fun onPolicyCheckBoxClicked() {
        presenter.onResume()
    }

    override fun showNoticesHtml(html: String) {
        showNoticesHtml(noticesHtml, html)
    }

    override fun showErrorDialog(title: String, message: String, buttonText: String) {
        showDialog(title, message, buttonText, null, null)
    }

    override fun showActivationSuccess(bundle: Bundle) {
        showFragment(R.id.to_fragment_email_success, bundle, true, false)
    }
}
