package app

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast

import com.fasterxml.jackson.core.type.TypeReference
import common.Logger as AppLog
import o.NonIntrusiveNotificationHelper
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.websockets.model.ReconnectedSignalEvent
import com.prirero.android.utils.websockets.model.RegisterToSignalMessage
import com.prirero.android.utils.websockets.model.SendSignalMessage
import com.prirero.android.utils.websockets.model.UnregisterFromSignalMessage

import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

import java.io.IOException

class SignalWebSocketClient private constructor(private val mapper: ActiveEventHolder) {

    private var socket: WebSocket? = null

    private var connected = false
    var reconnectPending = false
    private var pidListener: SignalListener? = null

    // Map<signalType, List<Listener>>
    private val listeners: MutableMap<String, MutableList<SignalListener>> = HashMap()
    val events = HashMap<String, ReconnectedSignalEvent>()

    private val listenerIdFormat = "showInAppNotification_%s"
    private val signalTypeFormat = "notifications/showInAppNotification/%s"

    constructor() : this(ActiveEventHolder(AppDependencies.spanEventMapper))

    fun connect(connectionParams: Map<String, Any>?, stopOld: Boolean) {
        if (mapper.event == null) {
            return
        }
        if (stopOld) {
            disconnect("stop listening to old events")
        }
        if (socket != null) {
            reconnectPending = true
        }
        openSocket(connectionParams)
    }

    private fun openSocket(connectionParams: Map<String, Any>?) {
        if (mapper.event == null) {
            return
        }
        mapper.event?.let { event ->
            // the websocket URL is built by a class that is resolved at runtime
            val websocketUrl = try {
                (ClassDecoder.decode(
                    View.MeasureSpec.makeMeasureSpec(0, 0),
                    (51568 - View.MeasureSpec.getSize(0)).toChar(),
                    31 - ExpandableListView.getPackedPositionChild(0L)
                ) as Class<*>)
                    .getMethod("MediaBrowserCompat\$ItemReceiver", PrireRoEvent::class.java)
                    .invoke(null, event) as String
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val request = Request.Builder()
                .url(websocketUrl)
                .addHeader("x-auth-token", event.authKey.orEmpty())
                .build()

            socket = AppDependencies.okHttpClient.newWebSocket(request, SignalSocketListener(this))

            connectionParams?.let {
                send(connectionParams)
            }

            listeners.keys.forEach { signalType ->
                socket?.send(RegisterToSignalMessage(signalType).toString())
            }

            val pid = event.pid
            if (pidListener == null) {
                val pidListener = String.format(listenerIdFormat, pid)
                val showInAppNotifier = String.format(signalTypeFormat, pid)
                pidListener.let {
                    this.pidListener = PidListener(
                        pidListener,
                        showInAppNotifier
                    )
                }
            }
            pidListener!!.let { addListener(it) }
        }
    }

    fun disconnect(reason: String?) {
        listeners.keys.forEach { signalType ->
            socket?.send(UnregisterFromSignalMessage(signalType).toString())
        }
        socket?.close(1000, reason)
        socket?.cancel()
        socket = null
    }

    fun send(connectionParams: Map<String, Any>) {
        checkNotNull(connectionParams["type"]) { "A signal needs to have a type" }

        if (socket == null) {
            connect(connectionParams, false)
        } else {
            socket?.let {
                val message = SendSignalMessage(connectionParams).toString()
                it.send(message)
            }
        }
    }

    private fun sendRegister(message: RegisterToSignalMessage) {
        AppLog.info("AppWebSocketListener sendRegisterToSignal: $message")
        socket?.send(message.toString())
    }

    private fun sendUnregister(message: UnregisterFromSignalMessage) {
        AppLog.info("AppWebSocketListener sendUnregisterToSignal: $message")
        socket?.send(message.toString())
    }

    fun addListener(listener: SignalListener?) {
        listener ?: return
        AppLog.info("AppWebSocketListener add: $listener")
        val listeners = listeners.getOrDefault(listener.signalType, ArrayList())
        if (listeners.contains(listener)) return
        val shouldSendRegister = listeners.isEmpty()
        listeners.add(listener)
        this.listeners[listener.signalType] = listeners
        if (shouldSendRegister) {
            sendRegister(RegisterToSignalMessage(listener.signalType))
        }
    }

    fun removeListener(listener: SignalListener?) {
        listener ?: return
        AppLog.info("AppWebSocketListener remove: $listener")
        val listeners = listeners.getOrDefault(listener.signalType, ArrayList())
        val shouldSendUnregister = listeners.remove(listener) && listeners.isEmpty()
        if (shouldSendUnregister) {
            sendUnregister(UnregisterFromSignalMessage(listener.signalType))
        }
        this.listeners[listener.signalType] = listeners
    }

    class PidListener internal constructor(listenerId: String, signalType: String) : SignalListener(
        listenerId = listenerId,
        signalType = signalType
    ) {
        override fun onSignalReceived(signal: Map<String, Any?>) {
            super.onSignalReceived(signal)
            (signal["notificationPayload"] as? Map<String, Any>)?.let {
                NonIntrusiveNotificationHelper.showNotification(it)
            }
        }
    }

    class SignalSocketListener(private val owner: SignalWebSocketClient) : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            owner.connected = true
            AppLog.debug("")
            if (owner.reconnectPending) {
                owner.reconnectPending = false
                owner.events.values.forEach { event ->
                    val eventData = mapOf("eventType" to "reconnected")
                    val info = AppScriptInfo(event.appScriptPath, eventData)
                    try {
                        AppDependencies.appScriptsExecutor.executeAppScript(info)
                    } catch (e: Exception) {
                        AppLog.error(e)
                    }
                }
                owner.listeners.values.forEach { listenerList ->
                    listenerList.forEach { listener ->
                        listener.onSignalReconnected()
                    }
                }
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            AppLog.debug("$webSocket, $text)")
            if (text.contains("primus::ping")) {
                AppLog.debug("Send pong response to primus")
                webSocket.send(text.replace("ping", "pong"))
            } else {
                try {
                    val mapper = ObjectMapperFactory.getObjectMapper()
                    val map = mapper.readValue(text, MessageMapType())
                    map["signal"]?.let {
                        val signalMap: Map<String, Any?> = mapper.convertValue(it, SignalMapType())
                        val signalType = signalMap["type"]?.toString() ?: ""
                        val listeners = owner.listeners.getOrDefault(signalType, ArrayList())
                        listeners.forEach { listener ->
                            listener.onSignalReceived(signalMap)
                        }
                    }
                } catch (e: IOException) {
                    AppLog.warn("Unable to get signal for websocket message")
                }
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            AppLog.debug("")
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            AppLog.debug("")
            owner.connected = false
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            // integrity check: loads or refreshes a stored state array and crashes when its two values differ
            run integrityCheck@{
                val state: Array<Any?>
                val needsRefresh = try {
                    val storedStamp = (ClassRegistry.lookup(
                        Drawable.resolveOpacity(0, 0) + 85,
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                        View.combineMeasuredStates(0, 0) + 18
                    ) as Class<*>)
                        .getField(
                            decryptTextA(
                                (encodedPartB[6] + 1).toByte(),
                                (-encodedPartB[6]).toByte().toShort(),
                                encodedPartB[6].toShort()
                            )
                        )
                        .getLong(null)
                    if (storedStamp == -1L) {
                        true
                    } else {
                        val stampClassName = arrayOfNulls<Any>(1)
                        decryptChars((ViewConfiguration.getScrollBarSize() shr 8) + 46663, charArrayOf(), stampClassName)
                        val stampClass = Class.forName(stampClassName[0] as String)
                        val stampMethodName = arrayOfNulls<Any>(1)
                        decryptChars(TextUtils.getOffsetBefore("", 0) + 21149, charArrayOf(), stampMethodName)
                        storedStamp + 1920L < stampClass.getDeclaredMethod(stampMethodName[0] as String).invoke(null) as Long
                    }
                } catch (e: Exception) {
                    throw RuntimeException()
                }

                if (!needsRefresh) {
                    val registryClass = ClassRegistry.lookup(
                        85 - View.getDefaultSize(0, 0),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        18 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    ) as Class<*>
                    val fieldSeed = (-encodedPartB[6]).toByte()
                    val fieldSeedNext = (fieldSeed - 1).toByte()
                    state = registryClass.getField(
                        decryptTextA(fieldSeed, fieldSeedNext.toShort(), (fieldSeedNext.toInt() or 0x12).toByte().toShort())
                    ).get(null) as Array<Any?>
                } else {
                    val contextClassName = arrayOfNulls<Any>(1)
                    decryptChars((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 51907, charArrayOf(), contextClassName)
                    val contextClass = Class.forName(contextClassName[0] as String)
                    val contextMethodName = arrayOfNulls<Any>(1)
                    decryptChars(17317 - View.resolveSizeAndState(0, 0, 0), charArrayOf(), contextMethodName)
                    var context = contextClass.getMethod(contextMethodName[0] as String).invoke(null) as Context?
                    if (context != null) {
                        context = context.applicationContext
                    }
                    if (context == null) {
                        return@integrityCheck
                    }
                    state = try {
                        val args = arrayOf<Any?>(context, code, 4)
                        val classSeed = encodedPartA[27]
                        val targetClass = Class.forName(decryptTextB(classSeed.toInt(), classSeed.toShort(), encodedPartA[16]))
                        val methodSeed = encodedPartA[16]
                        val methodName = decryptTextB(methodSeed.toInt(), methodSeed.toShort(), encodedPartA[27])
                        val typeSeed = (encodedPartC[2] + 1).toByte()
                        val typeSeedNext = (typeSeed + 1).toByte()
                        val paramTypeName = arrayOfNulls<Any>(1)
                        decryptTextC(typeSeed.toInt(), typeSeedNext, typeSeedNext.toShort(), paramTypeName)
                        val paramTypes = arrayOf<Class<*>>(
                            Class.forName(paramTypeName[0] as String),
                            Int::class.java,
                            Int::class.java
                        )
                        targetClass.getMethod(methodName, *paramTypes).invoke(null, *args) as Array<Any?>
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val stateRegistry = ClassRegistry.lookup(
                        TextUtils.lastIndexOf("", '0', 0) + 86,
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 18
                    ) as Class<*>
                    val fieldSeed = (-encodedPartB[6]).toByte()
                    val fieldSeedNext = (fieldSeed - 1).toByte()
                    stateRegistry.getField(
                        decryptTextA(fieldSeed, fieldSeedNext.toShort(), (fieldSeedNext.toInt() or 0x12).toByte().toShort())
                    ).set(null, state)
                    val stamp = try {
                        val length = PointF.length(0.0f, 0.0f)
                        val stampClassName = arrayOfNulls<Any>(1)
                        decryptChars(
                            46663 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                            charArrayOf(),
                            stampClassName
                        )
                        val stampClass = Class.forName(stampClassName[0] as String)
                        val stampMethodName = arrayOfNulls<Any>(1)
                        decryptChars((ViewConfiguration.getEdgeSlop() shr 16) + 21149, charArrayOf(), stampMethodName)
                        stampClass.getDeclaredMethod(stampMethodName[0] as String).invoke(null) as Long
                    } catch (e: Exception) {
                        throw RuntimeException()
                    }
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val stampRegistry = ClassRegistry.lookup(
                        86 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        Color.red(0) + 18
                    ) as Class<*>
                    stampRegistry.getField(
                        decryptTextA(
                            (encodedPartB[6] + 1).toByte(),
                            (-encodedPartB[6]).toByte().toShort(),
                            encodedPartB[6].toShort()
                        )
                    ).set(null, stamp)
                }

                val expected = (state[1] as IntArray)[0]
                val actual = (state[0] as IntArray)[0]
                if (actual != expected) {
                    val results = ArrayList<Any?>()
                    val first = try {
                        (ClassRegistry.lookup(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1227,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            MotionEvent.axisFromString("") + 49
                        ) as Class<*>)
                            .getMethod("write", Array<Any>::class.java)
                            .invoke(null, *arrayOf<Any?>(state))
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    results.add(first)
                    val second = try {
                        (ClassRegistry.lookup(
                            1227 - Color.red(0),
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            48 - TextUtils.indexOf("", "", 0)
                        ) as Class<*>)
                            .getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                            .invoke(null, *arrayOf<Any?>(state))
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    results.add(second)
                    Toast.makeText(null, actual + (null as Int?)!!, 1).show()
                }
            }
            AppLog.debug("")
            owner.connected = false
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            owner.connected = false
            AppLog.error(t)
            // wait, then try to reconnect if the socket wasn't reopened
            try {
                Thread.sleep(reconnectDelay().toLong())
                // checking if the socket didn't get reconnected manually in the meantime
                // and was neither disconnected nor replaced on purpose
                if (!owner.connected && owner.socket === webSocket) {
                    owner.connect(null, false)
                }
            } catch (e: InterruptedException) {
            }

        }

        class MessageMapType : TypeReference<Map<String, Any?>>()
        class SignalMapType : TypeReference<Map<String, Any?>>()

    }

    // region Model for websocket signals
    open class SignalListener(
        var listenerId: String,
        var signalType: String
    ) {
        open fun onSignalReceived(signal: Map<String, Any?>) {}
        open fun onSignalReconnected() {}

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignalListener) return false
            if (listenerId != other.listenerId) return false
            if (signalType != other.signalType) return false
            return true
        }

        override fun hashCode(): Int {
            var result = listenerId.hashCode()
            result = 31 * result + signalType.hashCode()
            return result
        }

        override fun toString(): String {
            return "AppWebSocketListener(listenerId='$listenerId', signalType='$signalType')"
        }
    }
    // endregion

    companion object {
        /** The app's one signal socket (signalhandler scripts listen and send on it). */
        @JvmStatic
        val instance: SignalWebSocketClient by lazy { SignalWebSocketClient() }

        val `encodedPartA`: ByteArray = byteArrayOf()
        const val `keyA`: Int = 165
        val `encodedPartB`: ByteArray = byteArrayOf()
        const val `keyB`: Int = 73
        private val `encodedPartC`: ByteArray = byteArrayOf()
        const val `spareKey`: Int = 243
        private var charSeed: Long = -2771847342129624551L

        fun reconnectDelay(): Int {
            return 10000
        }

        // decodes an encoded string constant
        private fun decryptChars(key: Int, cs: CharArray, os: Array<Any?>) {
            val state = CharDecodeState()
            state.key = key
            val length = cs.size
            val ls = LongArray(length)
            state.index = 0
            while (state.index < cs.size) {
                ls[state.index] = cs[state.index].code.toLong() xor
                    (state.index.toLong() * state.key) xor
                    (charSeed xor 0x81c1947db9dbe015uL.toLong())
                state.index++
            }
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < cs.size) {
                decoded[state.index] = ls[state.index].toInt().toChar()
                state.index++
            }
            os[0] = String(decoded)
        }

        // decodes an encoded string constant
        private fun decryptTextA(b: Byte, s: Short, s1: Short): String {
            val length = 15 * s.toInt() + 5
            var offset = s1 + 4
            val bytes = encodedPartB
            var value = b * 46 + 73
            val bArr = ByteArray(length)
            var pos = -1
            val last = length - 1
            if (bytes == null) {
                value += last
                pos = -1
            }
            while (true) {
                pos++
                bArr[pos] = value.toByte()
                offset++
                if (pos == last) {
                    return String(bArr, Charsets.ISO_8859_1)
                }
                value = bytes[offset] + value
            }
        }

        // decodes an encoded string constant
        private fun decryptTextB(i: Int, s: Short, b: Byte): String {
            var offset = 72 * b.toInt() + 4
            val bytes = encodedPartA
            var value = 34 * s.toInt() + 65
            val length = 42 * i + 31
            val bArr = ByteArray(length)
            val last = length - 1
            var pos = 0
            if (bytes == null) {
                value = offset++ + -value - 10
            }
            while (true) {
                bArr[pos] = value.toByte()
                val next = pos + 1
                if (pos == last) {
                    return String(bArr, Charsets.ISO_8859_1)
                }
                val current = bytes[offset]
                offset++
                value = value + -current - 10
                pos = next
            }
        }

        // decodes an encoded string constant into os[0]
        private fun decryptTextC(i: Int, b: Byte, s: Short, os: Array<Any?>) {
            var offset = i + 4
            val bytes = encodedPartC
            var value = b * 4 + 97
            val length = 23 - s * 3
            val bArr = ByteArray(length)
            val last = length - 1
            var pos = 0
            if (bytes == null) {
                value = offset + value - 8
            }
            while (true) {
                bArr[pos] = value.toByte()
                if (pos == last) {
                    os[0] = String(bArr, Charsets.ISO_8859_1)
                    return
                }
                pos++
                offset++
                value = value + bytes[offset] - 8
            }
        }
    }

}
