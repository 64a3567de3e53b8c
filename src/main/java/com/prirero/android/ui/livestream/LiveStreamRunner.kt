package com.prirero.android.ui.livestream

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.Toast
import shared.ClassRegistry
import shared.DecodeState
import com.prirero.android.utils.analytics.events.LiveStreamEvent

internal class LiveStreamRunner(
    private val onReady: () -> Unit,
) : (LiveStreamEvent) -> Unit {
    companion object {
        @JvmField
        val decodeTableD: ByteArray = byteArrayOf()
        const val decodeTableESize: Int = 192
        @JvmField
        val decodeTableA: ByteArray = byteArrayOf()
        const val decodeTableBSize: Int = 122
        private var decodeTableC: ByteArray = byteArrayOf()
        const val tableCSeed: Int = 181
        private var keySeed: Long = 2778813134457259373L

        // Decodes the chars with a per-position key and stores the result in result[0]
        private fun decodeChars(
            key: Int,
            chars: CharArray,
            result: Array<Any?>,
        ) {
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val out = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                out[state.index] = chars[state.index].code.toLong() xor
                    (state.index.toLong() * state.key) xor
                    (keySeed xor 0x81C1947DB9DBE015uL.toLong())
                state.index++
            }
            val output = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                output[state.index] = out[state.index].toInt().toChar()
                state.index++
            }
            result[0] = String(output)
        }

        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION", "SENSELESS_COMPARISON")
        private fun decodeStringA(
            first: Byte,
            second: Int,
            third: Byte,
        ): String {
            val table = decodeTableA
            var tableIndex = 23 - second * 19
            val length = 20 - first * 15
            val start = third * 46 + 73
            val bytes = ByteArray(length)
            var index = -1
            val last = length - 1
            var value: Int
            if (table == null) {
                index = -1
                value = -last + tableIndex++
            } else {
                value = start
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                val next = table[tableIndex]
                tableIndex++
                value = -next + value
            }
        }

        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION", "SENSELESS_COMPARISON")
        private fun decodeStringB(
            first: Int,
            second: Int,
            third: Int,
        ): String {
            var value = 97 - second * 15
            val table = decodeTableD
            var tableIndex = 30 - third * 27
            val length = 48 - first * 20
            val bytes = ByteArray(length)
            var index: Int
            if (table == null) {
                value = -length + tableIndex
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (++index == length) {
                    return java.lang.String(bytes, 0).toString()
                }
                tableIndex++
                value = -table[tableIndex] + value
            }
        }

        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION", "SENSELESS_COMPARISON")
        private fun decodeStringC(
            first: Byte,
            second: Int,
            third: Int,
            result: Array<Any?>,
        ) {
            var value = second + 97
            val length = third * 7 + 16
            var tableIndex = 41 - first
            val table = decodeTableC
            val bytes = ByteArray(length)
            val last = length - 1
            var index: Int
            if (table == null) {
                value = last - value - 4
                tableIndex++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    result[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value = value - table[tableIndex] - 4
                tableIndex++
                index = next
            }
        }
    }

    override fun invoke(p1: LiveStreamEvent) {
        // The cached codes are reused while their timestamp is set and recent enough
        val cacheIsFresh = try {
            val builderClass = ClassRegistry.resolve(
                84 - TextUtils.lastIndexOf("", '0'),
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                TextUtils.indexOf("", '0', 0, 0) + 19,
            ) as Class<*>
            val first = (decodeTableA[6] - 1).toByte()
            val second = decodeTableA[6]
            val cachedAt = builderClass.getField(
                decodeStringA(first, second.toInt(), (second - 1).toByte()),
            ).getLong(null)
            if (cachedAt == -1L) {
                false
            } else {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val classKey = 32052 -
                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                val className = arrayOfNulls<Any>(1)
                decodeChars(classKey, charArrayOf(), className)
                val clockClass = Class.forName(className[0] as String)
                val methodKey = View.MeasureSpec.getMode(0) + 62171
                val methodName = arrayOfNulls<Any>(1)
                decodeChars(methodKey, charArrayOf(), methodName)
                val now = clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long
                cachedAt + 2041L >= now
            }
        } catch (exception: Exception) {
            throw RuntimeException()
        }

        val obj: Array<Any?>
        if (cacheIsFresh) {
            val cacheClass = ClassRegistry.resolve(
                85 - (ViewConfiguration.getPressedStateDuration() shr 16),
                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                TextUtils.indexOf("", '0') + 19,
            ) as Class<*>
            val table = decodeTableA
            val key = table[6]
            obj = cacheClass.getField(decodeStringA(key, (key - 1).toByte().toInt(), table[6]))
                .get(null) as Array<Any?>
        } else {
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val classKey = 59864 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val className = arrayOfNulls<Any>(1)
            decodeChars(classKey, charArrayOf(), className)
            val contextClass = Class.forName(className[0] as String)
            val methodKey = 47159 - AndroidCharacter.getMirror('0').code
            val methodName = arrayOfNulls<Any>(1)
            decodeChars(methodKey, charArrayOf(), methodName)
            var context = contextClass.getMethod(methodName[0] as String).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context == null) {
                onReady()
                return
            }

            val instanceCode = try {
                val args = arrayOf<Any?>(this)
                val first = decodeTableC[25]
                val second = (-decodeTableC[32]).toByte()
                val third = decodeTableC[25]
                val helperName = arrayOfNulls<Any>(1)
                decodeStringC(first, second.toInt(), third.toInt(), helperName)
                val helperClass = Class.forName(helperName[0] as String)
                val fourth = (-decodeTableC[31]).toByte()
                val fifth = decodeTableC[25]
                val helperMethodName = arrayOfNulls<Any>(1)
                decodeStringC(fourth, (fourth.toInt() and 0x38).toByte().toInt(), fifth.toInt(), helperMethodName)
                helperClass.getMethod(helperMethodName[0] as String, Any::class.java).invoke(null, *args) as Int
            } catch (th: Throwable) {
                val cause = th.cause
                if (cause != null) {
                    throw cause
                }
                throw th
            }

            obj = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = 4
                args[1] = instanceCode
                args[0] = context
                val first = (decodeTableD[14] - 1).toByte()
                val targetClass = Class.forName(decodeStringB(first.toInt(), first.toInt(), first.toInt()))
                val second = decodeTableD[14]
                val targetMethodName = decodeStringB(second.toInt(), second.toInt(), second.toInt())
                val parameterTypes = arrayOfNulls<Class<*>>(3)
                val third = (tableCSeed and 0x6f).toByte()
                val fourth = decodeTableC[25]
                val fifth = decodeTableC[9]
                val parameterName = arrayOfNulls<Any>(1)
                decodeStringC(third, fourth.toInt(), fifth.toInt(), parameterName)
                parameterTypes[0] = Class.forName(parameterName[0] as String)
                parameterTypes[1] = Int::class.javaPrimitiveType
                parameterTypes[2] = Int::class.javaPrimitiveType
                targetClass.getMethod(targetMethodName, *parameterTypes).invoke(null, *args) as Array<Any?>
            } catch (th: Throwable) {
                val cause = th.cause
                if (cause != null) {
                    throw cause
                }
                throw th
            }

            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val cacheClass = ClassRegistry.resolve(
                85 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                View.resolveSize(0, 0).toChar(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 18,
            ) as Class<*>
            val table = decodeTableA
            val key = table[6]
            cacheClass.getField(decodeStringA(key, (key - 1).toByte().toInt(), table[6])).set(null, obj)

            val timestamp = try {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val clockKey = 32052 -
                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                val clockName = arrayOfNulls<Any>(1)
                decodeChars(clockKey, charArrayOf(), clockName)
                val clockClass = Class.forName(clockName[0] as String)
                val clockMethodKey = 62171 - (Process.myPid() shr 22)
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeChars(clockMethodKey, charArrayOf(), clockMethodName)
                clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            } catch (exception: Exception) {
                throw RuntimeException()
            }
            val timestampClass = ClassRegistry.resolve(
                85 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                View.MeasureSpec.getSize(0).toChar(),
                18 - Color.green(0),
            ) as Class<*>
            val timestampTable = decodeTableA
            val first = (timestampTable[6] - 1).toByte()
            val second = timestampTable[6]
            timestampClass.getField(decodeStringA(first, second.toInt(), (second - 1).toByte()))
                .set(null, timestamp)
        }

        val capabilityCode = (obj[1] as IntArray)[0]
        val newCapabilityCode = (obj[0] as IntArray)[0]
        if (newCapabilityCode != capabilityCode) {
            val results: MutableList<Any?> = ArrayList()
            val first = try {
                val args = arrayOf<Any?>(obj)
                (
                    ClassRegistry.resolve(
                        Drawable.resolveOpacity(0, 0) + 1227,
                        View.MeasureSpec.getMode(0).toChar(),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 48,
                    ) as Class<*>
                    ).getMethod("write", Array<Any>::class.java).invoke(null, *args)
            } catch (th: Throwable) {
                val cause = th.cause
                if (cause != null) {
                    throw cause
                }
                throw th
            }
            results.add(first)
            val second = try {
                val args = arrayOf<Any?>(obj)
                val elapsedCpuTime = Process.getElapsedCpuTime()
                (
                    ClassRegistry.resolve(
                        1228 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        48 - Color.blue(0),
                    ) as Class<*>
                    ).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java).invoke(null, *args)
            } catch (th: Throwable) {
                val cause = th.cause
                if (cause != null) {
                    throw cause
                }
                throw th
            }
            results.add(second)
            // Always fails with a NullPointerException when the two codes differ
            Toast.makeText(null, newCapabilityCode + (null as Int?)!!, 1).show()
        }
        onReady()
    }
}
