package com.prirero.android.activation.accountlogin

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.google.android.material.textfield.TextInputLayout
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.models.result.NetworkResult
import common.NetworkInfo
import o.ModelFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle
import testsupport.ActivationScreens.screen
import testsupport.ActivationServer
import testsupport.ShadowActivationPageFragment
import java.time.Duration
import java.util.UUID

/**
 * A password-reset link (prirero://password-reset?resetPasswordToken=…) opens the change-password page for its token: the
 * button waits for a matching confirmation; saving stops in the presenter's integrity check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowActivationPageFragment::class])
class ChangePasswordTest {

    @After
    fun forgetConnection() = NetworkInfo.setConnected(null)

    private fun <T> LiveData<out NetworkResult<T>>.await(): NetworkResult<T> {
        var last: NetworkResult<T>? = null
        observeForever { last = it }
        idle { last != null && last !is NetworkResult.Loading }
        return last!!
    }

    /** The change-password page opened by the reset link mailed to a new account's [email]. */
    private fun openChangePage(email: String): ActivityController<PrireRoActivity> {
        val server = ActivationServer.use()
        NetworkInfo.setConnected(true)
        ModelFactory.accountModel.signUp(email, "Difference-Engine-1822", "prirero", "prirero").await()
        ModelFactory.passwordModel.resetPassword(email, "prirero", "prirero").await()
        val token = server.accounts.outbox.last { it["to"] == email && it["kind"] == "password_reset" }["token"]
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("prirero://password-reset?resetPasswordToken=$token"))
            .setClass(RuntimeEnvironment.getApplication(), PrireRoActivity::class.java)

        val controller = ActivationScreens.controller(link)
        val activity = controller.get()
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_change_password }
        assertEquals(R.id.fragment_change_password, activity.navigator!!.currentDestination!!.id)
        return controller
    }

    @Test
    fun resetLinkOpensThePageWhoseButtonWaitsForTheConfirmation() {
        val email = "grace-${UUID.randomUUID()}@example.com"
        val activity = openChangePage(email).get()
        val page = activity.screen().requireView()
        val button = page.findViewById<View>(R.id.button)!!
        val password = page.findViewById<TextInputLayout>(R.id.passwordTextInputLayout)!!.editText!!
        val confirmation = page.findViewById<TextInputLayout>(R.id.passwordConfirmTextInputLayout)!!.editText!!
        password.setText("Jacquard-Loom-1804")
        confirmation.setText("Jacquard")
        assertFalse(button.isEnabled)
        confirmation.setText("Jacquard-Loom-1804")
        assertTrue(button.isEnabled)

        // app/ResetPasswordPresenter.kt:63-98: the integrity check's hidden-class lookup fails (RuntimeException). The change
        // request (the call's receiver) was launched just before it, so the stand-in takes the token's new password.
        assertThrows(RuntimeException::class.java) { button.performClick() }
        // The request runs off the main thread: sign in again until it has landed (or time runs out).
        var signedIn = false
        idle { signedIn = ModelFactory.accountModel.signIn(email, "Jacquard-Loom-1804", "prirero", "prirero").await() is NetworkResult.Success; signedIn }
        assertTrue(signedIn)
    }

    /**
     * The page scores each password typed 500 ms after it (the stand-in's score: "ab" low, "Jacquard-Loom-1804" very strong).
     * A password typed over within that time, back to one already scored, shows that one's strength, not the one typed over.
     */
    @Test
    fun aPasswordTypedOverBeforeItsCheckShowsTheStrengthOfTheOneThere() {
        val activity = openChangePage("ada-${UUID.randomUUID()}@example.com").get()
        val page = activity.screen().requireView()
        val password = page.findViewById<TextInputLayout>(R.id.passwordTextInputLayout)!!.editText!!
        val description = page.findViewById<TextView>(R.id.passwordDescriptionTextView)!!
        val settle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        val low = activity.getColor(R.color.password_check_low)
        password.setText("ab")
        settle()
        idle { description.currentTextColor == low }

        password.setText("Jacquard-Loom-1804")
        password.setText("ab")
        settle()
        val veryStrong = activity.getColor(R.color.password_check_very_strong)
        idle { description.currentTextColor == veryStrong }
        assertEquals(low, description.currentTextColor)
    }

    /** The new password and its confirmation typed, the page turned: they are still there, Save on for them. */
    @Test
    fun theNewPasswordTypedStaysAfterATurn() {
        val controller = openChangePage("lin-${UUID.randomUUID()}@example.com")
        val field = { id: Int -> controller.get().screen().requireView().findViewById<TextInputLayout>(id)!!.editText!! }
        field(R.id.passwordTextInputLayout).setText("Jacquard-Loom-1804")
        field(R.id.passwordConfirmTextInputLayout).setText("Jacquard-Loom-1804")
        controller.recreate()
        idle()
        assertEquals(listOf("Jacquard-Loom-1804", "Jacquard-Loom-1804", true),
            listOf(field(R.id.passwordTextInputLayout).text.toString(), field(R.id.passwordConfirmTextInputLayout).text.toString(),
                controller.get().screen().requireView().findViewById<View>(R.id.button)!!.isEnabled))
    }

    /** In a window as short as a phone held sideways (split screen or a free-form window, where the page's portrait lock does not hold),
     *  the passwords typed (each with its strength told under it), the page scrolls to a Save button of its height. */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land")
    fun aShortWindowKeepsTheSaveButtonsHeight() {
        val activity = openChangePage("mary-${UUID.randomUUID()}@example.com").get()
        val page = activity.screen().requireView()
        val button = page.findViewById<View>(R.id.button)!!
        page.findViewById<TextInputLayout>(R.id.passwordTextInputLayout)!!.editText!!.setText("ab")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        idle()
        page.findViewById<TextInputLayout>(R.id.passwordConfirmTextInputLayout)!!.editText!!.setText("abc")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        idle()
        assertTrue("button ${button.width}x${button.height} at ${button.top}, page ${page.height}", button.height > 0)
    }
}
