/*
 * Handles the email activation result for the presenter in delay. On success it stores the token
 * on the presenter and in its arguments, restores the resend UI and shows the resend dialog. If
 * the token is non-empty, it also starts the countdown. On error it only restores the UI and logs.
 */
package o

import com.prirero.android.activation.data.DsEmailActivationResponse

class EmailActivationCallback(
    private val delay: EmailActivationPresenter
) : app.EmailActivationTask() {

    override fun onSuccess(response: Any?) {
        val result = response as DsEmailActivationResponse

        delay.pinToken = result.token
        delay.arguments?.putString("temporary_pin_token", result.token)

        delay.view.hideProgressBar()
        delay.view.showResendText()

        delay.showResendDialog()

        if (result.token.isNotEmpty()) {
            delay.view.startResendCountDown(delay.arguments?.getString("resend_text", ""), 120)
        }
    }

    override fun onError(error: Throwable?) {
        delay.view.hideProgressBar()
        delay.view.showResendText()
        common.Logger.log(error?.message)
    }
}
