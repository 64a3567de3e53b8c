/*
 * Presents the password-reset form and hands its input to a ResetPasswordPresenter. onCreate
 * builds that presenter for the reset token in the arguments. onCreateView wires the two password
 * fields and PasswordFormFragment's submit action to it. Every edit of either field calls
 * onPasswordChanged, and edits of the first field also pass their text to scheduleRelay first. The
 * presenter leads back to the account login page through showAccountLoginFragment.
 */
package com.prirero.android.activation.accountlogin.recover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import app.ResetPasswordContract
import app.ResetPasswordPresenter
import com.honda.hondaevents.R
import com.prirero.android.activation.accountlogin.PasswordFormFragment

/**
 * The change-password page (to_fragment_change_password, with the "reset_password_token" of a password-reset link):
 * the new password and its confirmation are saved for the token; the account login page opens then.
 */
class ActivationChangePasswordFragment : PasswordFormFragment(), ResetPasswordContract.View {
    private lateinit var presenter: ResetPasswordContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing token reaches the presenter as an empty string, not null; requireArguments
        // throws if the fragment was made without arguments.
        presenter = ResetPasswordPresenter(requireArguments().getString("reset_password_token").orEmpty(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_activation_change_password, container, false)
        bindPasswordViews(view) { presenter.submit() }
        // The fields are read only after bindPasswordViews(view) has run, and editText!! throws if
        // the layout holds no EditText.
        passwordTextInputLayout.editText!!.doOnTextChanged { text, _, _, _ ->
            presenter.scheduleRelay(text.toString())
            presenter.onPasswordChanged()
        }
        passwordConfirmTextInputLayout.editText!!.doOnTextChanged { _, _, _, _ -> presenter.onPasswordChanged() }
        presenter.showLabels()
        return view
    }

    override fun showAccountLoginFragment() {
        showFragment(R.id.to_fragment_account_login_landing, null, true, false)
    }
}
