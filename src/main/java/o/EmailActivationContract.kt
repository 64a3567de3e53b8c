/*
 * Declares the calls between the e-mail activation's PIN screen and its presenter: texts, the
 * resend countdown, the invalid-code state and clearing of the PIN fields on the view side, and
 * loading, clicks and code validation on the presenter side.
 */
package o

import app.ItemProvider

/** The e-mail activation's "check your mail" screen with its PIN entry, and its presenter (EmailActivationPresenter). */
interface EmailActivationContract {

    interface View : ItemProvider.MainView {
        fun showPinLayout()
        fun displayQuestionText(text: String)
        fun displayOpenEmailText(text: String)
        fun displayResendText(text: String?)
        fun showResendText()
        fun hideResendText()
        /**
         * The countdown length is given in seconds, while clearPinFields takes its delay in
         * milliseconds.
         */
        fun startResendCountDown(text: String?, seconds: Int)
        fun openEmailApp()
        fun showInvalidCodeLayout()
        fun clearPinFields(delayMillis: Long)
        fun displayInvalidCodeText(text: String)
    }

    interface Presenter {
        fun loadArguments()
        fun updateViews()
        fun onResendClicked()
        fun onOpenEmailClicked()
        fun validateToken(code: CharSequence)
        fun updateResendText()
    }
}
