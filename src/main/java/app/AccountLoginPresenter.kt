/*
 * Drives the account login screen: it sets translated labels, enables the login button only for a
 * non-blank password, and on login sends email, password, brand and API key to the account model,
 * observing the result. An accepted sign-in is tracked, then a coroutine requests invitations for
 * the returned token. If that succeeds, the account is saved through GlobalAttributes and the
 * event list is shown. Any failure restores the form, and a rejected or failed sign-in also tracks
 * a failed login and shows a wrong-password message.
 */
package app

import com.prirero.android.activation.account.DsInvitationTokenResponse
import com.prirero.android.models.ActivationInfo
import com.prirero.android.models.InvitationResponse
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.analytics.properties.LoginProperty
import androidx.lifecycle.Observer as DataObserver
import androidx.lifecycle.lifecycleScope
import common.Logger
import common.NetworkInfo as NetworkConnectivity
import o.GlobalAttributes
import o.LoginContract
import o.ModelFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Presenter of the account login screen. Signs in with the entered password and, once the
 * invitation for the returned token is fetched, opens the event list of the account.
 */
internal class AccountLoginPresenter(
    private val apiKey: String,
    private val email: String,
    private val view: LoginContract.View
) : BaseActivationPresenter(view), LoginContract.Presenter {

    /**
     * Activation settings for account login; each label below uses its key from here when set,
     * otherwise a default translation key.
     */
    private val activationType =
        activationTypeFor(ActivationInfo.Type.AccountLogin.id)

    override fun setupView() {
        // The button stays disabled until onPasswordInputChanged sees a non-blank password.
        view.disableButton()
        view.hideProgressBar()

        val passwordPlaceholderKey = activationType.passwordPlaceholder
        view.displayPasswordInputHint(
            translate(
                passwordPlaceholderKey ?: "activation.account_login_screen.password_placeholder"
            )
        )

        val buttonLabelKey = activationType.loginButtonTitle
        view.displayButtonText(
            translate(
                buttonLabelKey ?: "activation.account_login_screen.login_button_title"
            )
        )

        val forgottenPasswordLabelKey = activationType.forgottenPasswordLabel
        view.displayForgotPasswordText(
            translate(
                forgottenPasswordLabelKey ?: "activation.account_login_screen.forgotten_password_label"
            )
        )
    }

    override fun onForgotPasswordClicked() {
        view.showRecoverPasswordFragment(email)
    }

    override fun onLoginClicked() {
        // When offline nothing is sent and the form is left as it is.
        if (NetworkConnectivity.isConnected()) {
            // Hiding the button while the request runs stops another tap from starting a second
            // sign-in until the form is restored.
            view.hideButton()
            view.hideForgotPasswordText()
            view.showProgressBar()

            // observe the sign-in result for the lifetime of the view
            ModelFactory.accountModel
                .signIn(email, view.getPasswordInputValue(), currentBrand(), apiKey)
                .observe(view.lifecycleOwner, signInObserver)
        } else {
            view.showNoInternetDialog()
        }
    }

    override fun onPasswordInputChanged() {
        view.run {
            when {
                // Whitespace counts as blank, so a password of "  " keeps the button disabled.
                getPasswordInputValue().isNotBlank() -> enableButton()
                else -> disableButton()
            }
        }
    }

    /** Handles the account sign-in response. */
    private val signInObserver by lazy {
        // Created lazily once, so every sign-in started from this presenter reports to the same
        // observer.
        DataObserver<NetworkResult<DsInvitationTokenResponse>> {
            when (it) {
                is NetworkResult.Success -> {
                    val payload = it.data
                    val httpStatusError = payload.error
                    // an empty error means the login details were accepted
                    if (httpStatusError.isNullOrEmpty()) {
                        trackLogin(ActivationInfo.Type.AccountLogin, LoginProperty.State.Ok, null)
                        buildActivationEvent(payload.token)
                    } else {
                        onLoginFailed()
                    }
                }

                is NetworkResult.Error -> {
                    // A transport error is handled like rejected credentials, including the
                    // failed-login tracking and the wrong-password message.
                    Logger.error(it.exception)
                    onLoginFailed()
                }

                is NetworkResult.Loading -> Logger.trace("account sing in...")
            }
        }
    }

    private fun buildActivationEvent(token: String) {
        // An exception while fetching invitations or saving is logged and only restores the form;
        // no failure is tracked and no message is shown.
        val handler = CoroutineExceptionHandler { _, exception ->
            Logger.error(exception)
            restoreForm()
        }
        // Runs in the view's lifecycle scope, so the fetch is cancelled when that lifecycle is
        // destroyed.
        view.lifecycleOwner.lifecycleScope.launch(handler) {
            eventFetch(token)
        }
    }

    private suspend fun eventFetch(token: String) {
        val result = AppDependencies.spanEventMapper.requestInvitations(token)
        if (result is NetworkResult.Success) {
            build(result.data, token)
        } else {
            // Any non-success result, loading included, restores the form without an error
            // message.
            restoreForm()
        }
    }

    private fun restoreForm() {
        view.hideProgressBar()
        view.showButton()
        view.showForgotPasswordText()
    }

    private fun build(response: InvitationResponse, token: String) {
        val account = response.account

        // Set global attributes on login
        GlobalAttributes(AppDependencies.spanEventMapper).run {
            saveAccount(account, token) {
                // The event list opens only when saveAccount invokes this callback.
                view.showEventListFragment(response.account)
            }
        }
    }

    /** Login api failed. Reset form control element accordingly. */
    fun onLoginFailed() {
        trackLogin(ActivationInfo.Type.AccountLogin, LoginProperty.State.Ko, null)
        view.hideProgressBar()
        view.showButton()
        view.showForgotPasswordText()

        val invalidPasswordKey = activationType.accountLoginWrongPassword
        view.showErrorOnPasswordInputField(
            translate(invalidPasswordKey ?: "activation.account_login_screen.wrong_password")
        )
    }

}
