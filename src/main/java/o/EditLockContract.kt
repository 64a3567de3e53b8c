package o

import com.prirero.android.lock.data.LockFieldType

/**
 * Changing the event lock's code in the settings: the preference (EditLockCodePreference) and its
 * presenter (RumEventMapper).
 */
interface EditLockContract {
    interface View {
        fun dismissDialog()
        fun enableDigitKeyboard()
        fun showError(lockType: LockFieldType, message: String)
        fun clearErrors()
        fun showToast(message: String)
        fun enableAppLockAlert()
    }

    interface Presenter {
        fun submitPasswords(oldPassword: String, password: String, confirmPassword: String)
    }
}
