package o

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.prirero.android.domain.data.model.Session
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.data.model.node.NodeInfo
import com.prirero.android.models.DeviceStatus
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.LinkedHashMap
import java.util.UUID
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class EventJoinTask(
    private val event: PrireRoEvent,
    private val nodeInfo: NodeInfo,
    private val resultCallback: EventLoader,
    private val errorCallback: Function2<Throwable, Int?, Unit>,
    private val shouldClearSplashCache: Boolean,
    private val forceBootstrap: Boolean,
    private val callback: Function1<PrireRoEvent, Unit>
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        event.nodeInfo = nodeInfo
        var connected = true
        resultCallback.joinChecker().IconCompatParcelizer(event) {
            connected = false
        }
        if (!connected) {
            return
        }

        val nodeUrl = event.nodeUrl
        val id = event.eid
        val pid = event.pid

        val auth: MutableMap<String, Any> = LinkedHashMap()
        auth.putAll(event.serverAuthHeaders)
        auth["User-Agent"] = ClientEnvironment.getInstance().getUserAgent()
        auth["jailbroken"] = ClientEnvironment.isJailbroken()

        DeviceStatus.updateDeviceStatusDocument()

        val deviceCheckAsync = coroutineScope.async {
            sessionService(nodeUrl, id, resultCallback, auth)
            .checkDevice()
        }

        val joinSessionAsync = coroutineScope.async {
            sessionService(nodeUrl, id, resultCallback, auth)
            .joinSession(pid, shouldClearSplashCache)
        }

        val bootstrapAsync = coroutineScope.async {
            sessionService(nodeUrl, id, resultCallback, auth)
            .getBootstrapData()
        }

        val eventDataAsync = coroutineScope.async {
            resultCallback.loadEventData(id, pid, forceBootstrap, nodeUrl, event)
        }

        // Device check
        val deviceCheckResult = deviceCheckAsync.await()
        // join result
        val joinResult = joinSessionAsync.await()
        val bootstrapResult = bootstrapAsync.await()
        eventDataAsync.await()

        when (deviceCheckResult) {
            is NetworkResult.Success<*> -> {
                val session = deviceCheckResult.data as Session
                event.setSessionData(session)
            }
            is NetworkResult.Error -> {
                val e = deviceCheckResult.exception
                val requestResult = deviceCheckResult.httpCode
                if (!resultCallback.write().getAndSet(true)) {
                    errorCallback(e, requestResult)
                }
            }
            else -> { }
        }

        when (joinResult) {
            is NetworkResult.Success<*> -> {
                val userData = joinResult.data as Map<String, Any>
                val user = userData.toMutableMap()
                event.setUser(user)
                EventLoader.write(event, user)
            }
            is NetworkResult.Error -> {
                val e = joinResult.exception
                val requestResult = joinResult.httpCode
                if (!resultCallback.write().getAndSet(true)) {
                    errorCallback(e, requestResult)
                }
            }
            else -> { }
        }

        when (bootstrapResult) {
            is NetworkResult.Success<*> -> {
                val bootstrapData = bootstrapResult.data as Map<String, Any>
                event.setBootstrapData(bootstrapData)
                val analytics = resultCallback.analytics()
                analytics.eid = event.analyticsEndpoint
                analytics.sessionId = UUID.randomUUID().toString()
                val navData = bootstrapData["navs"]!! as MutableMap<String, Any>
                resultCallback.read().read(event.dynamicExtensions, event.config)
                event.allNavs = navData
                ClientEnvironment.getInstance().setNavs(navData)
                val exhibitMapper = resultCallback.eventMapper()
                exhibitMapper.read(event)

                val configKey = decodeString(
                    charArrayOf(),
                    charArrayOf(),
                    701001619 - (ViewConfiguration.getEdgeSlop() shr 16),
                    ((ViewConfiguration.getEdgeSlop() shr 16) + 46615).toChar(),
                    charArrayOf()
                ).intern()
                EventLoader.applyConfig(bootstrapData[configKey]!! as Map<String, Any>)

                val eventConfig = event.eventConfig
                val config = resultCallback.read(event, eventConfig)
                if (config != null) {
                    var navId = config[""]
                    if (navId == null) {
                        navId = config["nav_id"]
                    }
                    val navKey = navId as? String
                    if (navKey != null) {
                        // Merge the returned config into the existing nav entry, or a new one
                        val merged: MutableMap<String, Any> =
                            (navData[navKey] as Map<String, Any>?)?.toMutableMap() ?: LinkedHashMap()
                        merged.putAll(config)
                        val mergedKey = decodeString(
                            charArrayOf(),
                            charArrayOf(),
                            TextUtils.lastIndexOf("", '0', 0) + 1,
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            charArrayOf()
                        ).intern()
                        navData[mergedKey] = merged
                    }
                }

                EventLoader.read(event)
                EventLoader.write(event)

                EventStore.instance.write()

                resultCallback.finishLoading()

                resultCallback.appIdHandler().AudioAttributesCompatParcelizer(event.appEIDPID)

                callback(event)
            }
            is NetworkResult.Error -> {
                val e = bootstrapResult.exception
                val requestResult = bootstrapResult.httpCode
                if (!resultCallback.write().getAndSet(true)) {
                    errorCallback(e, requestResult)
                }
            }
            else -> { }
        }
    }

    companion object {
        val methodNameBytes = byteArrayOf()
        const val METHOD_NAME_SEED = 190
        private const val LONG_MASK = -5420305851470761695L
        private const val INT_MASK = -853724895
        private const val CHAR_MASK = '\u180a'
        private const val MASK_KEY = -0x4b38cb7432e2cedfL

        // Decodes an obfuscated string; the helper methods are looked up reflectively.
        private fun decodeString(keys: CharArray, data: CharArray, offset: Int, mask: Char, seed: CharArray): String {
            val state = DecoderState()
            val keyBuf = keys.clone()
            val seedBuf = seed.clone()
            keyBuf[0] = (keyBuf[0].code xor mask.code).toChar()
            seedBuf[2] = (seedBuf[2].code + offset).toChar()
            val length = data.size
            val out = CharArray(length)
            state.write = 0
            while (state.write < length) {
                val first = try {
                    val helper = ClassResolver.read(
                        ExpandableListView.getPackedPositionType(0L) + 495,
                        Drawable.resolveOpacity(0, 0).toChar(),
                        29 - View.getDefaultSize(0, 0)
                    ) as Class<*>
                    val b = 3
                    val b1 = b - 3
                    helper.getMethod(methodName(b, b1, b1 - 1), Any::class.java).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val second = try {
                    val position = Drawable.resolveOpacity(0, 0) + 372
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val helper = ClassResolver.read(
                        position,
                        (java.lang.Long.compare(elapsedRealtime, 0L) - 1).toChar(),
                        ExpandableListView.getPackedPositionChild(0L) + 4
                    ) as Class<*>
                    val b = 1
                    val b1 = b - 1
                    helper.getMethod(methodName(b, b1, b1 - 1), Any::class.java).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val keyValue = keyBuf[state.write % 4].code * 32718
                val seedValue = seedBuf[first]
                try {
                    val helper = ClassResolver.read(
                        -16776366 - Color.rgb(0, 0, 0),
                        (TextUtils.getCapsMode("", 0, 0) + 54852).toChar(),
                        ExpandableListView.getPackedPositionChild(0L) + 4
                    ) as Class<*>
                    val b = METHOD_NAME_SEED and 3
                    val b1 = b - 2
                    helper.getMethod(
                        methodName(b, b1, b1 - 1),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    ).invoke(null, state, keyValue, seedValue.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val mixedKey = keyBuf[second].code * 32718
                val mixedSeed = seedBuf[first]
                val nextSeed = try {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val helper = ClassResolver.read(
                        336 - java.lang.Long.compare(currentThreadTimeMillis, -1L),
                        View.MeasureSpec.getSize(0).toChar(),
                        (ViewConfiguration.getTouchSlop() shr 8) + 3
                    ) as Class<*>
                    val b = 0
                    val b1 = b
                    helper.getMethod(
                        methodName(b, b1, b1 - 1),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    ).invoke(null, mixedKey, mixedSeed.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                seedBuf[second] = nextSeed
                keyBuf[second] = state.key
                val index = state.write
                val dataChar = data[state.write]
                val mixed = (keyBuf[second].code xor dataChar.code).toLong() xor
                    (LONG_MASK xor MASK_KEY) xor
                    (INT_MASK.toLong() xor MASK_KEY).toInt().toLong() xor
                    (CHAR_MASK.code.toLong() xor MASK_KEY).toInt().toChar().code.toLong()
                out[index] = mixed.toInt().toChar()
                state.write++
            }
            return String(out)
        }

        // Builds a reflective helper method name from the byte table.
        private fun methodName(base: Int, count: Int, start: Int): String {
            var index = start + 4
            val table = methodNameBytes
            val size = count * 3 + 1
            var value = base + 113
            val bytes = ByteArray(size)
            val last = size - 1
            var position = 0
            if (table == null) {
                value += index
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val next = table[index]
                position++
                value += next
            }
        }
    }
}
