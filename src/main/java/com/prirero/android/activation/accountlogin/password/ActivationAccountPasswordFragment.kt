/*
 * Connects the login password page to AccountLoginPresenter. onCreate builds the presenter with
 * the app scheme, the "user_email" argument (empty when missing) and this view. onCreateView binds
 * the views, sends login clicks, forgotten-password clicks and each password edit to the
 * presenter, then calls setupView. The presenter answers through the LoginContract.View members:
 * they set the hint and error, show, hide or word the link, and open the recovery page.
 */
package com.prirero.android.activation.accountlogin.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import app.AccountLoginPresenter
import app.App
import com.google.android.material.textfield.TextInputLayout
import com.honda.hondaevents.R
import com.prirero.android.activation.ActivationFormFragment
import o.LoginContract

/**
 * The account login's password page (to_fragment_account_password, with the "user_email" the account login found):
 * the password signs the account in and its event list opens; the forgotten-password link opens the recovery page.
 */
class ActivationAccountPasswordFragment : ActivationFormFragment(), LoginContract.View {
    private lateinit var presenter: LoginContract.Presenter
    /**
     * This is the page's own field: the page extends ActivationFormFragment directly, with a
     * single password field and no confirmation.
     */
    private lateinit var passwordTextInputLayout: TextInputLayout
    private lateinit var forgotPasswordTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = AccountLoginPresenter(App.instance.scheme(), requireArguments().getString("user_email").orEmpty(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_activation_account_password, container, false)
        // Looked up before bindPageViews and the listeners below, which rely on both fields being
        // set.
        passwordTextInputLayout = view.findViewById(R.id.passwordTextInputLayout)!!
        forgotPasswordTextView = view.findViewById(R.id.forgotPasswordTextView)!!
        bindPageViews(view) { presenter.onLoginClicked() }
        forgotPasswordTextView.setOnClickListener { presenter.onForgotPasswordClicked() }
        // Each edit is reported without its text; the presenter reads the value back through
        // getPasswordInputValue.
        passwordTextInputLayout.editText!!.doOnTextChanged { _, _, _, _ -> presenter.onPasswordInputChanged() }
        presenter.setupView()
        return view
    }

    /**
     * Returns "null", not an empty string, when the layout has no edit text.
     */
    override fun getPasswordInputValue(): String = passwordTextInputLayout.editText?.text.toString()

    override fun displayPasswordInputHint(passwordInputHint: String) {
        passwordTextInputLayout.hint = passwordInputHint
    }

    override fun showForgotPasswordText() {
        forgotPasswordTextView.visibility = View.VISIBLE
    }

    override fun hideForgotPasswordText() {
        forgotPasswordTextView.visibility = View.GONE
    }

    override fun displayForgotPasswordText(forgotPasswordText: String) {
        forgotPasswordTextView.text = forgotPasswordText
    }

    /**
     * Sets the layout's error text. Nothing here clears it, so any reset is left to the presenter.
     */
    override fun showErrorOnPasswordInputField(errorMessage: String) {
        passwordTextInputLayout.error = errorMessage
    }

    override fun showRecoverPasswordFragment(email: String) {
        // Passes the e-mail on under "user_email", the same key this page read its own e-mail
        // from.
        showFragment(R.id.to_fragment_recover_password, bundleOf("user_email" to email), true, false)
    }
}
