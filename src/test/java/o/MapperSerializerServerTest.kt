package o

import android.app.Application
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.runBlocking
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
class MapperSerializerServerTest {
    private val server = EventsServer(File("stubs/server/data")).start()

    // The app's ViewEventMapper on a Retrofit pointed at the stand-in through the prirero.baseUrl setting.
    private val serializer = run {
        System.setProperty("prirero.baseUrl", server.baseUrl)
        MapperSerializer(Retrofit.Builder()
            .baseUrl(System.getProperty("prirero.baseUrl")!!)
            .client(OkHttpClient())
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapperFactory.getMapper()))
            .build()
            .create(ViewEventMapper::class.java))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun postedItemIsStoredWithPlatformParamsAndRefusedWithoutAuth() = runBlocking {
        val url = "${server.baseUrl}api/v1/eid/expo2024/data/note-1"
        val stored = serializer.requestItem(url, """{"text":"hello"}""", mapOf("X-Auth-Key" to "k-p100"))
        val body = (stored as NetworkResult.Success).data as Map<*, *>
        assertEquals("hello", body["text"])
        assertEquals("android", body["platform"])
        assertEquals("2.18.0", body["version"])

        val refused = serializer.requestItem(url, "{}", emptyMap())
        assertEquals(401, (refused as NetworkResult.Error).statusCode)
        assertTrue(refused.exception.message!!.contains("unauthorized"))
    }
}
