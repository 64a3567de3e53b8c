package app

import android.app.Application
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.utils.ObjectMapperFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import server.EventsServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionApiServerTest {
    private val server = EventsServer(File("stubs/server/data")).start()

    // Built as AppDependencies builds its Retrofit: base URL from the prirero.baseUrl setting, the shared mapper.
    private val sessionApi = run {
        System.setProperty("prirero.baseUrl", server.baseUrl)
        Retrofit.Builder()
            .baseUrl(System.getProperty("prirero.baseUrl", "https://www.eventapp.example/"))
            .client(OkHttpClient())
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapperFactory.getMapper()))
            .build()
            .create(SessionApi::class.java)
    }

    @After
    fun stop() = server.stop()

    private fun renew(authKey: String) = run {
        val event = PrireRoEvent(eid = "expo2024", pid = "p100", nodeUrl = server.baseUrl.trimEnd('/'), authKey = authKey)
        val endpoint = "${event.nodeUrl}${String.format("/api/v1/eid/%s/renew-session", event.eid)}"
        sessionApi.renewSession(endpoint, event.serverAuthHeaders).execute()
    }

    @Test
    fun renewSessionIsParsedIntoSession() {
        val session = renew("k-p100").body()!!
        assertEquals("expo2024", session.eid)
        assertEquals("p100", session.pid)
        assertTrue(session.token!!.isNotEmpty() && session.expiresAt != null)
    }

    @Test
    fun wrongAuthKeyIsRefusedWith401() {
        assertEquals(401, renew("not-a-key").code())
    }
}
