/*
 * Declares contracts only. settle is a suspending call that takes a ScrollScope (imported as
 * SlideOffset) and a Float seed and returns a Float. The nested PasswordView and Navigation
 * interfaces list what a password screen and its navigation must provide.
 */
package o

import androidx.compose.foundation.gestures.ScrollScope as SlideOffset
import com.prirero.android.PrireRoActivity

interface SlideOffsetSettler {

    suspend fun settle(startAt: SlideOffset, seed: Float): Float

    interface PasswordView {

        /**
         * As a fun interface, ActivityAttacher can be given as a lambda that takes the
         * PrireRoActivity.
         */
        fun interface ActivityAttacher {
            fun attach(activityToAttach: PrireRoActivity)
        }

        interface Refresher {
            fun refresh()
        }

        fun dismiss(activityAttacher: ActivityAttacher?)

        fun showEditCodeText(text: String)

        fun showFingerprintText(text: String)

        fun showAlertText(text: String)

        fun showForgotPasswordText(text: String)

        fun showFingerprintDialogOnResume(isOnResume: Boolean)

        fun setToolbarMenuResetMode()

        fun clearError()

        fun showError(text: String)

        fun showPasswordHint(text: String)

        fun disableTouchListener()

        fun hidePasswordField()

        fun disableRecoverPassword()

        fun disableFingerprintAuth()

        fun showToastMessage(message: String)

    }

    interface Navigation {

        fun navigateTo(destination: String)

        fun navigateBack()

        fun reset()

        fun close()

        fun setDismissible(isDismissible: Boolean?)

        fun showBiometricPrompt()
    }
}
