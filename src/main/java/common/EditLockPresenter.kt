/*
 * Handles the change-code dialog's actions by loading the lock properties through LockController
 * and acting in its callback: start fills the view's keyboard and texts, and onOkClicked checks
 * the codes that were entered. Every check runs, and each failure is shown on its field, so a
 * later check can replace an earlier error on the same field. Only when no check failed is the new
 * code saved, keeping the old fingerprint setting. After the save, the stored left-attempts count
 * is set to -1, a toast is shown and the dialog hides.
 */
package common

import app.AppDependencies
import com.prirero.android.lock.data.LockFieldType
import com.prirero.android.lock.data.LockType
import o.LockController
import o.LockUserData

/**
 * Changes the app lock's code: the old code must match the saved one, the new one must be given
 * twice alike, be as long as app_lock.json asks and differ from the old one.
 */
class EditLockPresenter(
    private val lockController: LockController,
    private val view: EditLockContract.EditLockView
) : EditLockContract.UserActionListener {

    private val resources = TranslationHelper.getInstance()

    /**
     * The keyboard type and the subtitle key both come from the loaded properties, so nothing is
     * shown until loadProperties calls back.
     */
    override fun start() {
        lockController.loadProperties { properties ->
            view.showKeyboard(LockType.fromValue(properties.lockType))
            view.showTitle(resources.getString("app_lock.label.change_password"))
            view.showSubtitle(resources.getString(properties.lockSubtitle))
            view.showOldPasswordHint(resources.getString("app_lock.label.old_password"))
            view.showNewPasswordHint(resources.getString("app_lock.label.password"))
            view.showConfirmNewPasswordHint(resources.getString("app_lock.label.password_confirm"))
        }
    }

    override fun onOkClicked(oldPassword: String, newPassword: String, confirmNewPassword: String) {
        lockController.loadProperties { properties ->
            val userData = lockController.userData
            // Set by each failed check; it staying empty is what allows the save at the end.
            var message = ""
            view.clearErrors()
            // Missing user data counts as a wrong old code, so the later userData!! is reached
            // only when user data exists.
            if (userData == null || userData.lockPassword != oldPassword) {
                message = resources.getString("app_lock.error.old_password_wrong")
                view.showError(LockFieldType.OLD_PASSWORD, message)
            }
            if (newPassword.isEmpty()) {
                message = resources.getString("app_lock.error.password_empty")
                view.showError(LockFieldType.PASSWORD, message)
            }
            if (newPassword != confirmNewPassword) {
                message = resources.getString("app_lock.error.password_different")
                view.showError(LockFieldType.CONFIRM_PASSWORD, message)
            }
            // With minLength 4, the code "12" fails here; an empty code fails both this check and
            // the empty check, and this check's text wins.
            if (newPassword.length < properties.minLength) {
                message = resources.getFormattedString("app_lock.error.password_length", properties.minLength)
                view.showError(LockFieldType.PASSWORD, message)
            }
            if (newPassword == oldPassword) {
                message = resources.getString("app_lock.error.same_old_password")
                view.showError(LockFieldType.PASSWORD, message)
            }
            if (message.isEmpty()) {
                // The view is hidden only inside the save callback, after the new data is stored.
                lockController.saveUserData(LockUserData(newPassword, userData!!.useFingerprint)) {
                    AppDependencies.preferences("appLockPreferences").edit().putInt("appLeftAttempts", -1).apply()
                    view.showToastMessage(resources.getString("app_lock.message.code_saved"))
                    view.hide()
                }
            }
        }
    }
}
