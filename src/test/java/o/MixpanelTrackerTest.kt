/*
 * Opens an event whose config may hold a Mixpanel token, triggers the app's analytics, and reads
 * what Mixpanel stored in its local "mixpanel" SQLite database. storedEvents polls that database
 * until rows with the given event name appear for the token. An event without its own token must
 * make start and track both return false.
 */
package o

import android.database.sqlite.SQLiteDatabase
import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.legalrequirements.LegalRequirementsManager
import com.prirero.android.utils.analytics.events.LegalRequirementEvent
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.ActivationScreens

/** The events named [name] that Mixpanel's worker has stored for [token], waiting up to 15 s for one. */
internal fun storedEvents(token: String, name: String): List<JSONObject> {
    // The path is known up front, but the database may not exist until the SDK writes its first
    // event.
    val file = RuntimeEnvironment.getApplication().getDatabasePath("mixpanel")
    var rows = emptyList<JSONObject>()
    // Reopens and rereads the database each time it is polled, until matching rows appear.
    ActivationScreens.idle {
        // Read-only, so the test never writes to the SDK's store.
        if (file.exists()) SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            rows = db.rawQuery("SELECT data FROM events WHERE token = ?", arrayOf(token)).use { c ->
                generateSequence { if (c.moveToNext()) JSONObject(c.getString(0)) else null }.toList()
            }.filter { it.getString("event") == name }
        }
        // An empty result keeps the wait going.
        rows.isNotEmpty()
    }
    return rows
}

/** The app's analytics events reach Mixpanel (the served SDK's own event store) under the open event's token. */
@RunWith(RobolectricTestRunner::class)
class MixpanelTrackerTest {

    /**
     * Sets the in-memory event directly, with no database row, carrying the given config.
     */
    private fun openEvent(config: Map<String, Any?>) = runBlocking {
        AppDependencies.spanEventMapper.setEvent(
            PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", config = config))
    }

    @Test
    fun legalRequirementsLookupReachesMixpanelUnderTheEventsTokenWithoutPidWhenAnonymous() {
        // anonymous_analytics true is why pid must be left out.
        openEvent(mapOf("mixpanel_token" to "tok-expo", "anonymous_analytics" to true))

        // The lookup itself is the tracked action; the callback results are ignored.
        AppDependencies.legalRequirementsManager.getLegalRequirementsForBrand("examplebrand",
            object : LegalRequirementsManager.LoadLegalRequirementsCallback {
                override fun onDownloadSuccess(legalRequirements: ArrayList<LegalRequirement>) {}
                override fun onDownloadFailed(error: Throwable) {}
                override fun onDownloadMissing() {}
            }, "ActivationPageFragment")

        // The event is stored under the open event's token, "tok-expo".
        val props = storedEvents("tok-expo", "legal_requirement_evt").single().getJSONObject("properties")
        assertEquals("expo2024", props.getString("eid"))
        assertEquals("examplebrand", props.getString("branding"))
        assertEquals("ActivationPageFragment", props.getString("is_from_class"))
        // With anonymous analytics, the properties carry eid but no pid.
        assertFalse(props.has("pid"))
    }

    @Test
    fun anEventWithoutItsOwnTokenSendsNothing() {
        openEvent(emptyMap())
        val tracker = MixpanelTracker()

        // With no mixpanel_token in the config, start reports false.
        assertFalse(tracker.start(RuntimeEnvironment.getApplication()))
        // Tracking also returns false when no token is set.
        assertFalse(tracker.track(LegalRequirementEvent("EventListFragment")))
    }}
