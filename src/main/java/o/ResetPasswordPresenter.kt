/*
 * Drives a reset-password screen through its view. start fills the view with the given email and
 * translated texts, onEmailChanged toggles the button, and onSubmit checks connectivity and email
 * format before calling the base presenter's resetPassword with the reset token. The success and
 * failure callbacks restore the button, then either hand the view a bundle of confirmation texts
 * or show a toast.
 */
package o

import android.os.Bundle
import android.util.Patterns
import app.BaseActivationPresenter
import common.NetworkInfo
import com.prirero.android.models.ActivationInfo
import kotlin.text.isBlank

class ResetPasswordPresenter(
    private val email: String,
    private val resetToken: String,
    private val view: ResetPasswordContract.View
) : BaseActivationPresenter(view), ResetPasswordContract.Presenter {

    /**
     * Resolved once at construction from the AccountLogin type id; its optional labels, when
     * present, replace the default translation keys used below.
     */
    private val activationType: ActivationInfo.ActivationType = activationTypeFor(
        ActivationInfo.Type.AccountLogin.id
    )

    override fun start() {
        view.hideProgressBar()
        view.showButton()
        view.enableButton()
        view.emailInputValue = email
        view.displayTitleText(translate("account.account_reset_password.title"))
        view.displayDescriptionText(translate("account.account_reset_password.subtitle"))
        view.displayEmailInputHint(translate("activation.account_login_screen.email_placeholder"))
        // Without a continueLabel on the activation type, the generic continue key is translated
        // instead.
        view.displayButtonText(translate(activationType.continueLabel ?: "instantiation.continue_button_title"))
    }

    override fun onEmailChanged(newText: String) {
        // isBlank treats whitespace-only text as empty, so "   " disables the button just like "".
        if (!newText.isBlank()) {
            view.enableButton()
        } else {
            view.disableButton()
        }
    }

    override fun onSubmit() {
        var isValid = true
        // Connectivity is checked first; when offline the input is not validated and only the
        // no-internet dialog is shown.
        if (NetworkInfo.isConnected()) {
            val email: String? = view.emailInputValue
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                isValid = false
                view.showErrorOnEmailInputField(translate("account.email.invalid"))
            }

            if (isValid) {
                // The button is swapped for the progress bar while the request runs; both reset
                // callbacks swap them back.
                view.hideButton()
                view.showProgressBar()
                // The email is read from the view again here rather than taken from the local copy
                // checked above.
                resetPassword(view.emailInputValue, resetToken)
            }
        } else {
            view.showNoInternetDialog()
        }
    }

    override fun onResetPasswordSucceeded() {
        view.hideProgressBar()
        view.showButton()

        // Each text uses the activation type's override when present, else its default key; the
        // bundle also carries the entered email and is_recover_password set to true.
        val bundle = Bundle().apply {
            putString(
                "title",
                translate(
                    activationType.passwordResetConfirmationTitle
                        ?: "activation.account_login_screen.password_reset.confirmation_title"
                )
            )
            putString(
                "message",
                translate(
                    activationType.passwordResetConfirmationText
                        ?: "activation.account_login_screen.password_reset.confirmation_text"
                )
            )
            putString("user_email", view.emailInputValue)
            putString(
                "button_text",
                translate(
                    activationType.passwordResetConfirmationOpenEmailButton
                        ?: "activation.account_login_screen.password_reset.confirmation_open_email_button"
                )
            )
            putString(
                "question_text",
                translate(
                    activationType.passwordResetConfirmationSecondaryText
                        ?: "activation.account_login_screen.password_reset.confirmation_secondary_text"
                )
            )
            putString(
                "resend_text",
                translate(
                    activationType.passwordResetConfirmationSecondaryButtonTitle
                        ?: "activation.account_login_screen.password_reset.confirmation_secondary_button_title"
                )
            )
            putBoolean("is_recover_password", true)
        }
        view.showRecoverSuccess(bundle)
    }

    override fun onResetPasswordFailed() {
        view.hideProgressBar()
        view.showButton()
        // This message is a fixed literal and does not go through translate, unlike the other
        // texts in this presenter.
        view.showToastMessage("Error, check your email and try again :(")
    }
}
