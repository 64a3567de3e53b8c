/*
 * Turns scheduled notification jobs into system notifications or direct URL handling. onStartJob
 * reads the job kind from the "JOB_KIND" extra and, for notification jobs, builds parameters from
 * the JobParameters and drops jobs whose status is missing or cancelled. It then either passes the
 * URLs straight to NotificationUrlProcessor, when there is no alert and the app is in the
 * foreground, or builds a notification carrying the URLs and event and person ids, with optional
 * sound, vibration and lights. All work finishes inside onStartJob, which returns false on every
 * path that does not throw.
 */
package com.prirero.android.services.job

import android.app.Notification
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Bundle
import com.prirero.android.helpers.NotificationHelper
import com.prirero.android.models.TargetEventInfo
import core.AppInitializer
import core.AppState
import app.HandleEventParams as NotificationParams
import core.NotificationUrlProcessor
import common.Logger
import java.util.Arrays
import common.Logger as JobLog

class PrireRoJobService : JobService() {

    /**
     * Runs when the service instance is constructed, so the app is initialized before the system
     * calls onStartJob.
     */
    init {
        AppInitializer.instance.ensureInitialized()
    }

    override fun onStartJob(jobParameters: JobParameters?): Boolean {
        if (jobParameters == null) {
            // A null JobParameters throws instead of returning false, so the job is never reported
            // as simply finished.
            throw RuntimeException("JobParameters are NULL!")
        } else {
            // getInt yields 0 when "JOB_KIND" is absent, so a job without that extra gets whatever
            // kind fromValue maps 0 to.
            val jobKind = JobKindType.fromValue(jobParameters.extras.getInt("JOB_KIND"))

            when (jobKind) {
                JobKindType.NOTIFICATION -> {
                    Logger.trace("PrireRoJobService: notification job")
                    val notificationParams = NotificationParams(jobParameters)
                    // Only the status is checked here: a null status or "cancelled" in any letter
                    // case, such as "CANCELLED", ends the job with no notification and no URL
                    // handling.
                    if (notificationParams.status == null || notificationParams.status!!.equals("cancelled", ignoreCase = true)) {
                        JobLog.error("Notification params are not valid!")
                        return false
                    }
                    val notificationUrlsList = Arrays.asList(*notificationParams.urls)
                    val notification: Notification?

                    // Without an alert payload while the app is in the foreground, only the URLs are handled
                    if (notificationParams.alert == null && AppState.isInForeground()) {
                        NotificationUrlProcessor.process(notificationUrlsList)
                        notification = null
                    } else {
                        val targetEventInfo = TargetEventInfo(notificationParams.eid, notificationParams.pid)

                        val extras = if (notificationUrlsList != null) {
                            Bundle().apply {
                                // putStringArrayList needs an ArrayList, so the list from
                                // Arrays.asList is copied into one.
                                putStringArrayList("notification_urls", ArrayList(notificationUrlsList))
                                putString("event_id", targetEventInfo.eventId)
                                putString("person_id", targetEventInfo.personId)
                            }
                        } else {
                            null
                        }

                        val builder = NotificationHelper.newBuilder(NotificationHelper.Priority.DEFAULT, notificationParams.title, notificationParams.body, extras)

                        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        // Only whether sound is present is checked, not its value; any non-null
                        // value selects the device's default notification sound.
                        if (notificationParams.sound != null) {
                            builder.setSound(defaultSoundUri)
                        }

                        if (notificationParams.vibrate != null) {
                            // In an Android vibration pattern the first value is the delay before
                            // vibrating and the rest alternate on and off, so this waits 200 ms,
                            // vibrates 200 ms, pauses 200 ms, then vibrates 200 ms.
                            builder.setVibrate(longArrayOf(200, 200, 200, 200))
                        }

                        if (notificationParams.led != null) {
                            // White light that stays on for 200 ms and off for 200 ms, repeating.
                            builder.setLights(Color.parseColor("#FFFFFF"), 200, 200)
                        }

                        notification = builder.build()
                    }

                    // Reached from both branches; in the foreground branch with no alert, the
                    // notification passed here is null.
                    NotificationHelper.postNotification(null, notification)
                }
                else -> {
                }
            }
        }

        // False tells the system the work is already done, so it does not wait for jobFinished.
        return false
    }

    /**
     * This override and the three accessors below only call super; attachBaseContext is also made
     * public.
     */
    public override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
    }

    override fun getApplicationContext(): Context? {
        return super.getApplicationContext()
    }

    override fun getBaseContext(): Context? {
        return super.getBaseContext()
    }

    override fun getResources(): Resources? {
        return super.getResources()
    }

    override fun onStopJob(jobParameters: JobParameters?): Boolean {
        return false // Answers the question: "Should this job be retried?"
    }
}
