package com.prirero.android.utils

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.prirero.android.domain.data.model.PrireRoEvent
import shared.AppEnvironment
import app.AppDependencies
import common.Logger as AppLog
import common.TranslationHelper
import o.BatchFilePersistenceStrategy
import o.StringTransforms
import shared.CipherClasses
import shared.CipherState
import common.CompiledTemplate
import common.DeviceInfo
import common.NetworkInfo
import shared.ProtectedClasses
import common.TemplateEngine
import org.joda.time.format.DateTimeFormat
import java.io.Serializable
import java.io.StringWriter
import java.io.Writer
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.regex.Pattern

open class RenderValues : LinkedHashMap<String, Any?>, Serializable {
    @Transient
    private var emptyKeyValue: TemplateEngine.Lambda = RenderValuesEntry4()
    @Transient
    private var emptyKeyValueAlt: TemplateEngine.Lambda = RenderValuesEntry12()
    @Transient
    private var startOfDaySlot: TemplateEngine.Lambda = RenderValuesEntry22()
    @Transient
    private var searchResultSlot: TemplateEngine.Lambda = RenderValuesEntry24()
    @Transient
    private var ratingSlot: TemplateEngine.Lambda = RenderValuesEntry21()
    @Transient
    private var metadataSlot: TemplateEngine.Lambda = RenderValuesEntry23()
    @Transient
    private var descriptionSlot: TemplateEngine.Lambda = RenderValuesEntry30()
    @Transient
    private var itemSlot: TemplateEngine.Lambda = RenderValuesEntry27()
    @Transient
    private var binderSlot: TemplateEngine.Lambda = RenderValuesEntry29()
    @Transient
    private var wrapperSlot: TemplateEngine.Lambda = RenderValuesEntry2()
    @Transient
    private var booleanSlot: TemplateEngine.Lambda = object : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, comp: Any?, writer: Writer) {
            try {
                val buffer = StringWriter()
                reader.execute(buffer)

                var result = buffer.toString()

                result = result
                        .replace("\\\"", "\"")
                        .replace("\\\\", "\\")
                        .replace("\\/", "/")
                        .replace("", "")
                        .replace("", "")
                        .replace("", "")
                        .replace("", "")
                        .replace("", "")

                writer.write(if (result.contains("")) unescapeUnicode(result) else result)
            } catch (ex: Exception) {
                AppLog.logException(ex)
            }

        }
    }
    @Transient
    private var queueSlot: TemplateEngine.Lambda = RenderValuesEntry1()
    @Transient
    private var tokenSlot: TemplateEngine.Lambda = RenderValuesEntry5()
    @Transient
    private var dateSlot: TemplateEngine.Lambda = RenderValuesEntry6()
    @Transient
    private var jsonSlot: TemplateEngine.Lambda = RenderValuesEntry7()
    @Transient
    private var timeSlot: TemplateEngine.Lambda = RenderValuesEntry8()
    @Transient
    private var deviceTimeSlot: TemplateEngine.Lambda = RenderValuesEntry10()
    @Transient
    private var eventTimeSlot: TemplateEngine.Lambda = RenderValuesEntry9()
    @Transient
    private var inlineSlot: TemplateEngine.Lambda = object : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            val buffer = StringWriter()
            reader.execute(buffer)

            var key = ""

            try {
                key = translate(buffer.toString(), context)
            } catch (ex: IllegalStateException) {
                // a missing key renders as an empty string
            }

            writer.write(key)
        }
    }
    @Transient
    private var staticSlot: TemplateEngine.Lambda = object : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            var sKey = reader.rawText()

            if (sKey.contains("{") || sKey.contains("}")) {
                sKey = sKey.replace("{", "").replace("}", "")
            }

            val sResult: String

            try {
                sResult = translate(sKey, context)
            } catch (ex: IllegalStateException) {
                // a missing key falls back to the rendered fragment
                val sb = StringWriter()
                reader.execute(sb)

                writer.write(sb.toString())

                return
            }

            writer.write(sResult)
        }
    }
    @Transient
    private var urlSlot: TemplateEngine.Lambda = RenderValuesEntry14()
    @Transient
    private var weekSlot: TemplateEngine.Lambda = RenderValuesEntry15()
    @Transient
    private var urlUnescapeSlot: TemplateEngine.Lambda = RenderValuesEntry19()
    @Transient
    private var dayMonthSlot: TemplateEngine.Lambda = RenderValuesEntry17()
    @Transient
    private var dayMonthTimeSlot: TemplateEngine.Lambda = RenderValuesEntry18()
    @Transient
    private var doNotRenderSlot: TemplateEngine.Lambda = RenderValuesEntry16()
    @Transient
    private var removeLastCharacterSlot: TemplateEngine.Lambda = RenderValuesEntry20()
    @Transient
    private var contextSlot: TemplateEngine.Lambda = RenderValuesEntry25()

    constructor() {
        populate()
    }

    constructor(aValues: Map<String, Any?>?) {
        if (aValues != null) {
            putAll(aValues)
        }

        populate()
    }

    override fun get(k: String): Any? {
        put("currenttimestamp", (System.currentTimeMillis() / 1000L).toString())
        put("", (System.currentTimeMillis() / 1000L).toString())
        put("unixtime", (System.currentTimeMillis() / 1000L).toString())

        val resources = globalCallbacks.getApplicationContext().resources
        val orientation = resources.configuration.orientation

        val orientationText: String
        if (orientation == 1) {
            orientationText = "portrait"
        } else {
            orientationText = "landscape"
        }

        put("deviceorientation", orientationText)

        return super.get(k)
    }

    private fun populate() {
        val activeEvent = AppDependencies.spanEventMapper.prireRoEvent

        if (activeEvent == null) {
            AppLog.logMessage("RenderValues is trying to initialize with a NULL active event!")
            return
        }

        val event = activeEvent

        val resources = globalCallbacks.getApplicationContext().resources
        val orientation = resources.configuration.orientation

        val isPortrait = orientation == 1

        val timestamp = System.currentTimeMillis() / 1000

        var deviceTypeText = "iphone"

        if (globalCallbacks.isTablet()) {
            deviceTypeText = "ipad"
        }

        val isPortraitText: String
        if (isPortrait) {
            isPortraitText = "portrait"
        } else {
            isPortraitText = "landscape"
        }

        val eventId = event.eid
        var locale = DeviceInfo.getSystemIso639Language()
        val cloudUrl = event.nodeUrl
        val nodeUrl = event.nodeApiUrl

        // the URL helpers are resolved at runtime through reflection
        try {
            (ProtectedClasses.load(Process.myTid() shr 22,
                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 51568).toChar(),
                    KeyEvent.getModifierMetaStateMask().toByte() + 33) as Class<*>)
                    .getMethod("AudioAttributesImplApi21Parcelizer", PrireRoEvent::class.java).invoke(null, event)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val databaseUrl = event.nodeUrl + "/dbnode-ev-" + event.eid
        val inquiryUrl = event.nodeUrl + "/dbnode-evinq-" + event.eid

        val nodeApiEveurl: Any? = try {
            val classIndex = -1 - TextUtils.lastIndexOf("", '0')
            val threadTime = SystemClock.currentThreadTimeMillis()
            (ProtectedClasses.load(classIndex,
                    (51569 - threadTime.compareTo(-1L)).toChar(),
                    31 - ExpandableListView.getPackedPositionChild(0L)) as Class<*>)
                    .getMethod("RemoteActionCompatParcelizer", PrireRoEvent::class.java).invoke(null, event)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val nodeApiEvinqurl: Any? = try {
            (ProtectedClasses.load(View.MeasureSpec.getMode(0),
                    ((KeyEvent.getMaxKeyCode() shr 16) + 51568).toChar(),
                    32 - (Process.myPid() shr 22)) as Class<*>)
                    .getMethod("AudioAttributesCompatParcelizer", PrireRoEvent::class.java).invoke(null, event)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        try {
            val maxVolume = AudioTrack.getMaxVolume()
            (ProtectedClasses.load((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1,
                    (TextUtils.indexOf("", '0') + 51569).toChar(),
                    View.getDefaultSize(0, 0) + 32) as Class<*>)
                    .getMethod("IconCompatParcelizer", PrireRoEvent::class.java).invoke(null, event)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        if (TextUtils.isEmpty(locale)) {
            locale = ""
        }

        putAll(sharedValues)

        put("online", NetworkInfo.isOnline(globalCallbacks.getApplicationContext()))

        put("appeid", eventId)
        put("app_build_date", globalCallbacks.buildDate())
        put("app_branch", globalCallbacks.branch())
        put("app_manifest", globalCallbacks.manifest())
        put("app_theme", globalCallbacks.theme())
        put("app_version", "2.18.0+1")
        put("currenttimestamp", timestamp.toString())
        put("daymonthtime", dayMonthTimeSlot)
        put("daystartts", emptyKeyValueAlt)
        put("datefmt", startOfDaySlot)
        put("device_id", globalCallbacks.deviceId())
        put("deviceorientation", isPortraitText)
        put("devicetype", deviceTypeText)
        put("donotrender", doNotRenderSlot)
        put("", eventId)
        put("empty", searchResultSlot)
        put("equals_to", ratingSlot)
        put("eval", metadataSlot)
        put("event_db", sharedValues["default_db"])
        put("greater_than", descriptionSlot)
        put("greater_than_or_equal_to", itemSlot)
        put("isandroid", true)
        put("isios", false)
        put("isipad", false)
        put("isiphone", false)
        put("isipod", false)
        put("isphone", !globalCallbacks.isTablet())
        put("ispod", true)
        put("issod", false)
        put("istablet", globalCallbacks.isTablet())
        put("jsonboolean", binderSlot)
        put("jsonescape", JsonEscape())
        put("jsonunescape", booleanSlot)
        put("less_than", queueSlot)
        put("less_than_or_equal_to", tokenSlot)
        put("monthdayyear", dateSlot)
        put("nodeapievurl", nodeApiEveurl)
        put("nodeapiurl", nodeUrl)
        put("nodedbev", cloudUrl)
        put("nodedbevinq", nodeApiEvinqurl)
        put("nodedbevurl", cloudUrl)
        put("nodehandlerurl", cloudUrl)
        put("nodeurl", cloudUrl)
        put("notempty", jsonSlot)
        put("remote_db_url", cloudUrl)
        put("remote_main_db_url", databaseUrl)
        put("remote_main_incoming_db_url", inquiryUrl)
        put("remote_node_host", cloudUrl)
        put("removelastcharacter", removeLastCharacterSlot)
        put("shorttime", timeSlot)
        put("screen_size", globalCallbacks.screenSize())
        put("screen_aspect_type", globalCallbacks.screenAspectType())
        put("systemlang", locale)
        put("todevicets", deviceTimeSlot)
        put("toeventts", eventTimeSlot)
        put("tojson", contextSlot)
        put("", emptyKeyValue)
        put("trdata", staticSlot)
        put("trinline", inlineSlot)
        put("trstatic", urlSlot)
        put("urlunescape", urlUnescapeSlot)
        put("urlescape", weekSlot)
        put("weekdaydaymonth", dayMonthSlot)
        put("prirero", this)
    }

    private inner class RenderValuesEntry4 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            writer.write(context.toString())
        }
    }

    private inner class RenderValuesEntry12 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            val stringWriter = StringWriter()
            reader.execute(stringWriter)

            try {
                writer.write((context as Map<String, Any>)[stringWriter.toString()].toString())
            } catch (iae: IllegalArgumentException) {
                writer.write("")
            }

        }
    }

    private inner class RenderValuesEntry22 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            val stringWriter = StringWriter()
            reader.execute(stringWriter)

            try {
                writer.write((context as Map<String, Any>)[stringWriter.toString()].toString())
            } catch (iae: IllegalArgumentException) {
                writer.write("")
            }

        }
    }

    private inner class RenderValuesEntry24 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            Empty().execute(reader, context ?: "", writer)
        }
    }

    private inner class RenderValuesEntry21 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            EqualsTo().execute(reader, context ?: "", writer)
        }
    }

    private inner class RenderValuesEntry23 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            Eval().execute(reader, context ?: "", writer)
        }
    }

    private inner class RenderValuesEntry30 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            GreaterThan().read(reader, context, writer)
        }
    }

    private inner class RenderValuesEntry27 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            GreaterThanOrEqualTo().read(reader, context, writer)
        }
    }

    private inner class RenderValuesEntry29 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            JsonBoolean().read(reader, context, writer)
        }
    }

    private inner class RenderValuesEntry2 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            var inputString: String? = null

            try {
                val stringWriter = StringWriter()
                reader.execute(stringWriter)

                inputString = stringWriter.toString()
                inputString = inputString!!.replace("\\\"", "\"")
                inputString = inputString.replace("\\\\", "\\")
                inputString = inputString.replace("\\/", "/")
                inputString = inputString.replace("", "")
                inputString = inputString.replace("", "")
                inputString = inputString.replace("", "")
                inputString = inputString.replace("", "")
                inputString = inputString.replace("", "")

                if (inputString.contains("")) {
                    inputString = unescapeUnicode(inputString)
                }

                writer.write(inputString)
            } catch (ex: Exception) {
                AppLog.logException(ex)
            }

        }
    }

    private inner class RenderValuesEntry1 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            val stringWriter = StringWriter()
            reader.execute(stringWriter)

            try {
                writer.write((context as Map<String, Any>)[stringWriter.toString()].toString())
            } catch (iae: IllegalArgumentException) {
                writer.write("")
            }

        }
    }

    private inner class RenderValuesEntry5 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            LessThanOrEqualTo().read(reader, context, writer)
        }
    }

    private inner class RenderValuesEntry6 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            MonthDayYear().read(reader, context, writer)
        }
    }

    private inner class RenderValuesEntry7 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            NotEmpty().read(reader, context, writer)
        }
    }

    private inner class RenderValuesEntry8 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            ShortTime().read(reader, context, writer)
        }
    }

    private inner class RenderValuesEntry10 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            EpochSeconds().read(reader, context, writer)
        }
    }

    private inner class RenderValuesEntry9 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            ZoneAdjustedSeconds().execute(reader, context ?: "", writer)
        }
    }

    private inner class RenderValuesEntry16 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            return
        }
    }

    private inner class RenderValuesEntry15 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            UrlEscape().execute(reader, context ?: "", writer)
        }
    }

    private inner class RenderValuesEntry14 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            Read().read(reader, context, writer)
        }
    }

    private inner class RenderValuesEntry17 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            WeekdayDayMonth().execute(reader, context ?: "", writer)
        }
    }

    private inner class RenderValuesEntry25 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            ToJson().execute(reader, context ?: "", writer)
        }
    }

    private inner class RenderValuesEntry18 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            DateFormatFunction().execute(reader, context ?: "", writer)
        }
    }

    private inner class RenderValuesEntry19 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            UrlDecode().execute(reader, context ?: "", writer)
        }
    }

    private inner class RenderValuesEntry20 : TemplateEngine.Lambda {
        override fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer) {
            TrimLast().execute(reader, context ?: "", writer)
        }
    }

    companion object {
        const val TAG = "RenderValues"

        private const val serialVersionUID = -274697925882625490L

        @JvmField
        val METHOD_NAME_BYTES = byteArrayOf()

        const val METHOD_NAME_SEED = 127

        private var cipherKeys: IntArray? = null

        init {
            initCipherKeys()
        }

        @JvmField
        protected val translator = ObjectMapperFactory.getMapper()

        /** Escapes HTML in values the templates write. */
        @JvmField
        val escaper: StringTransforms.StringTransformer = BatchFilePersistenceStrategy.ESCAPING

        /** Reads translation keys for the templates. */
        @JvmField
        val reader: TranslationHelper = TranslationHelper.getInstance()

        /** The system locale's short date and time pattern. */
        @JvmStatic
        fun dateTimePattern(): String = datePattern

        internal val datePattern: String = DateTimeFormat.patternForStyle("SS", DeviceInfo.getSystemLocale()).replace("".toRegex(), "")

        @JvmField
        var sharedValues: MutableMap<String, Any?> = Collections.synchronizedMap(HashMap<String, Any?>())

        private val globalCallbacks = AppEnvironment.instance

        private val globalMap = HashMap<String, Any?>()

        @JvmStatic
        fun setEventValues(activeEvent: PrireRoEvent) {
            putSharedValue("ip_address", NetworkInfo.getIpAddress())

            putSharedValue("cloudinstanceurl", activeEvent.nodeUrl)
            putSharedValue("default_db", activeEvent.remoteDbName)
            putSharedValue("couchbase_url", activeEvent.nodeUrl)

            val decoded = arrayOfNulls<Any>(1)
            decode(9 - SystemClock.elapsedRealtime().compareTo(0L), intArrayOf(), decoded)
            putSharedValue((decoded[0] as String).intern(), activeEvent.eventSettings)
        }

        @JvmStatic
        fun setPersonValues(map: MutableMap<String, Any?>) {
            try {
                if (globalMap.size > 0) {
                    map[""] = globalMap
                }

                putSharedValue("activatedperson", map)
                putSharedValue("actpax", map)
                putSharedValue("pid", map.getOrDefault("", ""))
                putSharedValue("activatedperson", map)
                putSharedValue("actpax", map)
            } catch (ex: Exception) {
                AppLog.logException(ex)
            }
        }

        @JvmStatic
        fun putSharedValue(aKey: String, aData: Any?) {
            sharedValues[aKey] = aData
        }

        @Throws(IllegalStateException::class)
        private fun translate(requestKey: String?, compRef: Any?): String {

            if (compRef is String) {
                return compRef
            } else if (compRef is Map<*, *>) {
                if (requestKey == null) {
                    return ""
                }
                var tempObj: Any?

                if (requestKey.contains(".")) {
                    val arry = requestKey.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                    tempObj = HashMap<Any?, Any?>(compRef)

                    for (i in arry) {

                        if (tempObj != null) {
                            tempObj = (tempObj as Map<*, *>)[i]
                        } else {
                            break
                        }
                    }
                } else {
                    tempObj = compRef[requestKey]
                }

                requireValue(tempObj)

                if (tempObj is Map<*, *>) {
                    @Suppress("UNCHECKED_CAST")
                    return translator.writeValueAsString(tempObj as Map<String, Any?>) ?: ""
                }

                if (tempObj is String) {
                    return tempObj
                }
            }

            return ""
        }

        private fun requireValue(`object`: Any?) {
            if (`object` != null)
                return
            else
                throw IllegalStateException("Translation hash misses required key")
        }

        private fun unescapeUnicode(content: String): String {

            var content = content
            val pattern = Pattern.compile("")
            val matcher = pattern.matcher(content)

            while (matcher.find()) {
                content = content.replace(("\\" + matcher.group(0)).toRegex(), Character.toString(Integer.parseInt(matcher.group(1), 16).toChar()))
            }

            return content
        }

        // decodes an encrypted string into out[0]
        private fun decode(length: Int, data: IntArray, out: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            val result = CharArray(data.size shl 1)
            val b: Byte = -1
            val b1 = (b + 1).toByte()

            var keys = cipherKeys
            if (keys != null) {
                val count = keys.size
                val decodedKeys = IntArray(count)
                var i = 0
                while (i < count) {
                    val key = keys[i]
                    val value = try {
                        val keyClass = CipherClasses.load((ViewConfiguration.getDoubleTapTimeout() shr 16) + 892,
                                TextUtils.getCapsMode("", 0, 0).toChar(), 3 - TextUtils.getOffsetBefore("", 0)) as Class<*>
                        keyClass.getMethod(methodName(b, b1.toShort(), b1.toInt() or 0x1b), Int::class.javaPrimitiveType)
                                .invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedKeys[i] = value
                    i++
                }
                keys = decodedKeys
            }

            val roundKeys = keys!!.clone()
            state.index = 0
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.mixKeys(roundKeys)

                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val roundValue = CipherState.roundKey(state.left)
                    val next = try {
                        val classIndex = Process.getGidForName("") + 419
                        val classKey = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val roundClass = CipherClasses.load(classIndex, classKey,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 47) as Class<*>
                        roundClass.getMethod(methodName(b, b1.toShort(), b1.toInt() or 0x1a), Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                .invoke(null, state, roundValue, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }

                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.mixKeys(roundKeys)
                result[state.index shl 1] = block[0]
                result[(state.index shl 1) + 1] = block[1]
                result[(state.index shl 1) + 2] = block[2]
                result[(state.index shl 1) + 3] = block[3]

                try {
                    val stepClass = CipherClasses.load(309 - TextUtils.indexOf("", "", 0),
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar(), Color.argb(0, 0, 0, 0) + 26) as Class<*>
                    stepClass.getMethod(methodName(b, b1.toShort(), b1.toInt()), Any::class.java, Any::class.java)
                            .invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            out[0] = String(result, 0, length)
        }

        // builds a method name from METHOD_NAME_BYTES
        private fun methodName(b: Byte, s: Short, i: Int): String {
            var index = b + 4
            val length = 1 - s * 3
            var value = i * 2 + 67
            val source = METHOD_NAME_BYTES
            val name = ByteArray(length)
            var position: Int
            if (source == null) {
                value = index + length
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                index++
                name[position] = value.toByte()
                if (next == length) {
                    return String(name, Charsets.ISO_8859_1)
                }
                value += source[index]
                position = next
            }
        }

        @JvmStatic
        internal fun initCipherKeys() {
            cipherKeys = intArrayOf()
        }
    }
}
