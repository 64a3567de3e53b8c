/*
 * Implements an app-lock password screen. The nested Companion acts as presenter: it reads lock
 * properties from a LockController and drives a LockView. On show, the properties select the
 * keyboard type, the title texts and the hints. On submit, the properties supply the minimum
 * length used to check the password and its confirmation. The password is saved only when no check
 * fails. When saving reports done, the attempts counter in preferences is set to -1, a toast is
 * shown and the view is dismissed.
 */
package o

import androidx.compose.foundation.MutatePriority
import com.prirero.android.lock.data.LockFieldType
import com.prirero.android.lock.data.LockProperties
import com.prirero.android.lock.data.LockType
import app.AppDependencies as AppServices
import common.TranslationHelper

interface RumDataWriter {

    /**
     * Presenter for the lock screen. Both entry points fetch properties again from the controller
     * and do all of their work inside the callback.
     */
    class Companion(
        private val authController: LockController,
        private val view: LockView,
    ) : Presenter {

        /**
         * Resolves the translation keys used for titles, hints, errors and the toast.
         */
        private val resources: TranslationHelper = TranslationHelper.getInstance()

        internal val actionId: AppLockState = AppLockState.instance()

        private val nullUuid: AppLockResetCode = AppLockResetCode.Holder.getInstance()

        /**
         * Nothing reaches the view until the controller delivers properties.
         */
        override fun onShow() {
            authController.loadProperties(
                object : LockController.PropertiesCallback {
                    override fun onProperties(properties: LockProperties) {
                        // The raw lock type value is mapped through LockType.fromValue to pick the
                        // keyboard.
                        view.showKeyboard(type = LockType.fromValue(properties.lockType))

                        // Title and subtitle arrive as translation keys and are resolved here.
                        view.showTitleText(resources.getString(properties.lockTitle))
                        view.showSubtitleText(resources.getString(properties.lockSubtitle))

                        view.showPasswordHint(hint = resources.getString("app_lock.label.password"))
                        view.showPasswordConfirmHint(hint = resources.getString("app_lock.label.password_confirm"))
                    }
                },
            )
        }

        override fun onSubmit(password: String, confirmation: String) {
            // One anonymous object serves as the properties callback and is also passed to
            // saveUserData as the done callback.
            authController.loadProperties(object : LockController.PropertiesCallback, LockController.DoneCallback {

                override fun onProperties(properties: LockProperties) {
                    val minLength = properties.minLength
                    // Clearing first leaves only this submission's errors on screen.
                    view.clearErrors()
                    // message also acts as the failure flag: any failed check makes it non-empty,
                    // and that blocks the save.
                    var message = ""
                    if (password.isEmpty()) {
                        message = resources.getString("app_lock.error.password_empty")
                        view.showError(field = LockFieldType.PASSWORD, message = message)
                    }

                    // All checks run, so errors can appear on both fields. For example, with
                    // minLength 4, password "ab" and confirmation "abc", the mismatch error goes
                    // to CONFIRM_PASSWORD, the length error goes to PASSWORD, and nothing is
                    // saved.
                    if (password != confirmation) {
                        message = resources.getString("app_lock.error.password_different")
                        view.showError(field = LockFieldType.CONFIRM_PASSWORD, message = message)
                    }

                    // An empty password also fails this check whenever minLength is above 0, so
                    // PASSWORD receives a second error call right after the empty-password one.
                    if (password.length < minLength) {
                        message = resources.getFormattedString("app_lock.error.password_length", minLength)
                        view.showError(field = LockFieldType.PASSWORD, message = message)
                    }

                    if (message.isEmpty()) {
                        val createPassword = LockUserData(password)
                        authController.saveUserData(createPassword, this)
                    }
                }

                // Reached only after saveUserData reports completion through this same object.
                override fun onDone() {
                    val uuid = nullUuid
                    // Stores -1 under appLeftAttempts in the appLockPreferences store.
                    AppServices.preferences("appLockPreferences").edit()
                        .putInt("appLeftAttempts", -1)
                        .apply()
                    view.showToastMessage(
                        message = resources.getString(
                            "app_lock.message.code_saved",
                        ),
                    )

                    view.dismiss(
                        listener = Time(this),
                    )
                }
            })
        }
    }

    /**
     * Suspending call that takes a MutatePriority and a block that runs with this writer as its
     * receiver.
     */
    public suspend fun mutate(
        priority: MutatePriority,
        block: suspend RumDataWriter.() -> Unit,
    ): Unit


    public fun setProgress(progress: Float)

    /**
     * Display surface driven by the presenter. showError names a field, so each field can carry
     * its own message.
     */
    interface LockView {

        fun showError(
            field: LockFieldType,
            message: String
        )

        fun clearErrors()

        fun showKeyboard(type: LockType)

        fun showTitleText(text: String)

        fun showSubtitleText(text: String)

        fun showPasswordHint(hint: String)

        fun showPasswordConfirmHint(hint: String)

        fun showToastMessage(message: String)

        fun dismiss(listener: DismissListener)

        interface SuccessListener {
            fun onSuccess()
        }

        interface DismissListener {
            fun onDismiss()
        }
    }
    /**
     * Contract the screen calls: onShow when the screen appears, onSubmit with both entered
     * strings.
     */
    interface Presenter {
        fun onShow()

        fun onSubmit(
            password: String,
            confirmation: String
        )
    }
}
