package com.prirero.android.activation.account

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.prirero.android.models.result.NetworkResult
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.EventsServer
import java.io.File

/** Account sign-in and sign-up through the app's account model against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSignInTest {
    companion object {
        // The account endpoints are fixed when AccountApi is first used: one server for the class.
        private val server by lazy {
            EventsServer(File("stubs/server/data")).start().also { System.setProperty("prirero.baseUrl", it.baseUrl) }
        }

        @AfterClass
        @JvmStatic
        fun stop() = server.stop()
    }

    private val model by lazy { server; AccountDataModel(AccountNetworkDataSource()) }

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
    fun rightPasswordGivesAnInvitationTokenWrongOneIsRefused() {
        val ok = await(model.signIn("ada@example.com", "Analytical-Engine-1843", "prirero", "prirero"))
        assertTrue((ok as NetworkResult.Success).data.token.isNotEmpty())

        val refused = await(model.signIn("ada@example.com", "wrong", "prirero", "prirero"))
        assertTrue(refused is NetworkResult.Error)
    }

    @Test
    fun signUpCreatesAnAccountOnceThenItSignsIn() {
        val created = await(model.signUp("grace@example.com", "Cobol-1959!", "prirero", "prirero"))
        assertEquals(true, (created as NetworkResult.Success).data.ok)
        assertTrue(await(model.signUp("grace@example.com", "other", "prirero", "prirero")) is NetworkResult.Error)
        assertTrue(await(model.signIn("grace@example.com", "Cobol-1959!", "prirero", "prirero")) is NetworkResult.Success)
    }
}
