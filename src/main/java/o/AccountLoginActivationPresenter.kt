/*
 * Drives the account-login activation screen. Once the view is ready, it shows four texts, each
 * translated from a field of the AccountLogin activation type, or from a fixed key when that field
 * is null. It then enables the button. A click opens the activation email fragment with a bundle
 * of arguments. openAccountLogin switches to the manual account-login fragment.
 */
package o

import android.os.Bundle
import app.BaseActivationPresenter

import com.prirero.android.models.ActivationInfo

class AccountLoginActivationPresenter(
        private val view: CamcorderProfileSource.ActivationView)
    : BaseActivationPresenter(view),
        CamcorderProfileSource.ActivationPresenter {

    /**
     * Looked up once when the presenter is built, so every text below reads the same activation
     * type.
     */
    private val activationType: ActivationInfo.ActivationType = activationTypeFor(ActivationInfo.Type.AccountLogin.id)

    override fun onViewReady() {
        view.displayTitleText(translate(activationType.title
                ?: "activation.account_login_screen.title"))
        view.displayDescriptionText(translate(activationType.emailDescription
                ?: "activation.account_login_screen.email_description"))
        view.displayButtonText(translate(activationType.magicLinkTitle
                ?: "activation.account_login_screen.magic_link_title"))
        view.displayLoginManuallyText(translate(activationType.manualLogin
                ?: "activation.account_login_screen.manual_login"))

        view.enableButton()
    }

    override fun onButtonClicked() {
        view.showActivationEmailFragment(Bundle().apply {
            // Marks this email flow as account activation. Both strings are translated before they
            // go into the bundle.
            putBoolean("is_account_activation", true)
            putString("email_hint", translate(activationType.emailPlaceholder
                    ?: "activation.account_login_screen.email_placeholder"))
            putString("email_description", translate(activationType.emailDescription
                    ?: "activation.account_login_screen.magic_link_hint"))
        })
    }

    override fun openAccountLogin() {
        view.showActivationAccountLoginFragment()
    }
}
