/*
 * Resolves a session id for a conversation and fetches video-call credentials for it. With no id
 * given, it posts to a URL built at runtime to create one and records it for the conversation
 * through an app script. It then posts the id to a second such URL and stores the embed settings
 * and both ids on the controller. Last, it hands the token, API key and session id to
 * onSessionReady as fragment arguments.
 */
package o

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration

import app.VideoCallManager as VideoCallController
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.videocall.VideoCallFragment

class VideoCallSessionTask(
    private val companion: VideoCallController,
    private val sessionId: String?,
    private val conversationId: String,
    private val onSessionReady: (Bundle) -> Unit,
) {
    suspend operator fun invoke() {
        val userEvent = companion.callRepository.event
        var currentSessionId = sessionId
        if (currentSessionId.isNullOrEmpty()) {
            // The request path comes from a method that is looked up by name at runtime.
            val sessionUrl = try {
                (ClassLookup.load(
                    TextUtils.getOffsetBefore("", 0),
                    (Color.blue(0) + 51568).toChar(),
                    33 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                ) as Class<*>)
                    .getMethod("AudioAttributesCompatParcelizer", String::class.java, String::class.java)
                    .invoke(null, userEvent.nodeUrl, userEvent.eid) as String
            } catch (e: Throwable) {
                // Errors raised inside the reflectively invoked method arrive wrapped, so their
                // cause is rethrown; an exception with no cause is rethrown as it is.
                throw e.cause ?: e
            }
            val sessionRes = companion.callRepository
                .postData(sessionUrl, emptyMap<String, Any?>(), userEvent.serverAuthHeaders)
            // A failed create request leaves currentSessionId null or empty, so the task stops at
            // the check below.
            if (sessionRes is NetworkResult.Success) {
                currentSessionId =
                    (sessionRes.data as Map<*, *>)["sessionId"]!! as String
                val params = mapOf(
                    "session_id" to currentSessionId,
                    "conversation_id" to conversationId,
                )
                companion.appScriptsExecutor.executeAppScript(
                    "chats/add-session-id",
                    params,
                )
            }
        }
        // A null or empty id ends the task with no video request and no callback.
        val resolvedId = currentSessionId?.takeIf { it.isNotEmpty() } ?: return
        // The request path comes from a method that is looked up by name at runtime.
        val videoUrl = try {
            (ClassLookup.load(
                ViewConfiguration.getLongPressTimeout() shr 16,
                (51568 - TextUtils.indexOf("", "")).toChar(),
                32 - Color.blue(0),
            ) as Class<*>)
                .getMethod("AudioAttributesImplApi21Parcelizer", String::class.java, String::class.java)
                .invoke(null, userEvent.nodeUrl, userEvent.eid) as String
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val videoRes = companion.callRepository
            .postData(videoUrl, mapOf("sessionId" to resolvedId, "videoCallId" to resolvedId), userEvent.serverAuthHeaders)
        if (videoRes is NetworkResult.Success) {
            val body = videoRes.data as Map<*, *>
            // Without a videoSessionConfig map nothing is stored and onSessionReady is never
            // called.
            val videoConfig = body["videoSessionConfig"] as? Map<*, *> ?: return
            // toString on a missing key yields the text "null" rather than failing.
            val tokenWithoutUrl = body["token"].toString()
            val apiKey = videoConfig["apiKey"].toString()
            val sessionIdNew = videoConfig["sessionId"].toString()
            // embedded_url_enabled falls back to false when it is absent or not a Boolean.
            companion.isEmbedEnabled = body["embedded_url_enabled"] as? Boolean ?: false
            companion.embedUrl = body["embedded_url"] as? String
            val bundle = VideoCallFragment.videoCallArgs(
                tokenWithoutUrl, apiKey, sessionIdNew
            )
            // The controller ids are set only just before the callback, so any earlier failure
            // leaves them unchanged.
            companion.conversationId = conversationId
            companion.sessionId = resolvedId
            onSessionReady(bundle)
        }
    }
}
