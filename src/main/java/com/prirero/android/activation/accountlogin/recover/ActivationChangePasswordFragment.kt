package com.prirero.android.activation.accountlogin.recover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import app.ResetPasswordContract
import app.ResetPasswordPresenter
import com.google.android.material.textfield.TextInputLayout
import com.honda.hondaevents.R
import com.prirero.android.activation.activationpage.ActivationPageFragment

/**
 * The change-password page (to_fragment_change_password, with the "reset_password_token" of a password-reset link):
 * the new password and its confirmation are saved for the token; the account login page opens then.
 */
class ActivationChangePasswordFragment : ActivationPageFragment(), ResetPasswordContract.View {
    private lateinit var presenter: ResetPasswordContract.Presenter
    private lateinit var passwordTextInputLayout: TextInputLayout
    private lateinit var passwordConfirmTextInputLayout: TextInputLayout
    private lateinit var passwordDescriptionTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ResetPasswordPresenter(requireArguments().getString("reset_password_token").orEmpty(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_activation_change_password, container, false)
        titleTextView = view.findViewById(R.id.titleTextView)!!
        descriptionTextView = view.findViewById(R.id.descriptionTextView)!!
        passwordTextInputLayout = view.findViewById(R.id.passwordTextInputLayout)!!
        passwordConfirmTextInputLayout = view.findViewById(R.id.passwordConfirmTextInputLayout)!!
        passwordDescriptionTextView = view.findViewById(R.id.passwordDescriptionTextView)!!
        button = view.findViewById(R.id.button)!!
        progressBar = view.findViewById(R.id.progressBar)!!
        button.setOnClickListener { if (isButtonEnabled) presenter.submit() }
        passwordTextInputLayout.editText!!.doOnTextChanged { text, _, _, _ ->
            presenter.scheduleRelay(text.toString())
            presenter.onPasswordChanged()
        }
        passwordConfirmTextInputLayout.editText!!.doOnTextChanged { _, _, _, _ -> presenter.onPasswordChanged() }
        presenter.showLabels()
        return view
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

    override fun showErrorDialog(title: String, message: String, buttonText: String) {
        showDialog(title, message, buttonText, null, null)
    }

    override fun showAccountLoginFragment() {
        showFragment(R.id.to_fragment_account_login_landing, null, true, false)
    }
}
