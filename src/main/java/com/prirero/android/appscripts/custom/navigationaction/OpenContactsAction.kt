package com.prirero.android.appscripts.custom.navigationaction

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.AppScriptInfo
import support.ClassLoaderHelper
import support.DecodeCursor
import support.NavigationRegistry
import common.TranslationHelper as ScriptResources

/**
 * Opens the contacts navigation with its web nav bar actions replaced by a scan action.
 */
class OpenContactsAction : NavigationAction() {

    override fun handleAppScript(event: PrireRoEvent, info: AppScriptInfo, resources: ScriptResources): Map<String, Any>? {
        val navList = NavigationRegistry.Companion.getInstance().getNavigations()
        // Find contacts
        val decoded = arrayOfNulls<Any>(1)
        decodeTable(1 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(), decoded)
        val targetNavId = (decoded[0] as String).intern()
        val contactsNav = navList[targetNavId]?.toMutableMap() ?: return null

        // Get platform config
        val platform = (contactsNav["platform"] as? Map<*, *>)?.toMutableMap()
        // Get web config
        val webConfig = platform?.get("web")
        if (webConfig is Map<*, *>) {
            valueIndex = (writeIndex + 73) % 128
        }
        val web = (webConfig as? Map<*, *>)?.toMutableMap()
        // Remove bar actions
        web?.remove("nav_bar_actions")

        // Store back
        if (web != null) {
            platform?.put("web", web)
        }
        if (platform != null) {
            contactsNav["platform"] = platform
            valueIndex = (writeIndex + 43) % 128
        }
        // Add scan action
        contactsNav["nav_bar_actions"] = listOf(
                mapOf(
                        "icon_url" to "{{couchbase_url}}/{{default_db}}/bcx-icon.toolbar.plus/file.png",
                        "target" to "actions/scan-bcx"
                )
        )

        var params: Map<String, Any>? = info.params
        if (params == null) {
            writeIndex = (valueIndex + 87) % 128
            params = emptyMap()
        }
        val source = params["source"] ?: ""
        val method = if (source == "spotman") "presentNav" else "openNav"

        val result = listOf(
                mapOf(
                        "method" to method,
                        "params" to contactsNav
                )
        )

        return wrapAsMapOfEvents(result)
    }

    companion object {
        @JvmField
        val tableBytes: ByteArray = byteArrayOf()
        const val decodeMask: Int = 120

        private var sequenceA: Int = 0
        private var sequenceB: Int = 1
        private var writeIndex: Int = 0
        private var valueIndex: Int = 1
        private var keyLong: Long = 0

        init {
            initKey()
            valueIndex = (writeIndex + 93) % 128
        }

        private fun initKey() {
            keyLong = 3509102031411961942L
        }

        /**
         * Builds a reflective method name from [tableBytes].
         */
        private fun decodeString(x: Byte, y: Byte, z: Int): String {
            var b = 98 - z * 4
            val tBytes: ByteArray? = tableBytes
            val length = y * 4 + 1
            var tableIndex = 4 - x * 4
            val bytes = ByteArray(length)
            val last = length - 1
            var i = 0
            if (tBytes == null) {
                val start = tableIndex
                tableIndex++
                b = last + start
            }

            while (true) {
                bytes[i] = b.toByte()
                if (i == last) {
                    // Each byte becomes one char, as with String(byte[], 0)
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                i++
                val step = tBytes!![tableIndex]
                tableIndex++
                b += step
            }
        }

        /**
         * Decodes an obfuscated string and stores it in output[0].
         */
        private fun decodeTable(position: Int, seed: CharArray, output: Array<Any?>) {
            val decodeCursor = DecodeCursor()
            val data = DecodeCursor.read(keyLong xor 0x7cda04a882d7a2cbL, seed, position)
            decodeCursor.position = 4
            while (true) {
                if (decodeCursor.position >= data.size) {
                    output[0] = String(data, 4, data.size - 4)
                    val next = sequenceB + 45
                    sequenceA = next % 128
                    if (next % 2 != 0) {
                        (null as Array<Any>?)!!.size
                    }
                    return
                }
                val step = sequenceA + 33
                sequenceB = step % 128
                if (step % 2 == 0) {
                    val target = try {
                        val clazz = ClassLoaderHelper.read(Color.rgb(0, 0, 0) + 16777992,
                                (View.combineMeasuredStates(0, 0) + 61852).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 3) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        clazz.getMethod(decodeString(b, b1, b1.toInt()), Any::class.java, Any::class.java, Any::class.java)
                                .invoke(null, decodeCursor, decodeCursor, data)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val chars = target as CharArray
                    val index = decodeCursor.position
                    val mixed = (data[decodeCursor.position].code and data[decodeCursor.position shr 5].code).toLong()
                    val value = decodeCursor.value.toLong()
                    val key = keyLong
                    val charValue = try {
                        (ClassLoaderHelper.read(ImageFormat.getBitsPerPixel(0) + 18,
                                (-1 - TextUtils.indexOf("", '0')).toChar(),
                                24 - View.MeasureSpec.makeMeasureSpec(0, 0)) as Class<*>)
                                .getMethod("", java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                                .invoke(null, mixed, value, key) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    chars[index] = charValue
                    try {
                        (ClassLoaderHelper.read(KeyEvent.getModifierMetaStateMask().toByte() + 1,
                                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 9) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                                .invoke(null, decodeCursor, decodeCursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    continue
                }

                val target = try {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val classIndex = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 775
                    val classKey = (61852 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val clazz = ClassLoaderHelper.read(classIndex, classKey,
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 2) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    clazz.getMethod(decodeString(b, b1, b1.toInt()), Any::class.java, Any::class.java, Any::class.java)
                            .invoke(null, decodeCursor, decodeCursor, data)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val chars = target as CharArray
                val index = decodeCursor.position
                val mixed = (data[decodeCursor.position].code xor data[decodeCursor.position % 4].code).toLong()
                val value = decodeCursor.value.toLong()
                val key = keyLong
                val charValue = try {
                    val classIndex = 17 - ((Process.getThreadPriority(0) + 20) shr 6)
                    val classKey = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    (ClassLoaderHelper.read(classIndex, classKey,
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 24) as Class<*>)
                            .getMethod("", java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                            .invoke(null, mixed, value, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[index] = charValue
                try {
                    val classIndex = MotionEvent.axisFromString("") + 1
                    val classKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    (ClassLoaderHelper.read(classIndex, classKey,
                            10 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                            .invoke(null, decodeCursor, decodeCursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }
}
