package o

import android.os.Bundle
import android.util.Patterns
import com.prirero.android.models.ActivationInfo
import kotlin.text.isBlank

class ResetPasswordPresenter private constructor(
    private val email: String,
    private val resetToken: String,
    private val view: ResetPasswordContract.View,
    logger: Logger
) : BasePresenter(view as BaseContract.View, logger), ResetPasswordContract.Presenter {

    /**
     * Resolved once, for account login. Each label it supplies falls back to a fixed localization
     * key when null.
     */
    private val activationType: ActivationInfo.ActivationType = activationTypeFor(
        ActivationInfo.Type.AccountLogin.id
    )

    constructor(
        email: String,
        resetToken: String,
        view: ResetPasswordContract.View
    ) : this(email, resetToken, view, Loggers.defaultLogger())

    override fun start() {
        view.hideProgressBar()
        view.showButton()
        view.enableButton()
        view.emailInputValue = email
        view.displayTitleText(localize("account.account_reset_password.title"))
        view.displayDescriptionText(localize("account.account_reset_password.subtitle"))
        view.displayEmailInputHint(localize("activation.account_login_screen.email_placeholder"))
        view.displayButtonText(localize(activationType.continueLabel ?: "instantiation.continue_button_title"))
    }

    /**
     * Whitespace-only input counts as empty. The email format is checked only on submit.
     */
    override fun onEmailChanged(newText: String) {
        if (!newText.isBlank()) {
            view.enableButton()
        } else {
            view.disableButton()
        }
    }

    override fun onSubmit() {
        var isValid = true
        // When offline, the input is not validated and only the dialog is shown.
        if (Connectivity.isOnline()) {
            // Reads the field's current value, so edits made after start are what gets validated
            // and sent.
            val email: String? = view.emailInputValue
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                isValid = false
                view.showErrorOnEmailInputField(localize("account.email.invalid"))
            }

            if (isValid) {
                // Both onResetSuccess and onResetFailure restore the button and hide the progress
                // bar.
                view.hideButton()
                view.showProgressBar()
                requestPasswordReset(view.emailInputValue, resetToken)
            }
        } else {
            view.showNoInternetDialog()
        }
    }

    override fun onResetSuccess() {
        view.hideProgressBar()
        view.showButton()

        val bundle = Bundle().apply {
            putString(
                "title",
                localize(
                    activationType.passwordResetConfirmationTitle
                        ?: "activation.account_login_screen.password_reset.confirmation_title"
                )
            )
            putString(
                "message",
                localize(
                    activationType.passwordResetConfirmationText
                        ?: "activation.account_login_screen.password_reset.confirmation_text"
                )
            )
            // This is the email given at construction, not the field's value at submit.
            putString("user_email", email)
            putString(
                "button_text",
                localize(
                    activationType.passwordResetConfirmationOpenEmailButton
                        ?: "activation.account_login_screen.password_reset.confirmation_open_email_button"
                )
            )
            putString(
                "question_text",
                localize(
                    activationType.passwordResetConfirmationSecondaryText
                        ?: "activation.account_login_screen.password_reset.confirmation_secondary_text"
                )
            )
            putString(
                "resend_text",
                localize(
                    activationType.passwordResetConfirmationSecondaryButtonTitle
                        ?: "activation.account_login_screen.password_reset.confirmation_secondary_button_title"
                )
            )
            putBoolean("is_recover_password", true)
        }
        view.showRecoverSuccess(bundle)
    }

    override fun onResetFailure() {
        view.hideProgressBar()
        view.showButton()
        view.showToastMessage("Error, check your email and try again :(")
    }
}
