package core

import android.app.job.JobParameters

/** A scheduled notification as NotificationScheduler put it into the job's extras. */
class NotificationParams(jobParameters: JobParameters) {
    private val extras = jobParameters.extras

    val status: String? = extras.get("status")?.toString()
    val eventId: String? = extras.getString("eid")
    val personId: String? = extras.getString("pid")
    val title: String? = extras.getString("title")
    val body: String? = extras.getString("subtitle")
    val alert: String? = extras.getString("alert")
    val sound: Any? = extras.get("sound")
    val vibrate: Any? = extras.get("vibrate")
    val lights: Any? = extras.get("led")
    val urls: Array<String> = extras.getStringArray("urls") ?: emptyArray()
}
