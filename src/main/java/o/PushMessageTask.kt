/*
 * Handles a push that carries a chat message. The push either counts as handled in the app or
 * falls back to a system notification. `execute` launches a coroutine that first checks the
 * payload and requires its event in the local database, then logs receipt. It then decides on
 * `dispatcher` whether the push was handled. Poll pushes for the live stream now shown count as
 * handled. With a handler script, the built-in chat path broadcasts the message as JSON, and any
 * other path POSTs JSON params to a script URL whose Boolean reply decides. In every case the
 * outcome is "handled", or it is `false`, and then `handleMessage` shows the notification.
 */
package o

import android.content.Intent
import app.AppDependencies
import common.Logger as AppLog
import android.graphics.PointF
import android.os.Process
import android.widget.ExpandableListView
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.domain.model.livestream.LiveStreamRepositoryObject
import com.prirero.android.helpers.NotificationHelper
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.TargetEventInfo
import com.prirero.android.services.gcm.content.DisplayMessageContent
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.analytics.events.PollNotificationSeenEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class PushMessageTask private constructor(
    content: DisplayMessageContent,
    val dispatcher: CoroutineDispatcher
) : PushContentTask<DisplayMessageContent.MessageData>(content) {

    /**
     * When a script's path equals this value, the built-in broadcast is used instead of an HTTP
     * call.
     */
    private val path = "chats/handle-new-message-from-push"

    /**
     * The primary constructor is private, so every instance created through this constructor runs
     * its blocking work on `Dispatchers.IO`.
     */
    constructor(content: DisplayMessageContent) : this(content, Dispatchers.IO)

    override fun execute() {
        taskScope().launch(launchContext()) {
            // It throws when the payload is malformed or the event is missing, so nothing below
            // runs in those cases.
            loadEvent()
            logReceived()
            val handleInApp = withContext(dispatcher) {
                val data = content.data!!
                val script = data.handleMessageJsInfo
                if (!shouldProcess(data)) {
                    // `true` means the push counts as handled, so a poll push for the current live
                    // stream shows no notification.
                    return@withContext true
                }
                if (!LocalScripts.isEnabled() || script == null) {
                    // if no local JS should be ran, we just show the notification
                    return@withContext false
                }

                val eventLoader = eventRepository
                if (!eventLoader.load(content.eventId!!, content.personId!!)) {
                    return@withContext false
                }

                // The built-in chat handler needs no HTTP call; the message is broadcast as JSON
                // to the conversation screen and counts as handled when a started one hears it.
                if (path == script.path) {
                    val jsonObject = ObjectMapperFactory.get().writeValueAsString(data)
                    val intent = Intent("notify_or_reload_conversation").apply {
                        putExtra("message_info", jsonObject)
                    }
                    AppDependencies.localBroadcaster.sendBroadcast(intent)
                } else {
                    try {
                        val request = buildRequest(script)
                        val response = AppDependencies.okHttpClient.newCall(request).execute()
                        response.use {
                        val body = response.body
                        if (response.isSuccessful && body != null) {
                            // A body of `true` means the script handled the message; `false` lets
                            // the notification through.
                            ObjectMapperFactory.get().readValue<Boolean>(
                                body.byteStream(),
                                object : TypeReference<Boolean>() {}
                            )
                        } else {
                            throw IllegalStateException()
                        }
                        }
                    } catch (throwable: Throwable) {
                        AppLog.error(throwable, "Unable to handle-message js: ${script.path}")
                        // A failed or non-2xx script call counts as handled only when the
                        // notification data is incomplete.
                        isIncomplete(data)
                    }
                }
            }

            if (!handleInApp) {
                handleMessage()
            }
        }
    }

    /**
     * The `as` cast throws `ClassCastException` if the content does not also implement
     * `TargetEventInfo`.
     */
    fun handleMessage() {
        val data = content.data!!
        NotificationHelper.InstanceHolder.getInstance().show(
            data.notificationId,
            data.message,
            data.notificationJsInfo,
            content as TargetEventInfo
        )
    }

    private suspend fun loadEvent() {
        val data = content.data
            ?: throw IllegalArgumentException("Got app scripts push without the data: $content")
        val eid = content.eventId
        val pid = content.personId

        // It requires both ids, plus either both `notificationJsInfo` and `message` or a
        // `handleMessageJsInfo`. For example, a push with only `message` set fails this check.
        if (eid == null || pid == null ||
            !(data.notificationJsInfo != null && data.message != null ||
                    data.handleMessageJsInfo != null)) {
            throw IllegalArgumentException("Malformed push app scripts data: $content")
        }

        // The lookup is only a presence check; its result is discarded apart from the null test.
        RoomTransactions.runInTransaction(eventRepository.database) { eventRepository.findEvent(eid, pid) }
            ?: throw RuntimeException("No event found for given eid/pid: $eid/$pid")
    }

    private fun buildRequest(script: AppScriptInfo): Request {
        val eventInstance = AppDependencies.spanEventMapper.event
        val jsCdnUrl = eventInstance.nodeUrl
        val eid = eventInstance.eid
        // the script URL is built by a class that is loaded at runtime
        val remoteJsUrl = try {
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val length = PointF.length(0.0f, 0.0f)
            (ClassDecryptor.loadClass(
                Process.myPid() shr 22,
                (packedPosition.compareTo(0L) + 51568).toChar(),
                32 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            ) as Class<*>)
                .getMethod("read", String::class.java, String::class.java, String::class.java)
                .invoke(null, jsCdnUrl, eid, script.path) as String
        } catch (e: Throwable) {
            // Reflection wraps errors from `read` in an `InvocationTargetException`, so the
            // underlying cause is rethrown for the caller's log.
            throw e.cause ?: e
        }
        // Missing script params become an empty map, so the body is still JSON built by
        // `buildParams`.
        val paramsMap = AppDependencies.spanEventMapper.buildParams(script.params ?: emptyMap<String, Any>())
        val jsonContent = ObjectMapperFactory.get().writeValueAsString(paramsMap)
        // No media type is passed, so the request body carries no `Content-Type`.
        val requestBody = jsonContent.toRequestBody()

        return Request.Builder()
            .url(remoteJsUrl)
            .post(requestBody)
            .build()
    }

    /**
     * It is true when either `notificationJsInfo` or `message` is missing, which leaves nothing
     * complete for `handleMessage` to show.
     */
    private fun isIncomplete(data: DisplayMessageContent.MessageData): Boolean =
        data.notificationJsInfo == null || data.message == null


    /**
     * A push whose `ctx` is not "polls" always proceeds. A poll push proceeds unless its `docId`
     * matches the current live stream; before proceeding it tracks a seen event. For example, type
     * "results" is tracked as "poll-execution-result", and `executionId` must be non-null or `!!`
     * throws.
     */
    private fun shouldProcess(data: DisplayMessageContent.MessageData): Boolean {
        return if (data.ctx == "polls") {
            val liveStreamEvent = AppDependencies.currentLiveStream
                .value as LiveStreamRepositoryObject?
            if (data.docId != null && liveStreamEvent?.liveStreamId == data.docId) {
                return false
            } else {
                AppDependencies.analyticsSender.track(
                    PollNotificationSeenEvent(
                        data.executionId!!,
                        when (data.type) {
                            "vote" -> "poll-execution"
                            "results" -> "poll-execution-result"
                            else -> "unknown"
                        },
                        false
                    )
                )
            }
            true

        } else {
            true
        }
    }

    /**
     * `data!!` cannot fail here, because `loadEvent` already rejected a null `data`.
     */
    private fun logReceived() =
        AppLog.log("Recieved message for: ${content.eventId} / " +
                "${content.personId}, id: ${content.data!!.notificationId}")
}
