package o

import android.content.Context
import androidx.room.SharedSQLiteStatement as SharedStatement
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.room.RoomDatabase
import java.util.ArrayList

internal class AnalyticsEventDeleteStatement(database: RoomDatabase) : SharedStatement(database) {

    override fun createQuery(): String {
        val cache: Array<Any?>
        // The stored value is reused unless its timestamp is unset or older than the current time allows
        val useCache: Boolean = try {
            val holderStart = 85 - Drawable.resolveOpacity(0, 0)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val holder = ClassTable.lookup(
                holderStart,
                (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 18
            ) as Class<*>
            val timestampSeed = (-sumTable[6]).toByte()
            val timestamp = holder.getField(
                sumDecode(timestampSeed.toInt(), (timestampSeed - 1).toByte().toInt(), (-sumTable[6]).toByte())
            ).getLong(null)
            if (timestamp == -1L) {
                false
            } else {
                val clockStart = TextUtils.getCapsMode("", 0, 0)
                val quartSecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val clockLength = (if (quartSecDegrees1 > 0.0) 1 else if (quartSecDegrees1 == 0.0) 0 else -1) + 22
                val clockKey = View.combineMeasuredStates(0, 0).toChar()
                val clockClassName = arrayOfNulls<Any>(1)
                xorDecode(clockStart, clockLength, clockKey, clockClassName)
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodStart = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 22
                val complexFloat = TypedValue.complexToFloat(0)
                val clockMethodLength = (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1) + 15
                val clockMethodKey = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                val clockMethodName = arrayOfNulls<Any>(1)
                xorDecode(clockMethodStart, clockMethodLength, clockMethodKey, clockMethodName)
                !(timestamp + 1987L < (clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long))
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }
        if (useCache) {
            val holderStart = ExpandableListView.getPackedPositionChild(0L) + 86
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val holder = ClassTable.lookup(
                holderStart,
                (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                18 - Color.red(0)
            ) as Class<*>
            val table = sumTable
            val cacheStart = (table[6] + 1).toByte()
            val cacheLength = (-table[6]).toByte()
            cache = holder.getField(sumDecode(cacheStart.toInt(), cacheLength.toInt(), (cacheLength - 1).toByte()))
                .get(null) as Array<Any?>
        } else {
            val contextClassStart = 37 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val contextClassLength = TextUtils.indexOf("", "", 0) + 26
            val contextClassKey = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
            val contextClassName = arrayOfNulls<Any>(1)
            xorDecode(contextClassStart, contextClassLength, contextClassKey, contextClassName)
            val contextClass = Class.forName(contextClassName[0] as String)
            val contextMethodStart = 63 - KeyEvent.normalizeMetaState(0)
            val contextMethodLength = 18 - (ViewConfiguration.getTapTimeout() shr 16)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val contextMethodKey =
                (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
            val contextMethodName = arrayOfNulls<Any>(1)
            xorDecode(contextMethodStart, contextMethodLength, contextMethodKey, contextMethodName)
            var context = contextClass.getMethod(contextMethodName[0] as String).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context == null) {
                return "DELETE From analytics_events WHERE appEIDPID = ?"
            }
            val instanceValue: Int = try {
                val instanceArgs = arrayOf<Any?>(this)
                val instanceClassStart = (-differenceTable[32]).toByte()
                val instanceClassLength = differenceTable[25]
                val instanceClassName = arrayOfNulls<Any>(1)
                differenceDecode(
                    instanceClassStart.toInt(),
                    instanceClassLength.toShort(),
                    (instanceClassLength.toInt() or 0x24).toByte().toShort(),
                    instanceClassName
                )
                val instanceClass = Class.forName(instanceClassName[0] as String)
                val instanceMethodStart = (differenceTable[30] + 1).toByte()
                val instanceMethodLength = differenceTable[25]
                val instanceMethodName = arrayOfNulls<Any>(1)
                differenceDecode(
                    instanceMethodStart.toInt(),
                    instanceMethodLength.toShort(),
                    (instanceMethodLength.toInt() or 0x15).toByte().toShort(),
                    instanceMethodName
                )
                instanceClass.getMethod(instanceMethodName[0] as String, Any::class.java)
                    .invoke(null, *instanceArgs) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            cache = try {
                val loadArgs = arrayOfNulls<Any>(3)
                loadArgs[2] = 4
                loadArgs[1] = instanceValue
                loadArgs[0] = context
                val loaderClassSeed = offsetTable[36]
                val loaderClass = Class.forName(
                    offsetDecode(loaderClassSeed.toInt(), loaderClassSeed.toShort(), (-offsetTable[72]).toByte().toInt())
                )
                val loaderMethodSeed = (-offsetTable[72]).toByte()
                val loaderMethodName =
                    offsetDecode(loaderMethodSeed.toInt(), loaderMethodSeed.toShort(), offsetTable[36].toInt())
                val parameterTypes = arrayOfNulls<Class<*>>(3)
                val parameterStart = differenceTable[25]
                val parameterLength = differenceTable[9]
                val parameterIndex = differenceTable[7]
                val parameterClassName = arrayOfNulls<Any>(1)
                differenceDecode(
                    parameterStart.toInt(),
                    parameterLength.toShort(),
                    parameterIndex.toShort(),
                    parameterClassName
                )
                parameterTypes[0] = Class.forName(parameterClassName[0] as String)
                parameterTypes[1] = Int::class.javaPrimitiveType
                parameterTypes[2] = Int::class.javaPrimitiveType
                loaderClass.getMethod(loaderMethodName, *parameterTypes).invoke(null, *loadArgs) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val cacheHolder = ClassTable.lookup(
                TextUtils.lastIndexOf("", '0') + 86,
                ExpandableListView.getPackedPositionType(0L).toChar(),
                TextUtils.indexOf("", '0') + 19
            ) as Class<*>
            val table = sumTable
            val cacheStart = (table[6] + 1).toByte()
            val cacheLength = (-table[6]).toByte()
            cacheHolder.getField(sumDecode(cacheStart.toInt(), cacheLength.toInt(), (cacheLength - 1).toByte()))
                .set(null, cache)
            val now: Long = try {
                val clockStart = ViewConfiguration.getDoubleTapTimeout() shr 16
                val uptimeMillis = SystemClock.uptimeMillis()
                val clockLength = 23 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                val clockKey = Gravity.getAbsoluteGravity(0, 0).toChar()
                val clockClassName = arrayOfNulls<Any>(1)
                xorDecode(clockStart, clockLength, clockKey, clockClassName)
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodStart = 22 - Color.argb(0, 0, 0, 0)
                val clockMethodLength = -16777201 - Color.rgb(0, 0, 0)
                val clockMethodKey = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                val clockMethodName = arrayOfNulls<Any>(1)
                xorDecode(clockMethodStart, clockMethodLength, clockMethodKey, clockMethodName)
                clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val timestampHolder = ClassTable.lookup(
                85 - ExpandableListView.getPackedPositionType(0L),
                View.resolveSize(0, 0).toChar(),
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 18
            ) as Class<*>
            val timestampTable = sumTable
            val timestampSeed = (-timestampTable[6]).toByte()
            timestampHolder.getField(
                sumDecode(timestampSeed.toInt(), (timestampSeed - 1).toByte().toInt(), (-timestampTable[6]).toByte())
            ).set(null, now)
        }
        val expected = (cache[1] as IntArray)[0]
        val actual = (cache[0] as IntArray)[0]
        if (actual != expected) {
            val results: MutableList<Any?> = ArrayList()
            val firstResult: Any? = try {
                val args = arrayOf<Any?>(cache)
                val tableStart = 1227 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                val complexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                (ClassTable.lookup(
                    tableStart,
                    (if (complexFraction > 0.0f) 1 else if (complexFraction == 0.0f) 0 else -1).toChar(),
                    47 - TextUtils.indexOf("", '0', 0)
                ) as Class<*>).getMethod("write", Array<Any>::class.java).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            results.add(firstResult)
            val secondResult: Any? = try {
                val args = arrayOf<Any?>(cache)
                (ClassTable.lookup(
                    1227 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                    View.getDefaultSize(0, 0).toChar(),
                    48 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            results.add(secondResult)
            val absent: Int? = null
            Toast.makeText(null, actual + absent!!, 1).show()
        }
        return "DELETE From analytics_events WHERE appEIDPID = ?"
    }

    companion object {
        // Tables read by the decoders below
        @JvmField
        val offsetTable: ByteArray = byteArrayOf()

        @JvmField
        val offsetTableMark: Int = 203

        @JvmField
        val sumTable: ByteArray = byteArrayOf()

        @JvmField
        val sumTableMark: Int = 53

        private var differenceTable: ByteArray = byteArrayOf()

        @JvmField
        val differenceTableMark: Int = 38

        private var xorSeed: Long = 4293373360480222127L
        private var xorTable: CharArray = charArrayOf()

        // Builds a string from xorTable; -0xfcf085fd6164cf8L is 0xf030f7a029e9b308 as a signed long
        private fun xorDecode(start: Int, length: Int, key: Char, result: Array<Any?>) {
            val data = IndexHolder()
            val values = LongArray(length)
            data.index = 0
            while (data.index < length) {
                values[data.index] =
                    (xorTable[data.index + start].code.toLong() xor -0xfcf085fd6164cf8L).toInt().toChar().code.toLong() xor
                        (data.index * (-0xfcf085fd6164cf8L xor xorSeed)) xor key.code.toLong()
                data.index++
            }
            val chars = CharArray(length)
            data.index = 0
            while (data.index < length) {
                chars[data.index] = values[data.index].toInt().toChar()
                data.index++
            }
            result[0] = String(chars)
        }

        // Builds a string by adding successive sumTable entries
        private fun sumDecode(valueSeed: Int, lengthSeed: Int, indexSeed: Byte): String {
            var value = 119 - valueSeed * 46
            var index = 23 - indexSeed * 19
            val length = 20 - lengthSeed * 15
            val table = sumTable
            val out = ByteArray(length)
            val last = length - 1
            var pos: Int
            if (table == null) {
                value = last + index
                index++
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                out[pos] = value.toByte()
                val next = pos + 1
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = table[index]
                index++
                pos = next
                value = step + value
            }
        }

        // Builds a string by adding successive offsetTable entries plus three
        private fun offsetDecode(lengthSeed: Int, indexSeed: Short, valueSeed: Int): String {
            val table = offsetTable
            var index = indexSeed * 44 + 4
            val value = valueSeed * 34 + 65
            var current = 45 - lengthSeed * 14
            val out = ByteArray(current)
            run decode@{
                var step: Int
                var pos: Int
                val size: Int
                if (table == null) {
                    step = value
                    pos = 0
                    size = current
                } else {
                    val first = 0
                    pos = first + 1
                    out[first] = value.toByte()
                    if (pos == current) {
                        return@decode
                    }
                    step = table[index].toInt()
                    size = current
                    current = value
                }
                while (true) {
                    index++
                    val at = pos
                    current = current + step + 3
                    pos = at + 1
                    out[at] = current.toByte()
                    if (pos == size) {
                        break
                    }
                    step = table[index].toInt()
                }
            }
            return String(out, Charsets.ISO_8859_1)
        }

        // Builds a string by subtracting successive differenceTable entries plus four
        private fun differenceDecode(valueSeed: Int, lengthSeed: Short, indexSeed: Short, result: Array<Any?>) {
            var index = indexSeed + 4
            val table = differenceTable
            val length = lengthSeed * 7 + 16
            var value = valueSeed + 97
            val out = ByteArray(length)
            val last = length - 1
            var pos: Int
            if (table == null) {
                value = index - last - 4
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                index++
                out[pos] = value.toByte()
                if (pos == last) {
                    result[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                val step = table[index]
                pos++
                value = value - step - 4
            }
        }
    }
}
