package com.prirero.android.fragments.agenda

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.FlowCollector

import o.ApiClient
import shared.ClassResolver
import shared.IndexCursor
import shared.MismatchReport

internal class FilterCategoriesLoader(
    private val mapper: ApiClient,
    private val endpoint: String,
    private val additionalHeaders: Map<String, String>?,
    private val cache: Boolean,
    private val typeRef: TypeReference<List<FilterCategory>>
) {
    suspend fun load(collector: FlowCollector<List<FilterCategory>>) {
        val g = readFirst() ?: readFallback()
        g?.also {
            val x = (it[1] as IntArray)[0]
            val y = (it[0] as IntArray)[0]
            if (y != x) {
                MismatchReport(y, x, 512)
                // (y - 1) * y is always even, so a mismatch ends in a division by zero
                Toast.makeText(null, y / ((y - 1) * y % 2), Toast.LENGTH_SHORT).show()
            }
        }

        val json = mapper.request("GET", endpoint, headers = additionalHeaders ?: emptyMap(), useCache = cache) as String
        collector.emit(ApiClient.objectMapper().readValue(json, typeRef))
    }

    // Returns the cached checksum pair, or null when it has to be computed again
    private fun readFirst(): Array<Any?>? {
        try {
            val threadTime = SystemClock.currentThreadTimeMillis()
            val clazz = ClassResolver.resolve(
                threadTime.compareTo(-1L) + 76,
                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                9 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
            ) as Class<*>
            val lengthKey = (STRING_TABLE[17] - 1).toByte()
            val offsetKey = STRING_TABLE[17]
            val offset = clazz
                .getField(decodeName(lengthKey, offsetKey.toShort(), (offsetKey - 1).toByte()))
                .getLong(null)
            if (offset == -1L) {
                return null
            }
            val className = arrayOfNulls<Any>(1)
            decodeChars(intArrayOf(), false, byteArrayOf(), className)
            val clockClass = Class.forName(className[0] as String)
            val methodName = arrayOfNulls<Any>(1)
            decodeChars(intArrayOf(), true, byteArrayOf(), methodName)
            if (offset + 1973L < clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long) {
                return null
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }

        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val holderClass = ClassResolver.resolve(
            packedPosition.compareTo(0L) + 77,
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
            7 - MotionEvent.axisFromString("")
        ) as Class<*>
        val key = STRING_TABLE[17]
        @Suppress("UNCHECKED_CAST")
        return holderClass
            .getField(decodeName(key, (key - 1).toByte().toShort(), STRING_TABLE[17]))
            .get(null) as Array<Any?>
    }

    // Computes and caches the checksum pair; null when no application context is available
    private fun readFallback(): Array<Any?>? {
        val className = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), false, byteArrayOf(), className)
        val appClass = Class.forName(className[0] as String)
        val methodName = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), false, byteArrayOf(), methodName)
        var model = appClass.getMethod(methodName[0] as String).invoke(null) as Context?
        if (model != null) {
            model = model.applicationContext
        }
        if (model == null) {
            return null
        }

        val json = try {
            val first = (CLASS_NAME_TABLE[5] + 1).toByte()
            val helperName = arrayOfNulls<Any>(1)
            decodeClassName(first.toShort(), first, first.toInt(), helperName)
            val helperClass = Class.forName(helperName[0] as String)
            val negated = (-CLASS_NAME_TABLE[5]).toByte()
            val helperMethodName = arrayOfNulls<Any>(1)
            decodeClassName(negated.toShort(), negated, (negated - 1).toByte().toInt(), helperMethodName)
            helperClass.getMethod(helperMethodName[0] as String, Any::class.java).invoke(null, this) as Int
        } catch (e: Throwable) {
            throw (e.cause ?: e)
        }

        @Suppress("UNCHECKED_CAST")
        return (try {
            val resolved = ClassResolver.resolve(
                View.resolveSize(0, 0) + 77,
                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                -16777208 - Color.rgb(0, 0, 0)
            ) as Class<*>
            val lengthKey = (STRING_TABLE[17] - 1).toByte()
            val offsetKey = STRING_TABLE[17]
            resolved
                .getMethod(decodeName(lengthKey, offsetKey.toShort(), (offsetKey - 1).toByte()),
                    Context::class.java,
                    Integer.TYPE)
                .invoke(null, model, json) as Array<Any?>
        } catch (e: Throwable) {
            throw (e.cause ?: e)
        })
            .also {
                val key = STRING_TABLE[17]
                (ClassResolver.resolve(
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 77,
                    Color.red(0).toChar(),
                    8 - KeyEvent.getDeadChar(0, 0)
                ) as Class<*>)
                    .getField(decodeName(key, (key - 1).toByte().toShort(), STRING_TABLE[17]))
                    .set(null, it)

                val timestamp = try {
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeChars(intArrayOf(), false, byteArrayOf(), clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeChars(intArrayOf(), true, byteArrayOf(), clockMethodName)
                    clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }

                val lengthKey = (STRING_TABLE[17] - 1).toByte()
                val offsetKey = STRING_TABLE[17]
                (ClassResolver.resolve(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 77,
                    Color.argb(0, 0, 0, 0).toChar(),
                    Color.rgb(0, 0, 0) + 16777224
                ) as Class<*>)
                    .getField(decodeName(lengthKey, offsetKey.toShort(), (offsetKey - 1).toByte()))
                    .set(null, timestamp)
            }
    }

    private companion object {
        // Encoded tables read by the decoders below
        val STRING_TABLE = byteArrayOf()
        const val STRING_TABLE_TAG = 206
        val CLASS_NAME_TABLE = byteArrayOf()
        const val CHAR_TABLE_TAG = 59
        val CHAR_TABLE = charArrayOf()

        private fun decodeChars(params: IntArray, reverse: Boolean, flags: ByteArray?, out: Array<Any?>) {
            val cursor = IndexCursor()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source: CharArray? = CHAR_TABLE
            if (source != null) {
                val size = source.size
                val unmasked = CharArray(size)
                for (i in 0 until size) {
                    unmasked[i] = (source[i].code.toLong() xor -0x6445a0d401799138L).toInt().toChar()
                }
                source = unmasked
            }
            var chars = CharArray(length)
            System.arraycopy(source, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    if (flags[cursor.index] == 1.toByte()) {
                        decoded[cursor.index] = ((chars[cursor.index].code shl 1) + 1 - previous.code).toChar()
                    } else {
                        decoded[cursor.index] = ((chars[cursor.index].code shl 1) - previous.code).toChar()
                    }
                    previous = decoded[cursor.index]
                    cursor.index++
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
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                    cursor.index++
                }
            }
            out[0] = String(chars)
        }

        private fun decodeName(lengthKey: Byte, offsetKey: Short, valueKey: Byte): String {
            val table: ByteArray? = STRING_TABLE
            var value = 114 - valueKey * 32
            val length = lengthKey * 24 + 4
            var index = 7 - offsetKey * 3
            val bytes = ByteArray(length)
            var position: Int
            if (table == null) {
                position = 0
                var next = index
                next++
                value = index + -value
                index = next
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (++position == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = table!![index]
                index++
                value += -delta
            }
        }

        private fun decodeClassName(valueKey: Short, offsetKey: Byte, lengthKey: Int, out: Array<Any?>) {
            val start = 19 - offsetKey * 15
            val length = lengthKey * 2 + 16
            val table: ByteArray? = CLASS_NAME_TABLE
            var value = 106 - valueKey
            val bytes = ByteArray(length)
            var position: Int
            var readIndex: Int
            if (table == null) {
                readIndex = start + 1
                value = start + value + 2
                position = 0
            } else {
                position = 0
                readIndex = start
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = table!![readIndex]
                readIndex++
                value = value + delta + 2
                position = next
            }
        }
    }
}
