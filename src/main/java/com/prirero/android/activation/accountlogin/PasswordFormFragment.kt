/*
 * Binds a page's two password fields and its strength description, and serves them to a presenter
 * through ItemProvider.PasswordView. Values are read straight from the fields' edit texts, and
 * hints, helper texts and the description are written back to them. bindPasswordViews must run
 * during the subclass's view creation before any other member is used, because the lateinit fields
 * throw until then.
 */
package com.prirero.android.activation.accountlogin

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ItemProvider
import com.google.android.material.textfield.TextInputLayout
import com.honda.hondaevents.R
import com.prirero.android.activation.ActivationFormFragment

/** A page with a new password and its confirmation (account sign-up, change password). */
abstract class PasswordFormFragment : ActivationFormFragment(), ItemProvider.PasswordView {
    protected lateinit var passwordTextInputLayout: TextInputLayout
    protected lateinit var passwordConfirmTextInputLayout: TextInputLayout
    private lateinit var passwordDescriptionTextView: TextView

    /**
     * Looks up the password views first, then the page's own title, button and progress bar. A
     * layout that lacks any required view fails at once on the !! assertion.
     */
    protected fun bindPasswordViews(view: View, submit: () -> Unit) {
        passwordTextInputLayout = view.findViewById(R.id.passwordTextInputLayout)!!
        passwordConfirmTextInputLayout = view.findViewById(R.id.passwordConfirmTextInputLayout)!!
        passwordDescriptionTextView = view.findViewById(R.id.passwordDescriptionTextView)!!
        bindPageViews(view, submit)
    }

    /**
     * With no edit text, the safe call yields null, and toString turns that into the text "null",
     * not an empty string.
     */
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

    /**
     * Match and mismatch both write the same helper text, so each message replaces the other.
     */
    override fun displayPasswordConfirmNotMatch(message: String) {
        passwordConfirmTextInputLayout.helperText = message
    }

    override fun displayPasswordConfirmMatch(message: String) {
        passwordConfirmTextInputLayout.helperText = message
    }

    /**
     * colorCode is a color resource id resolved against the fragment's context, so the fragment
     * must be attached.
     */
    override fun displayPasswordDescription(description: String, colorCode: Int) {
        passwordDescriptionTextView.text = description
        passwordDescriptionTextView.setTextColor(ContextCompat.getColor(requireContext(), colorCode))
    }

    fun showErrorDialog(title: String, message: String, buttonText: String) {
        showDialog(title, message, buttonText, null, null)
    }
}
