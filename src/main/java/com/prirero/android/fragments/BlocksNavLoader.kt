package com.prirero.android.fragments

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast

import com.prirero.android.domain.data.model.PrireRoEvent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn

import shared.CanvasView
import shared.ClassResolver
import shared.IntegrityMismatch
import shared.LoopCounter

class BlocksNavLoader(private var firstLoginPattern: CanvasView, private var mAppEidPid: String) : suspend (FlowCollector<Any?>, Unit?) -> Unit {

    companion object {
        @JvmField
        val NAME_DATA: ByteArray = byteArrayOf()
        @JvmField
        val KEY_SEED: Int = 199
        private var classNameData: ByteArray? = byteArrayOf()
        @JvmField
        val KEY_SEED_3: Int = 116
        private var encodedChars: CharArray? = charArrayOf()
    }

    override suspend fun invoke(collector: FlowCollector<Any?>, it: Unit?) {
        checkIntegrity()
        val source = this.firstLoginPattern
        // The event is a lateinit property; while it is unset the app id stays empty
        val event: PrireRoEvent? = try {
            source.event
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        val appEidParam = if (event != null) event.appEIDPID else ""
        val filter = CanvasEventFilter()
        val eventsFlow = source.database
            .documentDao()
            .observeById(mAppEidPid, 0, appEidParam)
            .distinctUntilChanged()
        val uiFlow = BlocksNavLoaderStep3(BlocksNavLoaderStep4(eventsFlow),
           filter
        ).flowOn(source.dispatcher)
        val firstOrNullResult = uiFlow.firstOrNull()
        collector.emit(firstOrNullResult)
    }

    // Reads the stored integrity result (refreshing it when it is missing or stale) and crashes on a mismatch
    private fun checkIntegrity() {
        val needsRefresh = try {
            val stateClass = ClassResolver.resolve(
                77 - View.MeasureSpec.makeMeasureSpec(0, 0),
                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                TextUtils.indexOf("", "", 0, 0) + 8
            ) as Class<*>
            val seed = (-NAME_DATA[25]).toByte()
            val checkedAt = stateClass.getField(decodeName(seed, seed, NAME_DATA[32].toShort())).getLong(null)
            if (checkedAt == -1L) {
                true
            } else {
                val clockClassName = arrayOfNulls<Any>(1)
                decodeChars(intArrayOf(), false, byteArrayOf(), clockClassName)
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeChars(intArrayOf(), false, byteArrayOf(), clockMethodName)
                checkedAt + 2007L < clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }

        val results: Array<*>
        if (!needsRefresh) {
            val classId = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 77
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val stateClass = ClassResolver.resolve(
                classId,
                (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 7
            ) as Class<*>
            val seed = NAME_DATA[32]
            results = stateClass.getField(decodeName(seed, seed, (-NAME_DATA[25]).toByte().toShort())).get(null) as Array<*>
        } else {
            val contextClassName = arrayOfNulls<Any>(1)
            decodeChars(intArrayOf(), true, byteArrayOf(), contextClassName)
            val contextClass = Class.forName(contextClassName[0] as String)
            val contextMethodName = arrayOfNulls<Any>(1)
            decodeChars(intArrayOf(), true, byteArrayOf(), contextMethodName)
            var context = contextClass.getMethod(contextMethodName[0] as String).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context == null) {
                return
            }

            val checksum = try {
                val seed = (classNameData!![5] + 1).toByte()
                val checksumClassName = arrayOfNulls<Any>(1)
                decodeClassName(14, seed.toInt(), seed.toShort(), checksumClassName)
                val checksumClass = Class.forName(checksumClassName[0] as String)
                val offsetSeed = classNameData!![5]
                val valueSeed = (-classNameData!![5]).toByte()
                val checksumMethodName = arrayOfNulls<Any>(1)
                decodeClassName(offsetSeed, (offsetSeed + 1).toByte().toInt(), valueSeed.toShort(), checksumMethodName)
                checksumClass.getMethod(checksumMethodName[0] as String, Any::class.java).invoke(null, this) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            results = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = checksum
                args[0] = context
                val classId = 77 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val stateClass = ClassResolver.resolve(
                    classId,
                    ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar(),
                    (ViewConfiguration.getTapTimeout() shr 16) + 8
                ) as Class<*>
                val seed = NAME_DATA[32]
                stateClass.getMethod(
                    decodeName(seed, seed, (-NAME_DATA[25]).toByte().toShort()),
                    Context::class.java,
                    Int::class.javaPrimitiveType
                ).invoke(null, *args) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val resultClass = ClassResolver.resolve(
                77 - Color.alpha(0),
                (Color.rgb(0, 0, 0) + 16777216).toChar(),
                TextUtils.indexOf("", '0', 0, 0) + 9
            ) as Class<*>
            val resultSeed = NAME_DATA[32]
            resultClass.getField(decodeName(resultSeed, resultSeed, (-NAME_DATA[25]).toByte().toShort())).set(null, results)

            val checkedAt = try {
                val clockClassName = arrayOfNulls<Any>(1)
                decodeChars(intArrayOf(), false, byteArrayOf(), clockClassName)
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeChars(intArrayOf(), false, byteArrayOf(), clockMethodName)
                clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val timeClass = ClassResolver.resolve(
                76 - TextUtils.lastIndexOf("", '0', 0, 0),
                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                AndroidCharacter.getMirror('0').code - 40
            ) as Class<*>
            val timeSeed = (-NAME_DATA[25]).toByte()
            timeClass.getField(decodeName(timeSeed, timeSeed, NAME_DATA[32].toShort())).set(null, checkedAt)
        }

        val expected = (results[1] as IntArray)[0]
        val actual = (results[0] as IntArray)[0]
        if (actual != expected) {
            IntegrityMismatch(actual, expected, 4)
            // (actual - 1) * actual is always even, so this divides by zero
            Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show()
        }
    }

    // Rebuilds a string from the stored characters: unmask, optional delta decoding, rotation, reversal and shift
    private fun decodeChars(entryParams: IntArray, decryptFlag: Boolean, encBytes: ByteArray?, result: Array<Any?>) {
        val currBufferSegment = LoopCounter()
        val len = entryParams[0]
        val segLen = entryParams[1]
        val offs = entryParams[2]
        val rotation = entryParams[3]
        var source = encodedChars
        if (source != null) {
            val size = source.size
            val unmasked = CharArray(size)
            for (ind in 0 until size) {
                unmasked[ind] = (source[ind].code.toLong() xor 0x9BBA5F2BFE866EC8uL.toLong()).toInt().toChar()
            }
            source = unmasked
        }
        var reVal = CharArray(segLen)
        System.arraycopy(source, len, reVal, 0, segLen)
        if (encBytes != null) {
            val decodedOffsets = CharArray(segLen)
            currBufferSegment.index = 0
            var previous = '\u0000'
            while (currBufferSegment.index < segLen) {
                if (encBytes[currBufferSegment.index].toInt() == 1) {
                    decodedOffsets[currBufferSegment.index] =
                        ((reVal[currBufferSegment.index].code shl 1) + 1 - previous.code).toChar()
                } else {
                    decodedOffsets[currBufferSegment.index] =
                        ((reVal[currBufferSegment.index].code shl 1) - previous.code).toChar()
                }
                previous = decodedOffsets[currBufferSegment.index]
                currBufferSegment.index++
            }
            reVal = decodedOffsets
        }

        if (rotation > 0) {
            val tmp = CharArray(segLen)
            System.arraycopy(reVal, 0, tmp, 0, segLen)
            val m = segLen - rotation
            System.arraycopy(tmp, 0, reVal, m, rotation)
            System.arraycopy(tmp, rotation, reVal, 0, m)
        }
        if (decryptFlag) {
            val tmp = CharArray(segLen)
            currBufferSegment.index = 0
            while (currBufferSegment.index < segLen) {
                tmp[currBufferSegment.index] = reVal[segLen - currBufferSegment.index - 1]
                currBufferSegment.index++
            }
            reVal = tmp
        }

        if (offs > 0) {
            currBufferSegment.index = 0
            while (currBufferSegment.index < segLen) {
                reVal[currBufferSegment.index] = (reVal[currBufferSegment.index].code - entryParams[2]).toChar()
                currBufferSegment.index++
            }
        }

        result[0] = String(reVal)
    }

    // Builds a name whose bytes follow the running sum of the stored deltas
    private fun decodeName(lengthSeed: Byte, offsetSeed: Byte, valueSeed: Short): String {
        val length = 31 - lengthSeed * 26
        var value = 119 - valueSeed * 54
        var index = 7 - offsetSeed * 4
        val data: ByteArray? = NAME_DATA
        val bytes = ByteArray(length)
        val last = length - 1
        var pos = 0
        if (data == null) {
            value = value - last + 2
        }
        while (true) {
            bytes[pos] = value.toByte()
            val next = pos + 1
            if (pos == last) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            index++
            val delta = data!![index]
            pos = next
            value = value - delta + 2
        }
    }

    // Same scheme as decodeName over the class name data, with added deltas
    private fun decodeClassName(offsetSeed: Byte, lengthSeed: Int, valueSeed: Short, result: Array<Any?>) {
        val length = 16 - lengthSeed * 2
        var value = 106 - valueSeed
        val data = classNameData
        var index = offsetSeed + 4
        val bytes = ByteArray(length)
        var pos = 0
        if (data == null) {
            value = value + index + 2
        }
        while (true) {
            val next = pos + 1
            bytes[pos] = value.toByte()
            if (next == length) {
                result[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            index++
            val delta = data!![index]
            pos = next
            value = value + delta + 2
        }
    }
}
