/*
 * Handles setting a new lock password on a lock view, with no old password check. accept validates
 * the password and its confirmation against the event's minimum length and shows per-field errors.
 * When every check passes, it writes the password to the store, shows a confirmation toast and
 * hides the view.
 */
package o

import app.AppDependencies
import app.SlideState
import com.prirero.android.lock.data.LockFieldType
import common.TranslationHelper

class RumEventSerializer(
        private val view: SlideState.LockView
) : SlideState.PairCallback {

    private val resource = TranslationHelper.getInstance()
    /**
     * The store is always EventLockManager; the caller cannot supply another.
     */
    private val lockStore: EventLockStore = EventLockManager

    override fun accept(password: String, confirmPassword: String) {

        val externEvent = AppDependencies.spanEventMapper.event

        // Throws if the event carries no lock properties.
        val minCharsRequired = externEvent.eventLockProperties!!.minLength
        var errorMessage = "" // stays empty only if every check passes; the password is saved only then

        view.clearErrors()

        if (password.isEmpty()) {
            errorMessage = resource.read("event_lock.error.password_empty")
            view.showError(LockFieldType.PASSWORD, errorMessage)
        }
        if (password != confirmPassword) {
            errorMessage = resource.read("event_lock.error.password_different")
            view.showError(LockFieldType.CONFIRM_PASSWORD, errorMessage)
        }
        if (password.length < minCharsRequired) {
            errorMessage = resource.getFormattedString("event_lock.error.password_length", minCharsRequired)
            view.showError(LockFieldType.PASSWORD, errorMessage)
        }

        if (errorMessage.isEmpty()) {
            val isCodeSaved = lockStore.writeLockData(LockUserData(password))

            // When the write fails, no message is shown and the view stays visible.
            if (isCodeSaved) {
                view.showToastMessage(resource.read("event_lock.message.code_saved"))
                view.hideView()
            }
        }
    }
}
