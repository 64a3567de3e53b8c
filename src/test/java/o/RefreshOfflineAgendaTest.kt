package o

import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The offline agenda: refetched once a day (or when forced), else taken from the stored event. */
@RunWith(RobolectricTestRunner::class)
class RefreshOfflineAgendaTest {
    private val repository = AppDependencies.spanEventMapper
    private val agenda = mapOf<String, Any?>("agendaSessions" to mapOf("0" to listOf(mapOf("id" to "s1"))))

    private fun store(refreshedAt: Long) = runBlocking {
        repository.persistEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100",
            offlineAgenda = agenda, lastOfflineRefreshMillis = refreshedAt))
    }

    @Test
    fun anAgendaFetchedTodayIsTakenFromTheStoredEvent() = runBlocking {
        store(System.currentTimeMillis())
        val target = PrireRoEvent(eid = "expo2024", pid = "p100")

        repository.refreshOfflineAgenda("expo2024", "p100", false, "agenda", target)

        assertEquals(agenda, target.offlineAgenda)
    }

    @Test
    fun anAgendaOfAnotherDayIsFetchedAgainThroughTheHiddenPathHelper() {
        store(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)
        val target = PrireRoEvent(eid = "expo2024", pid = "p100")

        val stop = runCatching { runBlocking { repository.refreshOfflineAgenda("expo2024", "p100", false, "agenda", target) } }.exceptionOrNull()

        // The agenda's path comes from a hidden class (RefreshOfflineAgenda.kt:22: tables emptied)
        assertTrue(stop!!.stackTrace.any { it.className == "o.HiddenClassLoader" })
        assertEquals(emptyMap<String, Any?>(), target.offlineAgenda)
    }
}
