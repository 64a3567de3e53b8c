/*
 * Pairs a login presenter, which reacts to attach, detach, setup, clicks and password edits, with
 * a view that reads the password and shows hints, errors and the password-recovery screen.
 */
package o

import app.ItemProvider
import app.ActivationContract


interface LoginContract {

    interface Presenter : ActivationContract.Presenter {

        /**
         * The two lifecycle hooks default to doing nothing; every other Presenter method must be
         * implemented.
         */
        fun onAttach() {}
        fun onDetach() {}
        fun setupView()
        fun onForgotPasswordClicked()
        fun onLoginClicked()
        fun onPasswordInputChanged()
    }

    interface View : ItemProvider.MainView {

        fun getPasswordInputValue(): String

        fun displayPasswordInputHint(passwordInputHint: String)

        fun showForgotPasswordText()

        fun hideForgotPasswordText()

        fun displayForgotPasswordText(forgotPasswordText: String)

        fun showErrorOnPasswordInputField(errorMessage: String)

        fun showRecoverPasswordFragment(email: String)
    }
}
