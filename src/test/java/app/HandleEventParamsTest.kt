package app

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HandleEventParamsTest {

    @Test
    fun scheduledNotificationFallbacks() {
        val params = HandleEventParams(mapOf("subtitle" to "", "body" to "Hi", "urls" to "prirero://x", "timestamp" to 90))
        assertEquals("Hi", params.body)
        assertEquals("Acme Gatherings", params.title)
        assertArrayEquals(arrayOf("prirero://x"), params.urls)
        assertEquals(90, params.timestamp)
        assertEquals("", params.status)
    }
}
