package o

/**
 * The app lock screen (ShowLockFragment, a SlideOffsetSettler.PasswordView) and its presenter
 * (LockPresenter).
 */
interface LockContract {
    interface Presenter {
        /** Loads the lock properties and shows the screen's texts. */
        fun onAttach()

        /** Offers fingerprint unlock when the properties allow it and the user chose it. */
        fun onResume()

        /** Checks whether recovery is possible and sends it when no attempts are left. */
        fun onStart()

        fun onForgotPasswordClicked()

        fun onRecoveryRequested(forced: Boolean)

        fun onPasswordEntered(password: String)
    }

    /** Called when one of the lock screen's animations ends. */
    fun interface AnimationCallback {
        fun onAnimationFinished()
    }
}
