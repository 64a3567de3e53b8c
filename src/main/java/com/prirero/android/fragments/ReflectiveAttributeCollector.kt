package com.prirero.android.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import o.DBCachedResponse as Attribute
import common.CipherState
import common.ClassLookup

private class ReflectiveAttributeCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Attribute?> {

    override suspend fun emit(value: Attribute?) {
        run {
            // The cached state is reused unless its stamp is unset or has expired.
            val cacheValid = try {
                val holder = ClassLookup.find(85 - KeyEvent.normalizeMetaState(0), (-1 - ImageFormat.getBitsPerPixel(0)).toChar(), 17 - TextUtils.indexOf("", '0')) as Class<*>
                val seed = ENCODED_DATA_A[6]
                val stamp = holder.getField(fieldName(seed, (seed - 1).toByte().toShort(), ENCODED_DATA_A[6].toShort())).getLong(null)
                if (stamp == -1L) {
                    false
                } else {
                    val clockClass = Class.forName(decipher(22 - (ViewConfiguration.getTapTimeout() shr 16), IntArray(0)))
                    val methodName = decipher(15 - (ViewConfiguration.getScrollDefaultDelay() shr 16), IntArray(0))
                    !(stamp + 2015L < clockClass.getDeclaredMethod(methodName).invoke(null) as Long)
                }
            } catch (err: Exception) {
                throw RuntimeException()
            }

            val state: Array<*>? = if (cacheValid) {
                val holder = ClassLookup.find(85 - View.resolveSize(0, 0), TextUtils.getTrimmedLength("").toChar(), 18 - View.resolveSizeAndState(0, 0, 0)) as Class<*>
                val data = ENCODED_DATA_A
                val seed = (data[6] - 1).toByte()
                val next = data[6]
                holder.getField(fieldName(seed, next.toShort(), (next - 1).toByte().toShort())).get(null) as Array<*>?
            } else {
                val providerClass = Class.forName(decipher(26 - (ViewConfiguration.getFadingEdgeLength() shr 16), IntArray(0)))
                var context = providerClass.getMethod(decipher(View.combineMeasuredStates(0, 0) + 18, IntArray(0))).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                // Without an application context the check is skipped.
                if (context == null) {
                    return@run
                }

                val hash: Int = try {
                    val hashClass = Class.forName(symbolName((SEED_VALUE and 0x74).toByte().toShort(), encodedTable[32].toInt(), encodedTable[25].toInt()))
                    val methodName = symbolName((encodedTable[35] - 1).toByte().toShort(), (SEED_VALUE and 0x18).toByte().toInt(), encodedTable[25].toInt())
                    hashClass.getMethod(methodName, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val refreshed = try {
                    val classSeed = ENCODED_DATA_D[36]
                    val classLength = ENCODED_DATA_D[72]
                    val targetClass = Class.forName(lookupName(classSeed.toInt(), classLength.toInt(), classLength.toInt()))
                    val methodSeed = ENCODED_DATA_D[72]
                    val methodLength = ENCODED_DATA_D[36]
                    val methodName = lookupName(methodSeed.toInt(), methodLength.toInt(), methodLength.toInt())
                    val contextType = Class.forName(symbolName(encodedTable[9].toShort(), encodedTable[25].toInt(), encodedTable[7].toInt()))
                    targetClass.getMethod(methodName, contextType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        .invoke(null, context, hash, 4) as Array<*>?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val minVolume = AudioTrack.getMinVolume()
                val stateHolder = ClassLookup.find(85 - TextUtils.indexOf("", "", 0, 0), (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(), Process.getGidForName("") + 19) as Class<*>
                val data = ENCODED_DATA_A
                val seed = (data[6] - 1).toByte()
                val next = data[6]
                stateHolder.getField(fieldName(seed, next.toShort(), (next - 1).toByte().toShort())).set(null, refreshed)

                val now: Long = try {
                    val clockClass = Class.forName(decipher(22 - (ViewConfiguration.getWindowTouchSlop() shr 8), IntArray(0)))
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val methodName = decipher(16 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1), IntArray(0))
                    clockClass.getDeclaredMethod(methodName).invoke(null) as Long
                } catch (err: Exception) {
                    throw RuntimeException()
                }

                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val stampHolder = ClassLookup.find(
                    84 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                    19 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                ) as Class<*>
                val stampSeed = ENCODED_DATA_A[6]
                stampHolder.getField(fieldName(stampSeed, (stampSeed - 1).toByte().toShort(), ENCODED_DATA_A[6].toShort())).set(null, now)
                refreshed
            }

            val expected = (state!![1] as IntArray)[0]
            val actual = (state[0] as IntArray)[0]
            if (actual != expected) {
                // On a mismatch both handlers are invoked, then the call fails.
                val list = ArrayList<Any?>()
                val first = try {
                    (ClassLookup.find(AndroidCharacter.getMirror('0').code + 1179, Color.green(0).toChar(), (ViewConfiguration.getWindowTouchSlop() shr 8) + 48) as Class<*>)
                        .getMethod("write", Array<Any>::class.java)
                        .invoke(null, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                list.add(first)
                val second = try {
                    val classId = 1227 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val method = (ClassLookup.find(
                        classId,
                        ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar(),
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 48
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                    method.invoke(null, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                list.add(second)
                Toast.makeText(null, actual + (null as Int?)!!, 1).show()
            }
        }

        val active: String? = value?.let { it.value }
        if (active != null) {
            collector.emit(active)
        }
    }

    companion object {
        // Decodes a field name from the seed values and ENCODED_DATA_A.
        private fun fieldName(lengthSeed: Byte, valueSeed: Short, offsetSeed: Short): String {
            val data = ENCODED_DATA_A
            var position = 22 - offsetSeed * 19
            val length = lengthSeed * 15 + 5
            var current = valueSeed * 46 + 73
            val output = ByteArray(length)
            val last = length - 1
            var index: Int
            if (data == null) {
                index = 0
                current = last + -current
            } else {
                index = 0
            }
            while (true) {
                position++
                output[index] = current.toByte()
                if (index == last) {
                    return String(output, Charsets.ISO_8859_1)
                }
                val delta = data[position]
                index++
                current += -delta
            }
        }

        // Decodes a class or method name from the seed values and ENCODED_DATA_D.
        private fun lookupName(valueSeed: Int, lengthSeed: Int, offsetSeed: Int): String {
            var current = 99 - valueSeed * 34
            val length = lengthSeed * 14 + 31
            var position = 47 - offsetSeed * 44
            val data = ENCODED_DATA_D
            val output = ByteArray(length)
            val last = length - 1
            var index: Int
            if (data == null) {
                current = current + -last + 3
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                output[index] = current.toByte()
                if (index == last) {
                    return String(output, Charsets.ISO_8859_1)
                }
                index++
                current = current + -data[position] + 3
            }
        }

        // Decodes a class or method name from the seed values and encodedTable.
        private fun symbolName(offsetSeed: Short, valueSeed: Int, lengthSeed: Int): String {
            var position = offsetSeed + 4
            val table = encodedTable
            val length = lengthSeed * 7 + 16
            var current = valueSeed + 97
            val output = ByteArray(length)
            var index: Int
            if (table == null) {
                current = position + length - 4
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val nextIndex = index + 1
                output[index] = current.toByte()
                if (nextIndex == length) {
                    return String(output, Charsets.ISO_8859_1)
                }
                position++
                current = current + table[position] - 4
                index = nextIndex
            }
        }

        // Deciphers a string of the given length from the data blocks using keyTable.
        private fun decipher(length: Int, data: IntArray): String {
            val cipher = CipherState()
            val chars = CharArray(4)
            val output = CharArray(data.size shl 1)
            var table = keyTable
            if (table != null) {
                val tableLength = table.size
                val unmasked = IntArray(tableLength)
                for (i in 0 until tableLength) {
                    unmasked[i] = (table[i] xor 0xc8627e81e99bba3cUL.toInt())
                }
                table = unmasked
            }
            val key = table.clone()
            cipher.keys = 0
            while (cipher.keys < data.size) {
                chars[0] = (data[cipher.keys] shr 16).toChar()
                chars[1] = data[cipher.keys].toChar()
                chars[2] = (data[cipher.keys + 1] shr 16).toChar()
                chars[3] = data[cipher.keys + 1].toChar()
                cipher.restart = (chars[0].code shl 16) + chars[1].code
                cipher.start = (chars[2].code shl 16) + chars[3].code
                CipherState.indexOf(key)
                for (round in 0..15) {
                    cipher.restart = cipher.restart xor key[round]
                    cipher.start = CipherState.round(cipher.restart) xor cipher.start
                    val swap = cipher.restart
                    cipher.restart = cipher.start
                    cipher.start = swap
                }
                val n2 = cipher.restart
                cipher.restart = cipher.start
                cipher.start = n2
                cipher.start = cipher.start xor key[16]
                cipher.restart = cipher.restart xor key[17]
                val n3 = cipher.restart
                val n4 = cipher.start
                chars[0] = (cipher.restart ushr 16).toChar()
                chars[1] = cipher.restart.toChar()
                chars[2] = (cipher.start ushr 16).toChar()
                chars[3] = cipher.start.toChar()
                CipherState.indexOf(key)
                output[cipher.keys shl 1] = chars[0]
                output[(cipher.keys shl 1) + 1] = chars[1]
                output[(cipher.keys shl 1) + 2] = chars[2]
                output[(cipher.keys shl 1) + 3] = chars[3]
                cipher.keys += 2
            }
            return String(output, 0, length)
        }

        private val ENCODED_DATA_D = ByteArray(0)
        private const val ENCODED_LENGTH_E = 48
        private val ENCODED_DATA_A = ByteArray(0)
        private const val ENCODED_LENGTH_B = 22
        private var encodedTable = ByteArray(0)
        private const val SEED_VALUE = 175
        private var keyTable = IntArray(0)
    }
}
