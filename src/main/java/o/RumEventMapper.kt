/*
 * Presenter for the password change dialog. The init block runs once at construction: it enables
 * the app-lock alert when the lock state is active, and it switches to a digit keyboard for PIN
 * locks. submitPasswords checks the old, new and confirmation passwords against the stored lock
 * data and the event's minimum length. It shows an error for each failed check and writes the new
 * password only when every check passes.
 */
package o

import com.prirero.android.lock.data.LockFieldType
import com.prirero.android.lock.data.LockType
import app.AppDependencies
import common.TranslationHelper
import o.EditLockContract as ChangePasswordContract

class RumEventMapper(
  private val lockStore: EventLockStore,
  private val callback: ChangePasswordContract.View
) : ChangePasswordContract.Presenter {

  /**
   * Kotlin runs initializers in source order, so this value and the translation helper below are
   * set before the init block uses them.
   */
  private val actionId = LockState.read()
  private val resource = TranslationHelper.getInstance()

  override fun submitPasswords(oldPassword: String, password: String, confirmPassword: String) {

    val externEvent = AppDependencies.spanEventMapper.event

    // Throws if the event has no lock properties, and this happens before any errors are cleared.
    val minCharsRequired = externEvent.eventLockProperties!!.minLength
    var errorMessage = "" // stays empty only if every check passes; the password is saved only then
    // When no lock data is stored this is null, so any old password fails the first check.
    val correctPassword: String? = lockStore.readLockData()?.lockPassword

    callback.clearErrors() // hide error if it was visible earlier

    // Checks do not stop at the first failure: each failing check issues its own error. For
    // example, an empty password with a minimum length of 4 triggers both the empty and the length
    // error on the PASSWORD field.
    if (correctPassword != oldPassword) {
      errorMessage = resource.read("event_lock.error.old_password_wrong")
      callback.showError(LockFieldType.OLD_PASSWORD, errorMessage)
    }

    if (password.isEmpty()) {
      errorMessage = resource.read("event_lock.error.password_empty")
      callback.showError(LockFieldType.PASSWORD, errorMessage)
    }
    if (password != confirmPassword) {
      errorMessage = resource.read("event_lock.error.password_different")
      callback.showError(LockFieldType.CONFIRM_PASSWORD, errorMessage)
    }
    // For example, with minLength 6 the password "abc" has length 3 and fails here.
    if (password.length < minCharsRequired) {
      errorMessage = resource.getFormattedString("event_lock.error.password_length", minCharsRequired)
      callback.showError(LockFieldType.PASSWORD, errorMessage)
    }
    if (password == oldPassword) {
      errorMessage = resource.read("event_lock.error.same_old_password")
      callback.showError(LockFieldType.PASSWORD, errorMessage)

    }

    if (errorMessage.isEmpty()) {
      val isCodeSaved = lockStore.writeLockData(LockUserData(password))

      if (isCodeSaved) {
        callback.dismissDialog()
        callback.showToast(resource.read("event_lock.message.code_saved"))
      } else {
        // A failed write leaves the dialog open and shows a fixed toast.
        callback.showToast("ERROR!")
      }
    }

  }

  init {
    if (actionId.isActive()) {
      callback.enableAppLockAlert()
    }

    val externEvent = AppDependencies.spanEventMapper.event
    val lockProperties = externEvent.eventLockProperties
    // When lock properties are missing, this step is skipped with no error, unlike
    // submitPasswords.
    lockProperties?.let {
      if (LockType.fromValue(it.lockType) == LockType.PIN) {
        callback.enableDigitKeyboard()
      }
    }
  }
}
