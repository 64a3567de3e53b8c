package o

import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.App
import app.AppDependencies
import common.Logger
import common.TranslationHelper
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.contentupdates.ContentUpdateManager
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.EventTheme
import com.prirero.android.utils.ObjectMapperFactory
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class DatadogPlugin private constructor(

    private val mapper: NoOpSpanEventMapper,

    private val attributes: RumAttributes,

    private val scope: CoroutineScope,

    private val dispatcher: CoroutineDispatcher,

    private val contentUpdateManager: ContentUpdateManager

) {
    private var refreshJob: Job? = null
    private var lastTime: DateTime? = null
    private var eventId: String? = null
    private val sendCommand = SettableLiveData(java.lang.Boolean.FALSE)
    private var audioJob: Job? = null
    private var isSending = AtomicBoolean(false)

    companion object {

        @JvmStatic
        fun scheduleRefresh(plugin: DatadogPlugin) {
            plugin.refresh(false)
        }

        private var cipherChars: CharArray? = charArrayOf()

        private var useByteKeys = true

        private var useCharKeys = true

        private var cipherSeed = -776809608

        private fun buildKeyString(b: Byte, i: Int, s: Short): String {
            var sourceIndex = s + 4
            val size = i * 2 + 1
            val source: ByteArray? = EMPTY_BYTES
            var value = 103 - b * 3
            val key = ByteArray(size)
            var keyIndex = -1
            val last = size - 1
            if (source == null) {
                value = -value + last
                keyIndex = -1
            }
            while (true) {
                sourceIndex++
                keyIndex++
                key[keyIndex] = value.toByte()
                if (keyIndex == last) {
                    return java.lang.String(key, 0).toString()
                }
                value = -source!![sourceIndex] + value
            }
        }

        @JvmField
        val EMPTY_BYTES = byteArrayOf()

        // Rebuilds an obfuscated string from the given keys and stores it in result[0].
        private fun decode(offset: Int, charKeys: CharArray?, byteKeys: ByteArray?, intKeys: IntArray?, result: Array<Any?>) {
            val state = DecodeState()
            var alphabet = cipherChars
            if (alphabet != null) {
                val source: CharArray = alphabet
                val length = source.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val c = source[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        val resolved = ClassResolver.resolve(
                            TextUtils.getOffsetBefore("", 0) + 335,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 3
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        resolved.getMethod(buildKeyString(b, b1.toInt(), (b1 - 1).toByte().toShort()), Int::class.javaPrimitiveType)
                            .invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[index] = charValue
                }
                alphabet = mapped
            }
            val seed = cipherSeed
            val intValue = try {
                val args = arrayOf<Any?>(seed)
                val first = TextUtils.indexOf("", '0', 0) + 1
                val c = KeyEvent.normalizeMetaState(0).toChar()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                (ClassResolver.resolve(
                    first,
                    c,
                    10 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            if (useByteKeys) {
                state.length = byteKeys!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (true) {
                    if (state.index >= state.length) {
                        result[0] = String(decoded)
                        return
                    }
                    decoded[state.index] = alphabet!![byteKeys[state.length - 1 - state.index] + offset] - intValue
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        val first = View.getDefaultSize(0, 0) + 17
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        (ClassResolver.resolve(
                            first,
                            (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                            24 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
            }
            if (!useCharKeys) {
                val length = intKeys!!.size
                state.length = length
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] = alphabet!![intKeys[state.length - 1 - state.index] - offset] - intValue
                    state.index++
                }
                result[0] = String(decoded)
                return
            }
            state.length = charKeys!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] = alphabet!![charKeys[state.length - 1 - state.index].code - offset] - intValue
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    (ClassResolver.resolve(
                        18 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                        (Color.rgb(0, 0, 0) + 16777216).toChar(),
                        24 - Color.blue(0)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            result[0] = String(decoded)
        }
    }


    constructor() : this(AppDependencies.spanEventMapper, AppDependencies.rumAttributes, AppDependencies.scope, Dispatchers.Main, AppDependencies.contentUpdateManager)

    fun lastUpdateTime(): DateTime? = lastTime

    fun loadingState(): LiveData<Boolean> = sendCommand

    fun checkForUpdates(isFlushForced: Boolean) {
        if (loadingState().value != false) {
            return
        }
        if (isRefreshDue() || isEventChanged()) {
            send(isFlushForced)
        }
    }

    // Waits for the configured delay, then checks again without forcing a flush.
    private fun refresh(isForced: Boolean) {
        refreshJob = scope.launch {
            delay(attributes.loadDelayMillis())
            checkForUpdates(false)
        }
    }

    private fun isEventChanged(): Boolean {
        if (!mapper.isEventSet) {
            return false
        }
        return mapper.event.eid != eventId
    }

    private fun send(isFlushForced: Boolean) {
        if (!mapper.isEventSet) return
        audioJob = scope.launch(dispatcher) {
            sendCommand.update(true)
            val loader = EventLoader()
            val actCode = mapper.event.actCode
            val value = isSending.getAndSet(false)
            loader.loadEvent(actCode, silent = true, forceReload = value, isFlushForced = isFlushForced, onError = { ex, statusCode ->
                Logger.error(ex, "with code: $statusCode")
            }) { loadedEvent ->
                contentUpdateManager.start(true)
                eventId = loadedEvent.eid
                lastTime = DateTime.now()
            }
            sendCommand.update(false)
        }
    }

    fun isRefreshDue(): Boolean {
        val lastTimeStamp = lastTime?.millis ?: 0L
        val rumTime = lastTimeStamp + attributes.refreshThrottle() * 1000
        return rumTime < DateTime.now().millis
    }

    fun markSending() {
        isSending.set(true)
    }

    fun cancelRefresh() {
        refreshJob?.cancel()
    }

    fun cancelSend() {
        audioJob?.cancel()
    }

    suspend fun applyEvent(event: PrireRoEvent) {
        mapper.setEvent(event)
        val analyticsSettings = AnalyticsSettings.getInstance()
        analyticsSettings.endpoint = event.analyticsEndpoint
        analyticsSettings.sessionId = UUID.randomUUID().toString()
        attributes.update(event.dynamicExtensions, event.config)
        App.instance.setAllNavs(event.allNavs!!)
        val eventJsonNode = ObjectMapperFactory.getMapper().valueToTree<JsonNode>(event.theme)
        TranslationHelper.getInstance().update(event.i18n)
        val theme = EventTheme(eventJsonNode, false)
        ThemeHelper.getInstance().eventTheme = theme
        Themer.clearCache()
        AppDependencies.contrastModeHelper.update(eventJsonNode)
        Themer.loadToolbarColor(ThemeHelper.getInstance().currentTheme().getDefault().path("navigation_bar"))
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val offset = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 127
        val keys = byteArrayOf()
        val result = arrayOfNulls<Any>(1)
        decode(offset, null, keys, null, result)
        val action = (result[0] as String).intern()
        val intent = Intent(action)
        LocalBroadcastManager.getInstance(App.instance).sendBroadcast(intent)
    }
}
