package o

import android.os.Bundle
import app.ItemProvider

/** The "forgot password" page (the account's e-mail to send a reset mail to) and its presenter (o.ResetPasswordPresenter). */
interface ResetPasswordContract {

    interface View : ItemProvider.MainView {
        var emailInputValue: String
        fun displayEmailInputHint(hint: String)
        fun showErrorOnEmailInputField(errorMessage: String)
        fun showRecoverSuccess(bundle: Bundle)
    }

    interface Presenter {
        fun start()
        fun onEmailChanged(newText: String)
        fun onSubmit()
    }
}
