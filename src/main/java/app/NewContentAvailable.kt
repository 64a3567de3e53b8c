package app

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast

class NewContentAvailable(private val label: String) : ContentEvent() {

    override fun toString(): String {
        // Reuses the state array held in a reflected field, or recomputes and stores it
        // when the stored stamp is unset or outdated.
        val cached = try {
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val stamp = (ClassResolver.resolve(
                76 - packedPosition.compareTo(0L),
                (TextUtils.indexOf("", '0') + 1).toChar(),
                8 - TextUtils.indexOf("", "")
            ) as Class<*>).getField(
                decodeString((encodedSeed and 0x3f).toByte(), (-encodedBytes[10]).toByte(), encodedBytes[17].toShort())
            ).getLong(null)
            if (stamp == -1L) {
                false
            } else {
                val limit = stamp + 1880L
                val className = arrayOfNulls<Any>(1)
                decodeInto(
                    charArrayOf(), charArrayOf(), charArrayOf(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                    Color.green(0),
                    className
                )
                val cls = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeInto(
                    charArrayOf(), charArrayOf(), charArrayOf(),
                    (Process.getGidForName("") + 21363).toChar(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 1853305959,
                    methodName
                )
                limit >= (cls.getDeclaredMethod(methodName[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }

        val state: Array<Any?>
        if (cached) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val holder = ClassResolver.resolve(
                78 - elapsedRealtime.compareTo(0L),
                (1 - elapsedCpuTime.compareTo(0L)).toChar(),
                8 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            ) as Class<*>
            val bias = (encodedSeed and 0x28).toByte()
            val skip = encodedBytes[17]
            state = holder.getField(decodeString(bias, skip, (skip.toInt() or 0xd).toByte().toShort()))
                .get(null) as Array<Any?>
        } else {
            val checksum = try {
                val args = arrayOf<Any?>(this)
                val offset = (nameTable[8] + 1).toByte()
                val divisor = (nameTable[5] - 1).toByte()
                val className = arrayOfNulls<Any>(1)
                decodeName(offset.toShort(), divisor, divisor, className)
                val cls = Class.forName(className[0] as String)
                val nameOffset = (-nameTable[5]).toByte()
                val nameDivisor = nameTable[5]
                val methodName = arrayOfNulls<Any>(1)
                decodeName(nameOffset.toShort(), nameDivisor, (nameDivisor - 1).toByte(), methodName)
                cls.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            state = try {
                val holder = ClassResolver.resolve(
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 77,
                    TextUtils.getOffsetBefore("", 0).toChar(),
                    8 - KeyEvent.normalizeMetaState(0)
                ) as Class<*>
                val factorySkip = encodedBytes[17]
                holder.getMethod(
                    decodeString(factorySkip, factorySkip, encodedBytes[31].toShort()),
                    Int::class.javaPrimitiveType
                ).invoke(null, checksum) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val stateHolder = ClassResolver.resolve(
                77 - Gravity.getAbsoluteGravity(0, 0),
                Color.red(0).toChar(),
                8 - Drawable.resolveOpacity(0, 0)
            ) as Class<*>
            val bias = (encodedSeed and 0x28).toByte()
            val skip = encodedBytes[17]
            stateHolder.getField(decodeString(bias, skip, (skip.toInt() or 0xd).toByte().toShort())).set(null, state)
            val now = try {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val className = arrayOfNulls<Any>(1)
                decodeInto(
                    charArrayOf(), charArrayOf(), charArrayOf(),
                    (1 - globalActionKeyTimeout.compareTo(0L)).toChar(),
                    ViewConfiguration.getScrollDefaultDelay() shr 16,
                    className
                )
                val cls = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeInto(
                    charArrayOf(), charArrayOf(), charArrayOf(),
                    (21362 - TextUtils.getOffsetBefore("", 0)).toChar(),
                    -1853305959 - TextUtils.indexOf("", "", 0, 0),
                    methodName
                )
                cls.getDeclaredMethod(methodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val resolverIndex = 77 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val stampHolder = ClassResolver.resolve(
                resolverIndex,
                (elapsedRealtime.compareTo(0L) - 1).toChar(),
                8 - (ViewConfiguration.getLongPressTimeout() shr 16)
            ) as Class<*>
            stampHolder.getField(
                decodeString((encodedSeed and 0x3f).toByte(), (-encodedBytes[10]).toByte(), encodedBytes[17].toShort())
            ).set(null, now)
        }

        val expected = (state[1] as IntArray)[0]
        val actual = (state[0] as IntArray)[0]
        // A mismatch always ends in an exception.
        if (actual != expected) {
            ArrayList<String>().add(state[2] as String)
            val trap = IntArray(actual)
            val lastIndex = actual - 1
            trap[lastIndex] = 1
            Toast.makeText(
                null,
                trap[actual * lastIndex % 2 - 1],
                Toast.LENGTH_LONG
            ).show()
        }

        return "NewContentAvailable(" +
                "label=$label" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewContentAvailable) return false
        if (label != other.label) return false
        return true
    }

    override fun hashCode(): Int = label.hashCode()

    companion object {
        @JvmField
        val encodedBytes: ByteArray = byteArrayOf()

        @JvmField
        val encodedSeed: Int = 243

        private var nameTable: ByteArray = byteArrayOf()

        @JvmField
        val unusedOffset: Int = 245

        private var keyChar: Char = '\u3121'
        private var keyLong: Long = 4910866937358548742L
        private var keyInt: Int = -853724895

        private fun decodeInto(secureKey: CharArray, ivBytes: CharArray, encrypted: CharArray, table: Char, offset: Int, result: Array<Any?>) {
            val state = DecodeState()

            val k = encrypted.clone()
            val iv = ivBytes.clone()

            k[0] = (table.code xor k[0].code).toChar()
            iv[2] = (iv[2].code + offset.toChar().code).toChar()

            val length = secureKey.size
            val decoded = CharArray(length)

            state.index = 0
            while (state.index < length) {
                val ivIdx1 = (state.index + 2) % 4
                val ivIdx2 = (state.index + 3) % 4

                state.lastChar = ((k[state.index % 4].code * 32718 + iv[ivIdx1].code) % 65535).toChar()
                iv[ivIdx2] = ((k[ivIdx2].code * 32718 + iv[ivIdx1].code) / 65535).toChar()
                k[ivIdx2] = state.lastChar

                decoded[state.index] = (k[ivIdx2].code.toLong()
                        xor secureKey[state.index].code.toLong()
                        xor (keyLong xor 0xb4c7348bcd1d3121uL.toLong())
                        xor (keyInt.toLong() xor 0xb4c7348bcd1d3121uL.toLong()).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0xb4c7348bcd1d3121uL.toLong()).toInt().toChar().code.toLong()
                        ).toInt().toChar()
                state.index = state.index + 1
            }

            result[0] = String(decoded)
        }

        private fun decodeString(bias: Byte, skip: Byte, byteLen: Short): String {
            var salt = skip * 8 + 65
            val count = byteLen + 20
            var offset = 55 - bias
            val arr = encodedBytes
            val bytes = ByteArray(count)
            val lastIndex = count - 1
            var i = 0
            if (arr == null) {
                salt = salt + -lastIndex + 2
                offset++
            }
            while (true) {
                bytes[i] = salt.toByte()
                if (i == lastIndex) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                i++
                salt = salt + -arr[offset] + 2
                offset++
            }
        }

        private fun decodeName(offset: Short, divisor: Byte, length: Byte, result: Array<Any?>) {
            val arr = nameTable
            var bias = 106 - divisor
            var index = offset + 4
            val count = 16 - length * 4
            val container = ByteArray(count)
            val lastIndex = count - 1
            var i = 0
            if (arr == null) {
                bias = lastIndex - bias + 2
            }
            while (true) {
                index++
                container[i] = bias.toByte()
                if (i == lastIndex) {
                    result[0] = String(container, Charsets.ISO_8859_1)
                    return
                }
                i++
                bias = bias - arr[index] + 2
            }
        }
    }
}
