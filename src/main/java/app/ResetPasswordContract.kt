package app

/** The change-password page (new password and its confirmation, from a reset mail's token) and its presenter (app.ResetPasswordPresenter). */
interface ResetPasswordContract {

    interface View : ItemProvider.MainView, ItemProvider.PasswordView {
        fun showAccountLoginFragment()
        fun showErrorDialog(title: String, message: String, buttonText: String)
    }

    interface Presenter : ActivationContract.Presenter {
        fun showLabels()
        fun scheduleRelay(s: String)
        fun onPasswordSaved(integer: Int?)
        fun onPasswordChanged()
        fun submit()
    }
}
