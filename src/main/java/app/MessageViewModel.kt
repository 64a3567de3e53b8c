/*
 * Loads a conversation's session state and sends chat messages through an app-script action.
 * loadSession builds a session URL reflectively, fetches it on the injected dispatcher, stores
 * isLive and sessionId, then calls the optional callback. sendMessage builds a message map, posts
 * it to sentMessageLogger, puts it in the send button action's params, and runs that action as a
 * flow, routing failures to errorLogger and each emitted map to resultLogger. Factory fixes the
 * conversation id used by both paths.
 */
package app

import core.EventRepository

import android.content.Context
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.profileinstaller.ProfileInstaller
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.models.navdoc.MessageNavDoc
import com.prirero.android.models.result.NetworkResult
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.SingleLiveEvent as Logger

class MessageViewModel(
    private val navDoc: MessageNavDoc,
    private val conversationId: String,
    val mapper: EventRepository = AppDependencies.spanEventMapper,
    executor: AppScriptsExecutor = AppDependencies.appScriptsExecutor,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * Both stay at their previous values until loadSession receives a Success result.
     */
    var sessionId: String? = null
    var isLive: Boolean = false

    private val brandNewKey = "brand_new"
    private val versionKey = "version"
    /**
     * Default previous id; sendMessage sets brand_new true only when previousMessageId equals this
     * value.
     */
    private val rootMessageId = "root"

    /**
     * Each logger is written with postValue from coroutines launched in this class.
     */
    val signalLogger = Logger<Void>()
    val errorLogger = Logger<Throwable>()
    val sentMessageLogger = Logger<Map<String, Any>>()
    val resultLogger = Logger<Map<String, Any>>()

    class Factory : ViewModelProvider.Factory {
        private val navDoc: MessageNavDoc
        private val conversationId: String

        // Each Factory built this way gets a fresh random id, so separate factories never share a
        // conversation.
        constructor(doc: MessageNavDoc) {
            navDoc = doc
            conversationId = UUID.randomUUID().toString()
        }

        constructor(doc: MessageNavDoc, cid: String) {
            navDoc = doc
            conversationId = cid
        }

        // modelClass is ignored; any requested class gets a MessageViewModel through an unchecked
        // cast.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MessageViewModel(navDoc, conversationId) as T
        }
    }

    fun loadSession(onLoaded: (() -> Unit)? = null) {
        viewModelScope.launch(dispatcher) {
            val nodeUrl = mapper.event.nodeUrl
            val eid = mapper.event.eid
            // The session URL is built by a reflectively resolved helper from node URL, event id and conversation id
            val url: String = try {
                val maxVolume = AudioTrack.getMaxVolume()
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                (ClassResolver.resolve(
                    1 - maxVolume.compareTo(0.0f),
                    (fraction.compareTo(0.0f) + 51568).toChar(),
                    TextUtils.getCapsMode("", 0, 0) + 32
                ) as Class<*>)
                    .getMethod("RemoteActionCompatParcelizer", String::class.java, String::class.java, String::class.java)
                    .invoke(null, nodeUrl, eid, conversationId) as String
            } catch (e: Throwable) {
                // Rethrows the invocation's cause when present, so the helper's own exception
                // fails the coroutine and onLoaded is not called.
                throw e.cause ?: e
            }
            val s = mapper.fetchDocument(url)
            // Other results leave both fields unchanged, yet onLoaded still runs; a missing or
            // non-Boolean is_live gives false and a non-String session_id gives null.
            if (s is NetworkResult.Success<*>) {
                val data = s.data as Map<String, Any?>
                isLive = (data["is_live"] as? Boolean) ?: false
                sessionId = data["session_id"] as? String
            }
            onLoaded?.invoke()
        }
    }

    fun sendMessage(body: String, participants: Map<String, String>, previousMessageId: String = rootMessageId) {
        // An empty body returns before anything is posted or executed.
        if (android.text.TextUtils.isEmpty(body)) return

        viewModelScope.launch {
            val msg = buildMessage(conversationId, body, participants, previousMessageId)
            sentMessageLogger.postValue(msg)

            // The shared action's params are replaced on every call, so the latest message wins.
            val action = navDoc.actions.sendButton
            action.params = mapOf(
                "message" to msg,
                brandNewKey to (previousMessageId == rootMessageId),
                versionKey to 4
            )

            val executor = AppDependencies.appScriptsExecutor
            // catch posts the error and ends the flow without rethrowing, so collect below returns
            // normally.
            val remapped = executor.executeAppScriptFlow<Map<String, Any>>(action)
                .catch { error ->
                    errorLogger.postValue(error)
                }

            val collector = object : FlowCollector<Map<String, Any>> {
                override suspend fun emit(value: Map<String, Any>) {
                    resultLogger.postValue(value)
                }
            }

            // Suspends until the flow completes, posting each emitted map in order.
            remapped.collect(collector)
        }
    }

    fun buildMessage(
        convId: String,
        body: String,
        participants: Map<String, String>,
        previousId: String
    ): Map<String, Any> {
        val msg = mutableMapOf<String, Any>()
        // A new id is made per call, so sending the same body twice yields two distinct messages.
        msg["_id"] = UUID.randomUUID().toString()
        msg["body"] = body
        msg["conversation_id"] = convId
        msg["participants"] = participants
        msg["previous_message_id"] = previousId
        return msg
    }

    class ProfileInstallRunnable(
        var context: Context
    ) : Runnable {
        override fun run() {
            ProfileInstaller.writeProfile(context)
        }
    }

}
