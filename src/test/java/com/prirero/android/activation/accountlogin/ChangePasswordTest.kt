package com.prirero.android.activation.accountlogin

import android.content.Intent
import android.net.Uri
import android.view.View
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
import org.robolectric.annotation.Config
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle
import testsupport.ActivationScreens.screen
import testsupport.ActivationServer
import testsupport.ShadowActivationPageFragment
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

    @Test
    fun resetLinkOpensThePageWhoseButtonWaitsForTheConfirmation() {
        val server = ActivationServer.use()
        NetworkInfo.setConnected(true)
        val email = "grace-${UUID.randomUUID()}@example.com"
        ModelFactory.accountModel.signUp(email, "Difference-Engine-1822", "prirero", "prirero").await()
        ModelFactory.passwordModel.resetPassword(email, "prirero", "prirero").await()
        val token = server.accounts.outbox.last { it["to"] == email && it["kind"] == "password_reset" }["token"]
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("prirero://password-reset?resetPasswordToken=$token"))
            .setClass(RuntimeEnvironment.getApplication(), PrireRoActivity::class.java)

        val activity = ActivationScreens.start(link)
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_change_password }
        assertEquals(R.id.fragment_change_password, activity.navigator!!.currentDestination!!.id)
        val page = activity.screen().requireView()
        val button = page.findViewById<View>(R.id.button)!!
        val password = page.findViewById<TextInputLayout>(R.id.passwordTextInputLayout)!!.editText!!
        val confirmation = page.findViewById<TextInputLayout>(R.id.passwordConfirmTextInputLayout)!!.editText!!
        password.setText("Jacquard-Loom-1804")
        confirmation.setText("Jacquard")
        assertFalse(button.isEnabled)
        confirmation.setText("Jacquard-Loom-1804")
        assertTrue(button.isEnabled)

        // app/ResetPasswordPresenter.kt:62-97: the integrity check's hidden-class lookup fails (RuntimeException). The change
        // request (the call's receiver) was launched just before it, so the stand-in takes the token's new password.
        assertThrows(RuntimeException::class.java) { button.performClick() }
        val signIn = ModelFactory.accountModel.signIn(email, "Jacquard-Loom-1804", "prirero", "prirero").await()
        assertTrue(signIn is NetworkResult.Success)
    }
}
