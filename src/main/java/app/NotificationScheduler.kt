/*
 * Fetches notifications through an app script, keeps those whose delivery mode is "schedule", and
 * turns each one into a JobScheduler job that runs PrireRoJobService at its delivery time.
 * scheduleNotifications launches on the coroutine scope, reads the first list the flow emits,
 * cancels every pending job of the app and then hands the list to scheduleAll. scheduleAll splits
 * entries that carry a local-notification key into single notification maps. scheduleNotification
 * adds the event ids, renders the title and text templates and packs the fields into a persisted
 * bundle. Job ids come from a counter held by the instance.
 */
package app

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import com.prirero.android.api.PrireRoApi
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.helpers.CouchTyper
import com.prirero.android.helpers.NotificationHelper
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.services.job.JobKindType
import com.prirero.android.services.job.PrireRoJobService
import com.prirero.android.utils.RenderValues
import common.Logger
import common.TemplateRenderer
import o.NoOpSpanEventMapper as EventSession
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.HandleEventParams as ScheduledNotification

/**
 * The constructor is private, so instances come from the no-argument constructor or the lazy
 * companion instance.
 */
class NotificationScheduler private constructor(
    private val mapper: EventSession,
    private val scope: CoroutineScope,
    val executor: AppScriptsExecutor,
    private val attributes: NotificationPreferences
) {
    /**
     * Each scheduled job takes the current value and bumps it, so ids are unique only within this
     * instance, and cancelAll never resets it.
     */
    private var itemId = 1
    val notificationHelper = NotificationHelper.InstanceHolder.getInstance()

    constructor() : this(
        AppDependencies.spanEventMapper,
        AppDependencies.scope,
        AppDependencies.appScriptsExecutor,
        NotificationPreferences(App.instance)
    )

    /**
     * Does nothing unless an event is set and the preferences are enabled; the work runs in the
     * launched coroutine, so this returns before any job is scheduled.
     */
    fun scheduleNotifications() {
        if (mapper.isEventSet && attributes.isEnabled()) {
            scope.launch {
                val options = AppScriptInfo(
                    "notifications/get-all-notifications",
                    mapOf("includeFutureNotifications" to true)
                )
                val flow = executor.executeAppScriptFlow<List<Map<String, Any>>>(options)

                // Only the first emission is used; if the flow completes without emitting,
                // existing jobs are neither cancelled nor replaced.
                flow.firstOrNull()?.let {
                    val delayedNotifications = it.filter { notify ->
                        notify["delivery_mode"] == "schedule"
                    }.let { notifications ->
                        if (Build.MANUFACTURER.equals("samsung", ignoreCase = true) && notifications.size > 400) {
                            // On Samsung devices, schedule at most the first 400 notifications
                            notifications.subList(0, 400)
                        } else {
                            notifications
                        }
                    }

                    // Cancelling first makes a rerun replace the previous set instead of adding
                    // duplicates; JobScheduler.cancelAll drops every job of the app, not only
                    // notification jobs.
                    cancelAll(App.instance)
                    scheduleAll(App.instance, delayedNotifications)
                }
            }
        }
    }

    /**
     * An entry holding the local-notification key yields nothing for null, each element for a list
     * and the value itself otherwise, so a list of three gives three jobs. Other entries are
     * copied into a mutable map and scheduled as they are.
     */
    fun scheduleAll(context: Context, notifications: List<Map<String, Any>>) {
        for (notification in notifications) {
            if (notification.containsKey(PrireRoApi.FpType.LocalNotification.value)) {
                val singleNotifications: List<*> =
                    when (val localNotification = notification[PrireRoApi.FpType.LocalNotification.value]) {
                        null -> {
                            emptyList<Any>()
                        }
                        is List<*> -> {
                            localNotification
                        }
                        else -> {
                            listOf(localNotification)
                        }
                    }

                for (singleNotification in singleNotifications) {
                    @Suppress("UNCHECKED_CAST")
                    scheduleNotification(context, singleNotification as MutableMap<String, Any?>)
                }
            } else {
                scheduleNotification(context, notification.toMutableMap())
            }
        }
    }

    /**
     * Skips maps with no timestamp or a delivery time already past; a time equal to now is still
     * scheduled.
     */
    private fun scheduleNotification(context: Context, map: MutableMap<String, Any?>) {
        val currentTimeMillis = System.currentTimeMillis()
        val delvTime = CouchTyper.asLong(map["timestamp"])
        if (delvTime == null) {
            "Unable to schedule notifications with no notify_date".log()
            return
        }

        // The timestamp is in seconds: 90 becomes 90000 ms.
        val delvMillis = TimeUnit.SECONDS.toMillis(delvTime.toInt().toLong())

        if (currentTimeMillis > delvMillis) {
            "Notification expired or no information available, skipping ... ".log()
            return
        }

        // Without an event set, the notification is dropped silently.
        if (mapper.isEventSet) {
            val event = mapper.event
            map["eid"] = event.eid
            map["pid"] = event.pid

            val renderValues = RenderValues()
            if (map["title"] != null) {
                // A title that is not a String throws ClassCastException here.
                map["title"] = TemplateRenderer.render(map["title"] as String, renderValues)
            }

            // The first non-null of subtitle, body and text is rendered and stored under
            // "subtitle"; a map with only a body gets a subtitle rendered from that body.
            val text = map["subtitle"] ?: map["body"] ?: map["text"]
            if (text != null) {
                map["subtitle"] = TemplateRenderer.render(text as String, renderValues)
            }

            val scheduledNotification = ScheduledNotification(map.toMap())
            // Positive after the expiry check; a delivery 60 s ahead gives a 60000 ms minimum
            // latency and a 120000 ms override deadline.
            val messageDeliveryDelay: Long = delvMillis - currentTimeMillis
            val receiver = ComponentName(context, PrireRoJobService::class.java)
            val builder = JobInfo.Builder(itemId++, receiver)
            val bundle = PersistableBundle().apply {
                putString("status", scheduledNotification.status)
                putString("eid", scheduledNotification.eid)
                putString("pid", scheduledNotification.pid)
                putString("title", scheduledNotification.title)
                putString("subtitle", scheduledNotification.body)
                // Sound, vibrate and led are always set to 1, whatever the map holds.
                putInt("sound", 1)
                putInt("vibrate", 1)
                putInt("led", 1)
                putStringArray("urls", scheduledNotification.urls)

                // The timestamp is added only when present and is stored as an Int.
                scheduledNotification.timestamp?.let {
                    putInt("timestamp", it.toInt())
                }

                putInt("JOB_KIND", JobKindType.NOTIFICATION.value)
            }

            val jobInfo = builder.setExtras(bundle)
                .setMinimumLatency(messageDeliveryDelay)
                .setOverrideDeadline(messageDeliveryDelay + TimeUnit.MINUTES.toMillis(1))
                .build()

            (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(jobInfo)

        }
    }



    companion object {
        /**
         * Built on first access with the dependencies from AppDependencies and preferences on
         * App.instance.
         */
        val instance: NotificationScheduler by lazy { NotificationScheduler() }

        fun cancelAll(context: Context) {
            (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).cancelAll()
        }

        /**
         * Sends the receiving string to Logger.debug.
         */
        fun String.log() = Logger.debug(this)
    }
}
