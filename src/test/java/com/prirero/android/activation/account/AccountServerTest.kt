package com.prirero.android.activation.account

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.prirero.android.activation.data.PasswordDataModel
import com.prirero.android.activation.data.PasswordNetworkDataSource
import com.prirero.android.models.result.NetworkResult
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.EventsServer
import testsupport.ActivationServer

/** Password reset and change through the app's models against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountServerTest {
    private lateinit var server: EventsServer

    @Before
    fun startServer() {
        server = ActivationServer.use()
    }

    private val model by lazy { AccountDataModel(AccountNetworkDataSource()) }

    private fun <T> await(liveData: LiveData<out NetworkResult<T>>): NetworkResult<T> {
        var result: NetworkResult<T>? = null
        liveData.observeForever { if (it !is NetworkResult.Loading) result = it }
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    @Test
    fun resetMailsATokenThatChangesThePasswordOnce() {
        val passwords = PasswordDataModel(PasswordNetworkDataSource())
        assertEquals(true, (await(passwords.resetPassword("linus@example.com", "prirero", "prirero")) as NetworkResult.Success).data.ok.not())
        await(model.signUp("linus@example.com", "Old-password-1", "prirero", "prirero"))
        assertEquals(true, (await(passwords.resetPassword("linus@example.com", "prirero", "prirero")) as NetworkResult.Success).data.ok)
        val token = server.accounts.outbox.last { it["to"] == "linus@example.com" }["token"]!!

        assertEquals(true, (await(passwords.changePassword(token, "New-password-2")) as NetworkResult.Success).data.ok)
        assertEquals(false, (await(passwords.changePassword(token, "Third-password-3")) as NetworkResult.Success).data.ok)
        assertTrue(await(model.signIn("linus@example.com", "New-password-2", "prirero", "prirero")) is NetworkResult.Success)
        assertTrue(await(model.signIn("linus@example.com", "Old-password-1", "prirero", "prirero")) is NetworkResult.Error)
    }
}
