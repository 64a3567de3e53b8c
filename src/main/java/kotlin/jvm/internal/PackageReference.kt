package kotlin.jvm.internal

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import kotlin.jvm.KotlinReflectionNotSupportedError
import kotlin.reflect.KCallable
import guard.CipherState
import guard.Checkpoint
import guard.ClassLookup

class PackageReference(override val jClass: Class<*>, private val moduleName: String) : ClassBasedDeclarationContainer {

    override val members: Collection<KCallable<*>>
        get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean =
        other is PackageReference && jClass == other.jClass

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String {
        run check@{
            val values: Array<Any?>
            // Stored values are recomputed when no timestamp is recorded or the recorded one has expired.
            val stale: Boolean = try {
                val lookupIndex = 77 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                val nowMillis = SystemClock.currentThreadTimeMillis()
                val holder = ClassLookup.resolve(
                    lookupIndex,
                    (1 - (if (nowMillis < -1L) -1 else if (nowMillis == -1L) 0 else 1)).toChar(),
                    8 - Color.alpha(0)
                ) as Class<*>
                val seed = (-dataTable[17]).toByte()
                val recorded = holder.getField(decodeString(seed.toInt(), (seed - 1).toByte(), (-dataTable[17]).toByte().toInt())).getLong(null)
                if (recorded == -1L) {
                    true
                } else {
                    val deadline = recorded + 1868L
                    val clockKey = (-1 - TextUtils.indexOf("", '0')).toChar()
                    val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val clockOffset = if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1
                    val clockName = arrayOfNulls<Any>(1)
                    decodeChars(charArrayOf(), charArrayOf(), charArrayOf(), clockKey, clockOffset, clockName)
                    val clock = Class.forName(clockName[0] as String)
                    val methodKey = (18193 - Drawable.resolveOpacity(0, 0)).toChar()
                    val methodOffset = TextUtils.indexOf("", '0', 0, 0) + 1205932216
                    val methodName = arrayOfNulls<Any>(1)
                    decodeChars(charArrayOf(), charArrayOf(), charArrayOf(), methodKey, methodOffset, methodName)
                    deadline < (clock.getDeclaredMethod(methodName[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }
            if (!stale) {
                val holder = ClassLookup.resolve(
                    (ViewConfiguration.getTouchSlop() shr 8) + 77,
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    8 - (ViewConfiguration.getLongPressTimeout() shr 16)
                ) as Class<*>
                val table = dataTable
                val seedA = (table[17] + 1).toByte()
                val seedB = (-table[17]).toByte()
                values = holder.getField(decodeString(seedA.toInt(), seedB, (seedB - 1).toByte().toInt())).get(null) as Array<Any?>
            } else {
                val nanos = SystemClock.elapsedRealtimeNanos()
                val providerKey = (3453 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar()
                val providerOffset = KeyEvent.getDeadChar(0, 0)
                val providerName = arrayOfNulls<Any>(1)
                decodeChars(charArrayOf(), charArrayOf(), charArrayOf(), providerKey, providerOffset, providerName)
                val provider = Class.forName(providerName[0] as String)
                val getterKey = (6506 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                val complex = TypedValue.complexToFloat(0)
                val getterOffset = if (complex > 0.0F) 1 else if (complex == 0.0F) 0 else -1
                val getterName = arrayOfNulls<Any>(1)
                decodeChars(charArrayOf(), charArrayOf(), charArrayOf(), getterKey, getterOffset, getterName)
                var context = provider.getMethod(getterName[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@check
                }
                val checksum = try {
                    val hashArgs = arrayOf<Any?>(this)
                    val classSeed = (stringTable[5] - 1).toByte()
                    val className = arrayOfNulls<Any>(1)
                    decodeInto(classSeed, classSeed.toInt(), classSeed, className)
                    val hasher = Class.forName(className[0] as String)
                    val methodSeed = stringTable[5]
                    val methodIndexSeed = stringTable[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeInto(methodSeed, (methodSeed - 1).toByte().toInt(), methodIndexSeed, methodName)
                    hasher.getMethod(methodName[0] as String, Any::class.java).invoke(null, *hashArgs) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                values = try {
                    val computeArgs = arrayOfNulls<Any>(2)
                    computeArgs[1] = checksum
                    computeArgs[0] = context
                    val holder = ClassLookup.resolve(
                        77 - TextUtils.indexOf("", ""),
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        8 - View.resolveSize(0, 0)
                    ) as Class<*>
                    val seed = (-dataTable[17]).toByte()
                    holder.getMethod(decodeString(seed.toInt(), (seed - 1).toByte(), (-dataTable[17]).toByte().toInt()), Context::class.java, Int::class.java)
                        .invoke(null, *computeArgs) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val valuesHolder = ClassLookup.resolve(
                    77 - Color.argb(0, 0, 0, 0),
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                    8 - View.getDefaultSize(0, 0)
                ) as Class<*>
                val table = dataTable
                val seedA = (table[17] + 1).toByte()
                val seedB = (-table[17]).toByte()
                valuesHolder.getField(decodeString(seedA.toInt(), seedB, (seedB - 1).toByte().toInt())).set(null, values)
                val now: Long = try {
                    val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val clockKey = (-1 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1)).toChar()
                    val clockOffset = Color.alpha(0)
                    val clockName = arrayOfNulls<Any>(1)
                    decodeChars(charArrayOf(), charArrayOf(), charArrayOf(), clockKey, clockOffset, clockName)
                    val clock = Class.forName(clockName[0] as String)
                    val methodKey = (Color.rgb(0, 0, 0) + 16795409).toChar()
                    val methodOffset = 1205932214 - ExpandableListView.getPackedPositionChild(0L)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeChars(charArrayOf(), charArrayOf(), charArrayOf(), methodKey, methodOffset, methodName)
                    clock.getDeclaredMethod(methodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampIndex = 76 - ImageFormat.getBitsPerPixel(0)
                val stampKey = ExpandableListView.getPackedPositionGroup(0L).toChar()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val stampHolder = ClassLookup.resolve(
                    stampIndex,
                    stampKey,
                    (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) + 7
                ) as Class<*>
                val stampTable = dataTable
                val stampSeed = (-stampTable[17]).toByte()
                stampHolder.getField(decodeString(stampSeed.toInt(), (stampSeed - 1).toByte(), (-stampTable[17]).toByte().toInt())).set(null, now)
            }
            val expected = (values[1] as IntArray)[0]
            val actual = (values[0] as IntArray)[0]
            if (actual != expected) {
                Checkpoint(actual, expected, 512)
                // Deliberately fails (division by zero) when the stored values differ.
                Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show()
            }
        }
        return jClass.toString() + " (Kotlin reflection is not available)"
    }

    companion object {
        @JvmField
        val dataTable: ByteArray = byteArrayOf()
        const val intKey: Int = 147
        private var stringTable: ByteArray = byteArrayOf()
        const val wordKey: Int = 180
        private const val charKey: Char = '\u3121'
        private const val longKey: Long = -5420305851470761695L
        private const val intSeed: Int = -1458757478

        // 0xb4c7348bcd1d3121 as a signed long
        private const val CIPHER_MASK: Long = -0x4b38cb7432e2cedfL

        private fun decodeChars(data: CharArray, carrySeed: CharArray, keySeed: CharArray, mix: Char, offset: Int, out: Array<Any?>) {
            val state = CipherState()
            val keys = keySeed.clone()
            val carries = carrySeed.clone()
            keys[0] = (mix.code xor keys[0].code).toChar()
            carries[2] = (carries[2].code + offset.toChar().code).toChar()
            val length = data.size
            val result = CharArray(length)
            state.position = 0
            while (state.position < length) {
                val next = (state.position + 2) % 4
                val last = (state.position + 3) % 4
                state.current = ((keys[state.position % 4].code * 32718 + carries[next].code) % 65535).toChar()
                carries[last] = ((keys[last].code * 32718 + carries[next].code) / 65535).toChar()
                keys[last] = state.current
                val position = state.position
                val input = data[state.position]
                result[position] = (keys[last].code.toLong() xor input.code.toLong()
                        xor (longKey xor CIPHER_MASK)
                        xor (intSeed.toLong() xor CIPHER_MASK).toInt().toLong()
                        xor (charKey.code.toLong() xor CIPHER_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.position++
            }
            out[0] = String(result)
        }

        private fun decodeString(indexSeed: Int, valueSeed: Byte, lengthSeed: Int): String {
            val table = dataTable
            var index = 6 - indexSeed * 3
            val length = 28 - lengthSeed * 24
            var value = 114 - valueSeed * 32
            val bytes = ByteArray(length)
            val last = length - 1
            var position: Int
            if (table == null) {
                value += last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    // each byte becomes one char with a zero high byte
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value = table[index] + value
            }
        }

        private fun decodeInto(valueSeed: Byte, lengthSeed: Int, indexSeed: Byte, out: Array<Any?>) {
            val table = stringTable
            var value = 106 - valueSeed
            val length = 16 - lengthSeed * 2
            var index = 18 - indexSeed * 15
            val bytes = ByteArray(length)
            var position: Int
            if (table == null) {
                value = length - index + 2
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (++position == length) {
                    // each byte becomes one char with a zero high byte
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = value - table[index] + 2
            }
        }
    }
}
