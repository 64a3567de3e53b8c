/*
 * Drives the app lock presenter through a fake LockView that records errors, the keyboard type and
 * dismissal, then checks what was saved. The lock properties load on a background task, so every
 * step is followed by idle() before its results are asserted. A second test saves user data whose
 * code holds a semicolon and reads it back whole.
 */
package o

import android.os.Looper
import app.AppDependencies
import com.prirero.android.lock.data.LockFieldType
import com.prirero.android.lock.data.LockType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLockCodeTest {

    /**
     * Pumps the main looper 100 times with 10 ms sleeps, about one second in all, so results
     * posted back from the background task arrive before the next assertion.
     */
    private fun idle() {
        // The properties are read from assets/app_lock.json on a background task.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun settingTheAppCodeChecksItAgainstAppLockJsonThenSavesIt() {
        val errors = mutableListOf<LockFieldType>()
        var keyboard: LockType? = null
        var dismissed = false
        val view = object : RumDataWriter.LockView {
            override fun showError(field: LockFieldType, message: String) { errors += field }
            override fun clearErrors() { errors.clear() }
            override fun showKeyboard(type: LockType) { keyboard = type }
            override fun showTitleText(text: String) {}
            override fun showSubtitleText(text: String) {}
            override fun showPasswordHint(hint: String) {}
            override fun showPasswordConfirmHint(hint: String) {}
            override fun showToastMessage(message: String) {}
            override fun dismiss(listener: RumDataWriter.LockView.DismissListener) { dismissed = true; listener.onDismiss() }
        }
        // Preset to 1 here and expected at -1 after the successful save, so saving the code resets
        // the counter.
        AppDependencies.preferences("appLockPreferences").edit().putInt("appLeftAttempts", 1).commit()
        val presenter = RumDataWriter.Companion(AppDependencies.lockController(), view)
        presenter.onShow()
        idle()
        assertEquals(LockType.PIN, keyboard)

        // Two codes that differ give two errors, recorded in the order the presenter reports them:
        // the confirm field first, then the password.
        presenter.onSubmit("12", "13")
        idle()
        assertEquals(listOf(LockFieldType.CONFIRM_PASSWORD, LockFieldType.PASSWORD), errors)

        // The fake dismiss calls its listener at once, so after idle the code is saved and the app
        // lock state is unlocked.
        presenter.onSubmit("1357", "1357")
        idle()
        assertTrue(dismissed)
        assertEquals("1357", AppDependencies.lockController().userData.lockPassword)
        assertEquals(-1, AppDependencies.preferences("appLockPreferences").getInt("appLeftAttempts", 0))
        assertTrue(AppLockState.instance().unlocked)
    }

    /** A password lock code may hold a semicolon: the code and the fingerprint choice read back as saved. */
    @Test
    fun aCodeWithASemicolonReadsBackWhole() {
        // The callback is empty and userData is read right after with no idle, so the saved values
        // must be visible without waiting.
        AppDependencies.lockController().saveUserData(LockUserData("ab;cd", true)) {}
        val saved = AppDependencies.lockController().userData
        assertEquals("ab;cd", saved.lockPassword)
        assertTrue(saved.useFingerprint)
    }
}
