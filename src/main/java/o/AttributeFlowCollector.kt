package o

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast

import kotlinx.coroutines.flow.FlowCollector
import o.DBCachedResponse as Attribute

class AttributeFlowCollector<T>(
    private val downstream: FlowCollector<String>
) : FlowCollector<Attribute?> {

    override suspend fun emit(value: Attribute?) {
        verifyState()
        val text = value?.text
        if (text != null) {
            downstream.emit(text)
        }
    }

    /**
     * Reuses the cached state while its timestamp is recent enough, otherwise rebuilds and
     * stores it; crashes the app when the two counters held in the state disagree.
     */
    private fun verifyState() {
        var useCache = false
        try {
            val cacheClass = ClassResolver.resolve(
                -16777131 - Color.rgb(0, 0, 0),
                Color.red(0).toChar(),
                18 - (ViewConfiguration.getScrollBarSize() shr 8)
            ) as Class<*>
            val timeKey = fieldKey[6]
            val cachedTime = cacheClass.getField(
                decodeFieldName(timeKey.toInt(), timeKey.toShort(), timeKey.toInt())
            ).getLong(null)
            if (cachedTime != -1L) {
                val expiry = cachedTime + 1881L
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val clockClassName = arrayOfNulls<Any>(1)
                decodeString(
                    charArrayOf(),
                    true,
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 283,
                    22 - KeyEvent.getDeadChar(0, 0),
                    14 - TextUtils.getCapsMode("", 0, 0),
                    clockClassName
                )
                val clockClass = Class.forName(clockClassName[0] as String)
                val methodOffset = View.getDefaultSize(0, 0) + 287
                val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val methodLength = (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 14
                val cpuTime = Process.getElapsedCpuTime()
                val methodRotation = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 12
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), false, methodOffset, methodLength, methodRotation, clockMethodName)
                useCache = expiry >= (clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }

        val state: Array<*>
        if (useCache) {
            val cacheClass = ClassResolver.resolve(
                85 - View.getDefaultSize(0, 0),
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 18
            ) as Class<*>
            val stateKey = (fieldKey[6] - 1).toByte()
            state = cacheClass.getField(
                decodeFieldName(stateKey.toInt(), stateKey.toShort(), stateKey.toInt())
            ).get(null) as Array<*>
        } else {
            val threadTime = SystemClock.currentThreadTimeMillis()
            val contextClassName = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                true,
                View.MeasureSpec.getSize(0) + 283,
                26 - (ViewConfiguration.getPressedStateDuration() shr 16),
                12 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                contextClassName
            )
            val contextClass = Class.forName(contextClassName[0] as String)
            val contextMethodName = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                false,
                (ViewConfiguration.getPressedStateDuration() shr 16) + 290,
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 18,
                ExpandableListView.getPackedPositionType(0L) + 1,
                contextMethodName
            )
            var context = contextClass.getMethod(contextMethodName[0] as String).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context == null) {
                return
            }

            val stateId = try {
                val helperClassName = arrayOfNulls<Any>(1)
                decodeClassName(classKey[25].toShort(), classKey[7].toShort(), 36.toByte(), helperClassName)
                val helperClass = Class.forName(helperClassName[0] as String)
                val idKey = classKey[7]
                val idMethodName = arrayOfNulls<Any>(1)
                decodeClassName(idKey.toShort(), idKey.toShort(), (idKey.toInt() or 0x14).toByte(), idMethodName)
                helperClass.getMethod(idMethodName[0] as String, Any::class.java).invoke(null, this) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            state = try {
                val args = arrayOf<Any?>(context, stateId, 4)
                val classNameKey = (-reflectKey[72]).toByte()
                val stateClass = Class.forName(
                    decodeReflectName(classNameKey.toInt(), classNameKey.toInt(), classNameKey)
                )
                val methodKey = reflectKey[36]
                val stateMethodName = decodeReflectName(methodKey.toInt(), methodKey.toInt(), methodKey)
                val paramTypes = arrayOfNulls<Class<*>>(3)
                val paramClassName = arrayOfNulls<Any>(1)
                decodeClassName(classKey[32].toShort(), classKey[25].toShort(), classKey[9], paramClassName)
                paramTypes[0] = Class.forName(paramClassName[0] as String)
                paramTypes[1] = Int::class.javaPrimitiveType
                paramTypes[2] = Int::class.javaPrimitiveType
                stateClass.getMethod(stateMethodName, *paramTypes).invoke(null, *args) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val uptime = SystemClock.uptimeMillis()
            val stateStoreClass = ClassResolver.resolve(
                86 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                TextUtils.getCapsMode("", 0, 0).toChar(),
                18 - View.resolveSizeAndState(0, 0, 0)
            ) as Class<*>
            val stateKey = (fieldKey[6] - 1).toByte()
            stateStoreClass.getField(
                decodeFieldName(stateKey.toInt(), stateKey.toShort(), stateKey.toInt())
            ).set(null, state)

            val now = try {
                val clockClassName = arrayOfNulls<Any>(1)
                decodeString(
                    charArrayOf(),
                    true,
                    TextUtils.indexOf("", "", 0) + 283,
                    AndroidCharacter.getMirror('0').code - 26,
                    14 - TextUtils.getOffsetBefore("", 0),
                    clockClassName
                )
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeString(
                    charArrayOf(),
                    false,
                    287 - View.resolveSize(0, 0),
                    TextUtils.lastIndexOf("", '0') + 16,
                    (KeyEvent.getMaxKeyCode() shr 16) + 13,
                    clockMethodName
                )
                clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val timeStoreClass = ClassResolver.resolve(
                (ViewConfiguration.getTapTimeout() shr 16) + 85,
                (Process.myPid() shr 22).toChar(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 18
            ) as Class<*>
            val timeKey = fieldKey[6]
            timeStoreClass.getField(
                decodeFieldName(timeKey.toInt(), timeKey.toShort(), timeKey.toInt())
            ).set(null, now)
        }

        val expected = (state[1] as IntArray)[0]
        val actual = (state[0] as IntArray)[0]
        if (actual != expected) {
            val results = ArrayList<Any?>()
            val first = try {
                val args = arrayOf<Any?>(state)
                val offset = Color.blue(0) + 1227
                val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                (ClassResolver.resolve(
                    offset,
                    (1 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)).toChar(),
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 48
                ) as Class<*>).getMethod("write", Array<Any>::class.java).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            results.add(first)
            val second = try {
                val args = arrayOf<Any?>(state)
                val threadTime = SystemClock.currentThreadTimeMillis()
                val offset = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1226
                val nameChar = Color.red(0).toChar()
                val minVolume = AudioTrack.getMinVolume()
                val method = (ClassResolver.resolve(
                    offset,
                    nameChar,
                    48 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                method.invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            results.add(second)
            // Unboxing null deliberately throws here
            Toast.makeText(null, actual + (null as Int?)!!, 1).show()
        }
    }

    companion object {
        @JvmField
        val reflectKey = byteArrayOf()

        @JvmField
        val reflectKeySeed: Int = 170

        @JvmField
        val fieldKey = byteArrayOf()

        @JvmField
        val fieldKeySeed: Int = 13

        private var classKey = byteArrayOf()

        @JvmField
        val classKeySeed: Int = 220

        private var charKey: Int = -798847012

        private fun decodeString(encoded: CharArray, reverse: Boolean, offset: Int, length: Int, rotation: Int, out: Array<Any?>) {
            val state = DecoderState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = encoded[state.index].code
                chars[state.index] = (state.current + offset).toChar()
                chars[state.index] = (chars[state.index].code - (charKey.toLong() xor 0x3497f2ecd0628f64L).toInt()).toChar()
                state.index++
            }

            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }

            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index++
                }

                chars = reversed
            }

            out[0] = String(chars)
        }

        private fun decodeFieldName(first: Int, second: Short, third: Int): String {
            var value = 119 - second * 46
            var index = 22 - first * 19
            val length = third * 15 + 5
            val key = fieldKey
            val bytes = ByteArray(length)
            var position = -1
            val last = length - 1
            if (key == null) {
                position = -1
                value = -index + value
            }
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = -key[index] + value
            }
        }

        private fun decodeReflectName(first: Int, second: Int, third: Byte): String {
            var index = 47 - second * 44
            var value = first * 34 + 65
            val key = reflectKey
            val length = third * 14 + 31
            val bytes = ByteArray(length)
            var position = -1
            val last = length - 1
            if (key == null) {
                value = last + value + 3
                position = -1
            }
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = value + key[index] + 3
            }
        }

        private fun decodeClassName(first: Short, second: Short, third: Byte, out: Array<Any?>) {
            var value = 106 - first
            val key = classKey
            var index = third + 4
            val length = 23 - second * 7
            val bytes = ByteArray(length)
            val last = length - 1
            var position: Int
            if (key == null) {
                value = index + value - 4
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value = value + key[index] - 4
            }
        }
    }
}
