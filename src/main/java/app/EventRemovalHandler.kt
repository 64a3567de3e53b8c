package app

import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.os.bundleOf
import core.AppState as AppForegroundState
import com.honda.hondaevents.R
import com.prirero.android.helpers.NotificationHelper
import com.prirero.android.services.gcm.content.EventRemovalContent
import kotlinx.coroutines.launch
import kotlin.math.sign

/**
 * Handles the removal of the user from a particular event
 * - checks the event for which the removal has been sent and deletes it from DB
 */
class EventRemovalHandler(notificationContent: EventRemovalContent) :
    NotificationHandler<EventRemovalContent.EventRemovalData>(notificationContent) {

    private val headerKey = "X-Auth-Key"

    override fun handle() {
        val eventId = notificationContent.eventId
        val personId = notificationContent.personId
        val postRemovalData = notificationContent.data.postRemovalMessage

        logMessage("Requested event to remove: $eventId / $personId")

        scope().launch(context()) {
            val events = eventRepository.getAll()
            val activeEvent = events.firstOrNull { it.activeEvent }
            val event = events.firstOrNull {
                it.appEIDPID == "$eventId-$personId"
            } ?: return@launch

            // The endpoint is built by a reflectively loaded helper
            val endpoint = try {
                (HiddenClasses.load(
                    1 - SystemClock.elapsedRealtimeNanos().sign,
                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 51568).toChar(),
                    32 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                ) as Class<*>).getMethod("AudioAttributesImplApi26Parcelizer", String::class.java, String::class.java)
                    .invoke(null, event.nodeUrl, event.eid) as String
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val tokenHeaders = mapOf(headerKey to event.authKey)
            eventRepository.pushToken(endpoint, headers = tokenHeaders)
            eventRepository.deleteEvent(event)

            // check if removed event was active one before removal
            val removedEventWasActive = event.appEIDPID == activeEvent?.appEIDPID

            if (postRemovalData != null) {
                val title = postRemovalData.title
                val body = postRemovalData.body
                if (removedEventWasActive) {
                    when (AppForegroundState.isInForeground()) {
                        true -> {
                            resetSession()
                            showInAppDialog(title, body)
                            navigateAfterRemoval()
                        }
                        false -> {
                            NotificationHelper.InstanceHolder.getInstance()
                            val dialogNotification =
                                NotificationHelper.newBuilder(NotificationHelper.Priority.HIGH, title, body, null).build()
                            NotificationHelper.postNotification(null, dialogNotification)
                        }
                    }
                } else {
                    NotificationHelper.InstanceHolder.getInstance()

                    val inactiveEventNotification =
                        NotificationHelper.newBuilder(NotificationHelper.Priority.HIGH, title, body, null).build()
                    NotificationHelper.postNotification(null, inactiveEventNotification)
                }
            } else {
                logMessage("$eventId event was removed, but message data is missing -> no UI feedback")
            }
        }
    }

    suspend fun navigateAfterRemoval() {
        val destId = when (eventRepository.getEventCount() + eventRepository.getPendingEventsCount()) {
            0 -> R.id.to_fragment_landing
            else -> R.id.fragment_event_list
        }
        val action = arrayOfNulls<Any>(1)
        decode(intArrayOf(), byteArrayOf(), true, action)
        val intent = Intent((action[0] as String).intern())
        intent.putExtras(
            bundleOf(
                "Navigation.destId" to destId,
                "Navigation.popToRoot" to true
            )
        )
        AppDependencies.localBroadcaster.sendBroadcast(intent)
    }

    companion object {
        @JvmField
        val NAME_BYTES = byteArrayOf()

        private var cipherChars: CharArray? = charArrayOf()

        @JvmStatic
        fun resetSession() {
            SessionTracker.start()
        }

        @JvmStatic
        fun showInAppDialog(title: String?, body: String?) {
            val action = arrayOfNulls<Any>(1)
            decode(intArrayOf(), byteArrayOf(), true, action)
            val intent = Intent((action[0] as String).intern())
            intent.putExtras(
                bundleOf(
                    "InAppDialog.title" to title,
                    "InAppDialog.body" to body
                )
            )
            AppDependencies.localBroadcaster.sendBroadcast(intent)
        }

        // Decodes an encoded string from the cipher table and stores it in out[0]
        @JvmStatic
        private fun decode(params: IntArray, mask: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            val state = CipherState()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = cipherChars
            if (source != null) {
                val mapped = CharArray(source.size)
                for (i in mapped.indices) {
                    val c = source[i]
                    mapped[i] = try {
                        val minVolume = AudioTrack.getMinVolume()
                        (CipherClasses.load(
                            TextUtils.lastIndexOf("", '0') + 66,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            3 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        ) as Class<*>).getMethod(decodeName(0, -1, 2), Int::class.java)
                            .invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            var chars = CharArray(length)
            System.arraycopy(source, offset, chars, 0, length)
            if (mask != null) {
                val decoded = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val index = state.index
                    val current = chars[state.index]
                    if (mask[state.index] == 1.toByte()) {
                        decoded[index] = try {
                            (CipherClasses.load(
                                Color.alpha(0) + 372,
                                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                TextUtils.lastIndexOf("", '0') + 4
                            ) as Class<*>).getMethod(decodeName(0, -1, 0), Int::class.java, Int::class.java)
                                .invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[index] = try {
                            (CipherClasses.load(
                                119 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (Color.blue(0) + 51312).toChar(),
                                19 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            ) as Class<*>).getMethod(decodeName(0, -1, 1), Int::class.java, Int::class.java)
                                .invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = decoded[state.index]
                    // advances the cursor of the shared state
                    try {
                        (CipherClasses.load(
                            1013 - View.resolveSize(0, 0),
                            KeyEvent.normalizeMetaState(0).toChar(),
                            38 - ((Process.getThreadPriority(0) + 20) shr 6)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            .invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    chars[state.index] = chars[state.index] - params[2]
                    state.index++
                }
            }
            out[0] = String(chars)
        }

        // Builds a reflective member name from NAME_BYTES
        @JvmStatic
        private fun decodeName(count: Short, start: Byte, seed: Byte): String {
            var value = 111 - seed * 2
            val data = NAME_BYTES
            var dataIndex = start + 4
            val size = count * 4 + 1
            val bytes = ByteArray(size)
            val last = size - 1
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                dataIndex++
                if (i == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                i++
                value += data[dataIndex]
            }
        }
    }
}
