/*
 * Builds an observer for the activation token request, working through the
 * EmailActivationPresenter held in delay. On success it records an Ok activation and saves the
 * account with the returned token, passing a callback that opens the event list for the same
 * email. On error it logs, records a Ko activation with the HTTP code, resets the PIN screen and
 * picks a message by code. Loading only logs.
 */
package o

import com.prirero.android.activation.account.DsInvitationTokenResponse
import com.prirero.android.models.result.NetworkResult
import androidx.lifecycle.Observer as DataObserver
import app.AppDependencies
import common.Logger as ActivationLog
import com.prirero.android.utils.analytics.properties.LoginProperty

class AccountSaver
(private val delay: EmailActivationPresenter)
    : () -> DataObserver<NetworkResult<*>> {
    // Each invoke() builds a new observer, and every one of them shares the same presenter
    // reference.
    override fun invoke(): DataObserver<NetworkResult<*>> = DataObserver {
        if (it is NetworkResult.Success<*>) {
            val result = it.data as DsInvitationTokenResponse
            val token = result.token

            delay.trackActivation(delay.activationType.type, LoginProperty.State.Ok, null)
            // The email is copied into a local first, so the deferred callback shows the event
            // list for the address read at this moment, even if delay.email changes later.
            val email = delay.email
            val error = {
                delay.view.showEventListFragment(email)
            }
            GlobalAttributes(AppDependencies.spanEventMapper).saveAccount(email, token, error)
        } else if (it is NetworkResult.Error) {
            ActivationLog.error(it.exception)

            // httpCode may be null. It is still passed to tracking, and only the else branch below
            // checks it for null.
            val errorCode = it.httpCode
            delay.trackActivation(
                delay.activationType.type,
                LoginProperty.State.Ko,
                errorCode)
            delay.view.showInvalidCodeLayout()
            delay.view.clearPinFields(2000L)

            // PIN validation error codes returned by the backend
            when (errorCode) {
                1163 -> {
                    delay
                        .view
                        .displayInvalidCodeText(delay.translate("activation.email_login_screen.invalid_pin_code_limit"))
                }

                1161 -> {
                    delay
                        .view
                        .displayInvalidCodeText(delay.translate("activation.email_login_screen.invalid_pin_code"))
                }

                1159 -> {
                    delay
                        .view
                        .displayInvalidCodeText(delay.translate("activation.email_login_screen.expired_pin_code"))
                }

                1162 -> {
                    delay
                        .view
                        .displayInvalidCodeText(delay.translate("activation.email_login_screen.reached_limit_pin_code"))
                }
                else -> {
                    // A null code matches no branch, so no dialog appears and only the
                    // invalid-code layout shown above remains.
                    if (errorCode != null) {
                        delay.view.showBackEndErrorDialog(errorCode, null)
                    }
                }
            }
        } else if (it is NetworkResult.Loading) {
            ActivationLog.debug("validating token...")
        }
    }

}
