package kotlinx.coroutines.internal

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

import app.ClassRegistry
import app.DecodeState

class ContextScope(private val context: CoroutineContext) : CoroutineScope {
    override val coroutineContext: CoroutineContext get() {
        val table: Array<Any?>
        // The stored table is reused unless its timestamp is unset (-1) or older than 1944 clock units.
        val expired: Boolean = try {
            val timestampClass = ClassRegistry.lookup(
                77 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                (1 - java.lang.Long.signum(SystemClock.elapsedRealtimeNanos())).toChar(),
                MotionEvent.axisFromString("") + 9) as Class<*>
            val nameLength = keyBytes[17]
            val nameStart = keyBytes[10]
            val timestamp = timestampClass.getField(decodeString(nameLength.toShort(), nameStart.toInt(), (-nameStart).toByte())).getLong(null)
            if (timestamp == -1L) {
                true
            } else {
                val clockClassName = arrayOfNulls<Any>(1)
                buildName(View.combineMeasuredStates(0, 0) + 36479, charArrayOf(), clockClassName)
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodName = arrayOfNulls<Any>(1)
                buildName(ExpandableListView.getPackedPositionGroup(0L) + 45191, charArrayOf(), clockMethodName)
                timestamp + 1944L < (clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }
        if (!expired) {
            val tableClass = ClassRegistry.lookup(
                76 - TextUtils.indexOf("", '0', 0, 0),
                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 8) as Class<*>
            val length = (keyMask and 0xf).toByte()
            val seedByte = keyBytes[17]
            table = tableClass.getField(decodeString(length.toShort(), seedByte.toInt(), (seedByte.toInt() or 0x12).toByte())).get(null) as Array<Any?>
        } else {
            val checksum: Int = try {
                val args = arrayOf<Any?>(this)
                val classNameLength = (secondKeyBytes[5] + 1).toByte()
                val classNameStart = (-secondKeyBytes[5]).toByte()
                val className = arrayOfNulls<Any>(1)
                decodeSecondString(classNameLength.toShort(), classNameStart, (classNameStart - 1).toByte().toShort(), className)
                val checksumClass = Class.forName(className[0] as String)
                val methodNameLength = (secondKeyBytes[5] + 1).toByte()
                val methodNameSeed = (-secondKeyBytes[5]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeSecondString(methodNameLength.toShort(), methodNameLength, methodNameSeed.toShort(), methodName)
                checksumClass.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            table = try {
                (ClassRegistry.lookup(
                    Color.blue(0) + 77,
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                    ((Process.getThreadPriority(0) + 20) shr 6) + 8) as Class<*>)
                    .getMethod(decodeString(keyBytes[22].toShort(), keyBytes[17].toInt(), keyBytes[23]), Int::class.javaPrimitiveType)
                    .invoke(null, checksum) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val tableClass = ClassRegistry.lookup(
                KeyEvent.normalizeMetaState(0) + 77,
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                7 - KeyEvent.getModifierMetaStateMask().toByte()) as Class<*>
            val length = (keyMask and 0xf).toByte()
            val seedByte = keyBytes[17]
            tableClass.getField(decodeString(length.toShort(), seedByte.toInt(), (seedByte.toInt() or 0x12).toByte())).set(null, table)
            val now: Long = try {
                val clockClassName = arrayOfNulls<Any>(1)
                buildName(36479 - TextUtils.getCapsMode("", 0, 0), charArrayOf(), clockClassName)
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodName = arrayOfNulls<Any>(1)
                buildName((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 45191, charArrayOf(), clockMethodName)
                clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val timestampClass = ClassRegistry.lookup(
                (ViewConfiguration.getPressedStateDuration() shr 16) + 77,
                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                TextUtils.getTrimmedLength("") + 8) as Class<*>
            val nameLength = keyBytes[17]
            val nameStart = keyBytes[10]
            timestampClass.getField(decodeString(nameLength.toShort(), nameStart.toInt(), (-nameStart).toByte())).set(null, now)
        }
        val expected = (table[1] as IntArray)[0]
        val actual = (table[0] as IntArray)[0]
        if (actual != expected) {
            ArrayList<Any?>().add(table[2] as String)
            val values = IntArray(actual)
            val last = actual - 1
            values[last] = 1
            Toast.makeText(null, values[actual * last % 2 - 1], 1).show()
        }
        return context
    }

    override fun toString(): String =
        "CoroutineScope(coroutineContext=$coroutineContext)"

    companion object {

        @JvmField
        val keyBytes: ByteArray = byteArrayOf()

        const val keyMask = 61

        private var secondKeyBytes: ByteArray = byteArrayOf()

        const val keyShift = 234

        private var seed: Long = 1082946207217032273L

        private fun buildName(key: Int, chars: CharArray, out: Array<Any?>) {
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val mixed = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                mixed[state.index] = chars[state.index].code.toLong() xor (state.index.toLong() * state.key) xor (seed xor -0x7e3e6b8246241febL)
                state.index++
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                result[state.index] = mixed[state.index].toInt().toChar()
                state.index++
            }
            out[0] = String(result)
        }

        private fun decodeString(length: Short, seedValue: Int, offset: Byte): String {
            var index = offset + 4
            val source: ByteArray? = keyBytes
            val size = length + 20
            var value = seedValue * 8 + 65
            val result = ByteArray(size)
            val last = size - 1
            var position: Int
            if (source == null) {
                position = 0
                value = index + last + 2
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val step = source!![index]
                position++
                value = value + step + 2
            }
        }

        private fun decodeSecondString(length: Short, offset: Byte, seedValue: Short, out: Array<Any?>) {
            var value = 106 - seedValue
            var index = offset * 15 + 4
            val size = 16 - length * 4
            val source: ByteArray? = secondKeyBytes
            val result = ByteArray(size)
            val last = size - 1
            var position: Int
            if (source == null) {
                val start = index
                position = 0
                index++
                value = value + start + 2
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val step = source!![index]
                position++
                index++
                value = value + step + 2
            }
        }
    }
}
