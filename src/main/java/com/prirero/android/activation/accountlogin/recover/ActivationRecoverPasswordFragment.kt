package com.prirero.android.activation.accountlogin.recover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import app.App
import com.google.android.material.textfield.TextInputLayout
import com.honda.hondaevents.R
import com.prirero.android.activation.ActivationFormFragment
import o.ResetPasswordContract
import o.ResetPasswordPresenter

/**
 * The forgotten-password page (to_fragment_recover_password, with the account's "user_email"): the server mails a
 * password reset to the address.
 */
class ActivationRecoverPasswordFragment : ActivationFormFragment(), ResetPasswordContract.View {
    private lateinit var presenter: ResetPasswordContract.Presenter
    private lateinit var emailTextInput: TextInputLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ResetPasswordPresenter(requireArguments().getString("user_email").orEmpty(), App.instance.scheme(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_activation_recover_password, container, false)
        emailTextInput = view.findViewById(R.id.emailTextInput)!!
        bindPageViews(view) { presenter.onSubmit() }
        presenter.start()
        // The address marked invalid is no longer there once edited: its mark goes with it (not as the field gets its text back
        // while the page is made anew, before it resumes).
        emailTextInput.editText!!.doOnTextChanged { text, _, _, _ ->
            if (isResumed) emailTextInput.error = null
            presenter.onEmailChanged(text.toString())
        }
        return view
    }

    override var emailInputValue: String
        get() = emailTextInput.editText?.text.toString()
        set(value) = emailTextInput.editText!!.setText(value)

    override fun displayEmailInputHint(hint: String) {
        emailTextInput.hint = hint
    }

    override fun showErrorOnEmailInputField(errorMessage: String) {
        emailTextInput.error = errorMessage
    }

    override fun showRecoverSuccess(bundle: Bundle) {
        showFragment(R.id.to_fragment_email_success, bundle, true, false)
    }
}
