package common

import com.prirero.android.lock.data.LockFieldType
import com.prirero.android.lock.data.LockType

/** Changing the app lock's code (EditLockDialog, opened from the app lock screen) and its presenter. */
interface EditLockContract {
    interface EditLockView {
        fun showKeyboard(lockType: LockType)
        fun hide()
        fun showError(lockFieldType: LockFieldType, errorMessage: String)
        fun clearErrors()
        fun showToastMessage(message: String)
        fun showTitle(title: String)
        fun showSubtitle(subtitle: String)
        fun showOldPasswordHint(hint: String)
        fun showNewPasswordHint(hint: String)
        fun showConfirmNewPasswordHint(hint: String)
    }

    interface UserActionListener {
        /** Fills the dialog from the app lock's properties. */
        fun start()

        fun onOkClicked(oldPassword: String, newPassword: String, confirmNewPassword: String)
    }
}
