package o

import android.content.Context
import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast

class ResourceMetadata : coil.decode.ImageSource.Metadata {
    private val density: Int
    val packageName: String
    val resId: Int

    constructor(packageName: String, resId: Int, density: Int) : super() {
        this.packageName = packageName
        this.resId = resId
        this.density = density
    }

    // Returns the density. Before that, a reflected pair of values is reused while its stored
    // timestamp is recent, or fetched again and stored; differing entries end in a deliberate crash.
    fun resolve(): Int {
        val pair: Array<Any?>
        var cached = false
        try {
            val stampHolder = ClassResolver.find(
                77 - TextUtils.getCapsMode("", 0, 0),
                View.combineMeasuredStates(0, 0).toChar(),
                8 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            ) as Class<*>
            val stampKey = (-ENCODED_BYTES[17]).toByte()
            val stampLength = (stampKey - 1).toByte()
            val stamp = stampHolder.getField(decodeName(stampKey, stampLength.toShort(), stampLength.toShort())).getLong(null)
            if (stamp != -1L) {
                val expiry = stamp + 1986L
                val clockName = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(), true, (ViewConfiguration.getScrollDefaultDelay() shr 16) + 150,
                    21 - TextUtils.indexOf("", '0'), (ViewConfiguration.getScrollBarSize() shr 8) + 14, clockName
                )
                val clock = Class.forName(clockName[0] as String)
                val clockMethod = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(), false, (android.os.Process.myPid() shr 22) + 154,
                    15 - Gravity.getAbsoluteGravity(0, 0), Color.green(0) + 12, clockMethod
                )
                if (expiry >= (clock.getDeclaredMethod(clockMethod[0] as String).invoke(null) as Long)) {
                    cached = true
                }
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }
        if (cached) {
            val pairHolder = ClassResolver.find(
                KeyEvent.getDeadChar(0, 0) + 77,
                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                (ViewConfiguration.getScrollBarSize() shr 8) + 8
            ) as Class<*>
            val bytes = ENCODED_BYTES
            val pairKey = (bytes[17] + 1).toByte()
            val pairLength = (-bytes[17]).toByte()
            pair = pairHolder.getField(decodeName(pairKey, pairLength.toShort(), pairLength.toShort())).get(null) as Array<Any?>
        } else {
            val appHolderName = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf(), true, 150 - View.resolveSizeAndState(0, 0, 0),
                26 - (ViewConfiguration.getScrollBarSize() shr 8), -TextUtils.indexOf("", '0', 0, 0), appHolderName
            )
            val appHolder = Class.forName(appHolderName[0] as String)
            val contextMethod = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf(), true, (ViewConfiguration.getEdgeSlop() shr 16) + 157,
                18 - View.resolveSizeAndState(0, 0, 0), 15 - (ViewConfiguration.getLongPressTimeout() shr 16), contextMethod
            )
            var context = appHolder.getMethod(contextMethod[0] as String).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context == null) {
                return this.density
            }
            val hash: Int = try {
                val hashArgs = arrayOf<Any?>(this)
                val hasherKey = (SECONDARY_BYTES[5] - 1).toByte()
                val hasherName = arrayOfNulls<Any>(1)
                decodeValue(hasherKey.toInt(), hasherKey.toInt(), hasherKey.toInt(), hasherName)
                val hasher = Class.forName(hasherName[0] as String)
                val methodKey = SECONDARY_BYTES[5]
                val methodIndex = SECONDARY_BYTES[5]
                val hashMethod = arrayOfNulls<Any>(1)
                decodeValue(methodKey.toInt(), (methodKey - 1).toByte().toInt(), methodIndex.toInt(), hashMethod)
                hasher.getMethod(hashMethod[0] as String, Any::class.java).invoke(null, *hashArgs) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            pair = try {
                val providerArgs = arrayOfNulls<Any>(2)
                providerArgs[1] = hash
                providerArgs[0] = context
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val pairProvider = ClassResolver.find(
                    78 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 9
                ) as Class<*>
                val providerKey = (-ENCODED_BYTES[17]).toByte()
                val providerLength = (providerKey - 1).toByte()
                pairProvider.getMethod(
                    decodeName(providerKey, providerLength.toShort(), providerLength.toShort()),
                    Context::class.java, Int::class.javaPrimitiveType
                ).invoke(null, *providerArgs) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val pairHolder = ClassResolver.find(
                77 - (ViewConfiguration.getEdgeSlop() shr 16),
                (-1 - MotionEvent.axisFromString("")).toChar(),
                (ViewConfiguration.getScrollBarSize() shr 8) + 8
            ) as Class<*>
            val bytes = ENCODED_BYTES
            val pairKey = (bytes[17] + 1).toByte()
            val pairLength = (-bytes[17]).toByte()
            pairHolder.getField(decodeName(pairKey, pairLength.toShort(), pairLength.toShort())).set(null, pair)
            val now: Long = try {
                val clockName = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(), true, Color.argb(0, 0, 0, 0) + 150, KeyEvent.normalizeMetaState(0) + 22,
                    14 - (ViewConfiguration.getFadingEdgeLength() shr 16), clockName
                )
                val clock = Class.forName(clockName[0] as String)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val clockMethodOffset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 153
                val clockMethodLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 15
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val clockMethodShift = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 12
                val clockMethod = arrayOfNulls<Any>(1)
                decodeChars(charArrayOf(), false, clockMethodOffset, clockMethodLength, clockMethodShift, clockMethod)
                clock.getDeclaredMethod(clockMethod[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val stampHolder = ClassResolver.find(
                TextUtils.indexOf("", '0', 0, 0) + 78,
                TextUtils.getCapsMode("", 0, 0).toChar(),
                TextUtils.lastIndexOf("", '0', 0, 0) + 9
            ) as Class<*>
            val stampKey = (-ENCODED_BYTES[17]).toByte()
            val stampLength = (stampKey - 1).toByte()
            stampHolder.getField(decodeName(stampKey, stampLength.toShort(), stampLength.toShort())).set(null, now)
        }
        val expected = (pair[1] as IntArray)[0]
        val actual = (pair[0] as IntArray)[0]
        if (actual != expected) {
            IntegrityMismatch(actual, expected, 512)
            Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show()
        }
        return this.density
    }

    companion object {
        // Encoded tables and key read by the decoders below.
        val ENCODED_BYTES: ByteArray = byteArrayOf()
        val KEY_MASK = 63
        private var SECONDARY_BYTES: ByteArray = byteArrayOf()
        val MAGIC_VALUE: Int = 161
        private var SEED_KEY: Int = -798847145

        // Shifts each char, optionally rotates the result by `middle` and optionally reverses it.
        private fun decodeChars(input: CharArray, reverse: Boolean, offset: Int, length: Int, middle: Int, result: Array<Any?>) {
            val state = CharDecodeState()
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = input[state.index]
                decoded[state.index] = (state.current.code + offset).toChar()
                decoded[state.index] = (decoded[state.index].code - (SEED_KEY.toLong() xor 0x3497f2ecd0628f64L).toInt()).toChar()
                state.index++
            }
            if (middle > 0) {
                state.shift = middle
                val rotated = CharArray(length)
                System.arraycopy(decoded, 0, rotated, 0, length)
                System.arraycopy(rotated, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(rotated, state.shift, decoded, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    state.index++
                }
                decoded = reversed
            }
            result[0] = String(decoded)
        }

        private fun decodeName(indexKey: Byte, lengthKey: Short, seed: Short): String {
            var index = 7 - indexKey * 3
            val data: ByteArray? = ENCODED_BYTES
            val length = lengthKey * 24 + 4
            var value = 114 - seed * 32
            val out = ByteArray(length)
            val last = length - 1
            var pos: Int
            if (data == null) {
                pos = 0
                value = index++ + last
            } else {
                pos = 0
            }
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                pos++
                val step = data!![index]
                index++
                value += step
            }
        }

        private fun decodeValue(seed: Int, lengthKey: Int, indexKey: Int, result: Array<Any?>) {
            val data: ByteArray? = SECONDARY_BYTES
            var index = 18 - indexKey * 15
            var value = 106 - seed
            val length = lengthKey * 4 + 16
            val out = ByteArray(length)
            var pos = -1
            val last = length - 1
            if (data == null) {
                value = value - last + 2
                pos = -1
            }
            while (true) {
                pos++
                out[pos] = value.toByte()
                if (pos == last) {
                    result[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = value - data!![index] + 2
            }
        }
    }
}
