/*
 * Presenter for an activation login screen that fills the view's texts, gates its button and runs
 * activation with the value typed in the password field. populateView translates texts from the
 * StandardPlus activation type, falling back to fixed keys, and starts with the button disabled.
 * Each edit re-checks that email and password are non-blank and all legal requirements are
 * accepted. On click, while online, it fetches legal requirements for the brand and that value.
 * Success shows a policy dialog, a missing result goes on to the activation check, and failure,
 * offline or cancel bring the button back.
 */
package o

import android.net.Uri as PasswordEncoder
import app.AppDependencies
import app.BaseActivationPresenter
import app.RebrandChecker as AppLogger
import common.Logger as ErrorLog
import common.NetworkInfo
import common.TranslationHelper

import com.prirero.android.domain.data.model.node.NodeInfo
import com.prirero.android.legalrequirements.LegalRequirementsManager
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.models.ActivationInfo
import java.util.Locale
import kotlinx.coroutines.launch
import app.AppDependencies as AppComponents

class ActivationPagePresenter private constructor(
    private val view: LoginView.LoginFields,
    logger: AppLogger,
    private val legalRequirementsManager: LegalRequirementsManager,
) : BaseActivationPresenter(view, logger), LoginView.EventLoginPresenter {

    constructor(view: LoginView.LoginFields) : this(
        view,
        AppDependencies.rebrandChecker,
        AppComponents.legalRequirementsManager
    )

    /**
     * Looked up once, at construction. Each nullable field of this type falls back to a fixed
     * translation key in populateView.
     */
    private val activationType = activationTypeFor(ActivationInfo.Type.StandardPlus.id)

    override fun populateView() {
        // Acceptance is cleared on every populate, so earlier acceptances do not count towards
        // enabling the button.
        resetLegalRequirementsAcceptance()

        if (legalRequirements.isNotEmpty()) {
            view.addPrireRoPolicies(legalRequirements)
        }

        view.displayTitleText(
            translate(activationType.title ?: "activation.event_login_screen.title")
        )
        view.displayDescriptionText(
            translate(activationType.text ?: "activation.event_login_screen.text")
        )
        view.displayEmailInputHint(
            translate(activationType.emailPlaceholder ?: "activation.event_login_screen.email_placeholder")
        )
        view.displayPasswordInputHint(
            translate(activationType.passwordPlaceholder ?: "activation.event_login_screen.password_placeholder")
        )
        view.displayButtonText(
            translate(activationType.loginButtonTitle ?: "activation.event_login_screen.login_button_title")
        )

        view.hideProgressBar()
        // Stays disabled until refreshButtonState sees both fields filled and every requirement
        // accepted.
        view.disableButton()

        // Shown only when non-null and non-empty, and translated with activationInfo.i18n rather
        // than through translate.
        activationType.noticesHtml?.takeIf { it.isNotEmpty() }?.let {
            view.showNoticesHtml(resourceResolver.translate(it, activationInfo.i18n))
        }
    }

    override fun onLoginClicked() {
        if (NetworkInfo.isConnected()) {
            view.hideButton()
            view.showProgressBar()
            // Accepted ids are stored before the request starts.
            storeAcceptedLegalRequirementIds()

            // The password field's value serves as the short code. It is percent-encoded only for
            // the request; the raw value goes to the dialog and to checkActivation.
            val password = view.passwordInputValue
            legalRequirementsManager.getLegalRequirementsForBrandAndShortCode(
                currentBrand(),
                PasswordEncoder.encode(password),
                object : LegalRequirementsManager.LoadLegalRequirementsCallback {
                    override fun onDownloadSuccess(legalRequirements: ArrayList<LegalRequirement>) {
                        view.showEventPolicyDialog(password, legalRequirements)
                    }

                    override fun onDownloadFailed(error: Throwable) {
                        ErrorLog.log(error.toString())
                        view.showBackEndErrorDialog(1721, null)
                        // As offline: the button is back and the progress hidden, so the code can be sent again.
                        view.hideProgressBar()
                        view.showButton()
                    }

                    // When the code has no legal requirements, activation is checked directly.
                    override fun onDownloadMissing() {
                        checkActivation(password)
                    }
                },
                "ActivationPagePresenter"
            )
        } else {
            view.showNoInternetDialog()
            view.hideProgressBar()
            view.showButton()
        }
    }

    private fun checkActivation(shortCode: String) {
        // Runs in a coroutine on the shared scope, so the result reaches the view after
        // onLoginClicked has returned.
        AppComponents.scope.launch {
            val isAlreadyActivated = AppDependencies.spanEventMapper
                .isActCodeInUse(shortCode.uppercase(Locale.ENGLISH))
            if (isAlreadyActivated) {
                // A missing translation becomes an empty string instead of null.
                val title = TranslationHelper.lookup("instantiation.already_activated") ?: ""
                val text = TranslationHelper.lookup("instantiation.reopen_activated_event") ?: ""
                view.showReopenEventDialog(shortCode, title, text)
            } else {
                val pax = activationType.paxField
                val email = view.emailInputValue
                val activationPlus = NodeInfo.ActivationPlus(pax, email)
                view.activateWithActivationPlus(shortCode, activationPlus)
            }
        }
    }

    /**
     * Goes straight to the activation check, without fetching legal requirements.
     */
    override fun onActivationCode(activationCode: String) {
        checkActivation(activationCode)
    }

    override fun onLoginCancelled() {
        view.hideProgressBar()
        view.showButton()
    }

    override fun updateButtonState() {
        refreshButtonState()
    }

    private fun refreshButtonState() {
        // For example, email "a@b" with password " " is blank, so the button stays disabled.
        if (view.emailInputValue.isNotBlank() && view.passwordInputValue.isNotBlank() && areAllLegalRequirementsAccepted()) {
            view.enableButton()
        } else {
            view.disableButton()
        }
    }

    /**
     * The parameter is ignored; the check reads the current field values from the view.
     */
    override fun onEmailChanged(email: String) {
        refreshButtonState()
    }

    override fun onPasswordChanged(password: String) {
        refreshButtonState()
    }
}
