/*
 * Both outcomes of the HTTP request hide the progress bar and show the resend text. On success it
 * then opens the resend dialog, and on error it shows the message as a toast only when the message
 * is non-null.
 */
package o

class PublicLoginRequest(
    endpoint: String,
    body: Map<String, String>,
    private val delay: EmailActivationPresenter
) : HttpRequestTask(endpoint, body) {

    override fun onSuccess(response: Any) {
        delay.view.hideProgressBar()
        delay.view.showResendText()
        delay.showResendDialog()
    }

    override fun onError(error: Throwable) {
        delay.view.hideProgressBar()
        delay.view.showResendText()
        error.message?.let { error ->
            delay.view.showToastMessage(error)
        }
    }
}
