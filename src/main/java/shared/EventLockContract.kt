/*
 * Declares the lock screen's view actions and the presenter calls for password, fingerprint and
 * remaining-attempt checks; neither interface is implemented here.
 */
package shared

/** The event lock screen and its presenter (EventLockPresenter). */
interface EventLockContract {
    interface View {
        fun showFingerprintDialogOnResume(isOnResume: Boolean)
        fun disableFingerprintAuth()
        fun hideView()
        fun showEventList()
        fun showError(message: String)
    }

    interface Presenter {
        fun setupFingerprint()
        fun checkPassword(password: String)
        fun loadLeftAttempts()
    }
}
