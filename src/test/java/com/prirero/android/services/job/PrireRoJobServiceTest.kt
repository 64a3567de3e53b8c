/*
 * Calls PrireRoJobService.onStartJob directly with JobParameters built by reflection around a
 * PersistableBundle of extras. One case checks that a notification job posts one notification with
 * its title, text and a tap intent carrying the URLs and ids. The other starts the main activity
 * first and checks that the same kind of job opens the event list and posts nothing. Both read
 * posted notifications from the application's NotificationManager through its Robolectric shadow.
 */
package com.prirero.android.services.job

import android.app.NotificationManager
import android.app.job.JobParameters
import android.content.Context
import android.os.PersistableBundle
import com.prirero.android.PrireRoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrireRoJobServiceTest {
    /**
     * The application's NotificationManager, whose shadow lists every notification the service
     * posts.
     */
    private val manager = RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // JobParameters has no public constructor: the system's one is called with the job's extras.
    private fun params(extras: PersistableBundle): JobParameters {
        // Takes the declared constructor with the most parameters, which is not public, so it must
        // be made accessible before it is called.
        val constructor = JobParameters::class.java.declaredConstructors.maxByOrNull { it.parameterCount }!!
        constructor.isAccessible = true
        // Fills each argument by its type: the extras for the bundle, 7 for every int, false for
        // every boolean, and null for anything else.
        val args = constructor.parameterTypes.map {
            when (it) {
                PersistableBundle::class.java -> extras
                Int::class.javaPrimitiveType -> 7
                Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        }
        return constructor.newInstance(*args.toTypedArray()) as JobParameters
    }

    /** The extras NotificationScheduler.scheduleNotification gives the job it schedules (its status is the notification's own). */
    @Test
    fun scheduledNotificationJobPostsItsNotification() {
        // The kind marks this as a notification job, and its string array of URLs is what the tap
        // intent is expected to carry.
        val extras = PersistableBundle().apply {
            putInt("JOB_KIND", JobKindType.NOTIFICATION.value)
            putInt("status", 1)
            putString("eid", "expo2024")
            putString("pid", "p100")
            putString("title", "Keynote")
            putString("subtitle", "Starts in 10 minutes")
            putInt("sound", 1)
            putInt("vibrate", 1)
            putInt("led", 1)
            putStringArray("urls", arrayOf("prirero://openagenda"))
        }
        val service = Robolectric.buildService(PrireRoJobService::class.java).create().get()
        // False from onStartJob tells the system the job has no work left running.
        assertFalse(service.onStartJob(params(extras)))

        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Starts in 10 minutes", notification.extras.getString("android.text"))
        assertEquals("Keynote", notification.extras.getString("android.title"))
        // The shadow gives the Intent wrapped by the notification's content PendingIntent.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(PrireRoActivity::class.java.name, tap.component!!.className)
        // The URLs arrive as a string ArrayList extra, not as the array that was put in the job's
        // extras.
        assertEquals(arrayListOf("prirero://openagenda"), tap.getStringArrayListExtra("notification_urls"))
        assertEquals("p100", tap.getStringExtra("person_id"))
        assertEquals("expo2024", tap.getStringExtra("event_id"))
    }

    /** Due while the app is open, the job (its extras carry no alert) only runs its URLs as functions: the event list opens, nothing is posted. */
    @Test
    fun notificationDueWhileTheAppIsOpenRunsItsUrls() {
        // With the main activity already started, the app counts as open when the job runs.
        val activity = testsupport.ActivationScreens.start()
        // These extras carry no eid, pid, sound, vibrate or led.
        val extras = PersistableBundle().apply {
            putInt("JOB_KIND", JobKindType.NOTIFICATION.value)
            putInt("status", 1)
            putString("title", "Keynote")
            putStringArray("urls", arrayOf("prirero://openeventslist?{}"))
        }
        assertFalse(Robolectric.buildService(PrireRoJobService::class.java).create().get().onStartJob(params(extras)))
        // Runs the main looper until the URL's function has navigated to the event list.
        testsupport.ActivationScreens.idle { activity.navigator?.currentDestination?.id == com.honda.hondaevents.R.id.fragment_event_list }
        assertEquals(com.honda.hondaevents.R.id.fragment_event_list, activity.navigator!!.currentDestination!!.id)
        // Zero posted notifications shows that the URLs ran in place of an alert.
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
