package o

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Toast
import com.prirero.android.eventlist.EventListFragment

/**
 * Forwards a click to [EventListFragment] after comparing two counters that are kept through reflection.
 */
class EventListClickListener(private val fragment: EventListFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        var counters: Array<Any?>
        refresh@ do {
            stale@ do {
                try {
                    val stampIndex = 65 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    val stampKey = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                    val stampVolume = AudioTrack.getMaxVolume()
                    val stampHolder = ClassLookup.find(
                        stampIndex,
                        stampKey,
                        (if (stampVolume > 0.0f) 1 else if (stampVolume == 0.0f) 0 else -1) + 2
                    ) as Class<*>
                    val stampNameKey = (-decodeTable[6]).toByte()
                    val stamp = stampHolder.getField(
                        decodeName(stampNameKey.toShort(), stampNameKey, decodeTable[6])
                    ).getLong(null)
                    if (stamp == -1L) {
                        break@stale
                    }
                    val deadline = stamp + 1978L
                    val referenceClassChars = charArrayOf()
                    val referenceClassSeed = charArrayOf()
                    val referenceClassKey = charArrayOf()
                    val referenceClassChar = TextUtils.getOffsetBefore("", 0).toChar()
                    val referenceClassOffset = Gravity.getAbsoluteGravity(0, 0)
                    val referenceClassName = arrayOfNulls<Any>(1)
                    decode(
                        referenceClassChars,
                        referenceClassSeed,
                        referenceClassKey,
                        referenceClassChar,
                        referenceClassOffset,
                        referenceClassName
                    )
                    val referenceClass = Class.forName(referenceClassName[0] as String)
                    val referenceMethodChars = charArrayOf()
                    val referenceMethodSeed = charArrayOf()
                    val referenceMethodKey = charArrayOf()
                    val referenceMethodChar = (46635 - KeyEvent.getDeadChar(0, 0)).toChar()
                    val referenceMethodOffset = View.MeasureSpec.getSize(0) + 1925547239
                    val referenceMethodName = arrayOfNulls<Any>(1)
                    decode(
                        referenceMethodChars,
                        referenceMethodSeed,
                        referenceMethodKey,
                        referenceMethodChar,
                        referenceMethodOffset,
                        referenceMethodName
                    )
                    if (deadline < referenceClass.getDeclaredMethod(referenceMethodName[0] as String)
                            .invoke(null) as Long
                    ) {
                        break@stale
                    }
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                // The stored counters are still valid
                val cachedLength = PointF.length(0.0f, 0.0f)
                val cachedIndex = (if (cachedLength > 0.0f) 1 else if (cachedLength == 0.0f) 0 else -1) + 65
                val cachedKey = TextUtils.getCapsMode("", 0, 0).toChar()
                val cachedVolume = AudioTrack.getMaxVolume()
                val cachedHolder = ClassLookup.find(
                    cachedIndex,
                    cachedKey,
                    4 - (if (cachedVolume > 0.0f) 1 else if (cachedVolume == 0.0f) 0 else -1)
                ) as Class<*>
                val cachedNameKey = (decodeTable[6] + 1).toByte()
                counters = cachedHolder.getField(
                    decodeName(cachedNameKey.toShort(), cachedNameKey, (cachedNameKey.toInt() or 0x12).toByte())
                ).get(null) as Array<Any?>
                break@refresh
            } while (false)

            // Recompute the counters and store them together with a new stamp
            val checker = try {
                val cpuTime = android.os.Process.getElapsedCpuTime()
                val checkerIndex = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 102
                val checkerKey = (TextUtils.getOffsetAfter("", 0) + 36071).toChar()
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                (ClassLookup.find(
                    checkerIndex,
                    checkerKey,
                    16 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                ) as Class<*>).getDeclaredConstructor().newInstance()
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val checkResult = try {
                val checkArgs = arrayOf<Any?>(checker)
                val checkHolder = ClassLookup.find(
                    65 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    Drawable.resolveOpacity(0, 0).toChar(),
                    3 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                ) as Class<*>
                val checkNameKey = (decodeTable[6] + 1).toByte()
                checkHolder.getMethod(
                    decodeName(checkNameKey.toShort(), checkNameKey, (checkNameKey.toInt() or 0x12).toByte()),
                    ClassLookup.find(
                        68 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        ((android.os.Process.myTid() shr 22) + 20522).toChar(),
                        9 - (ViewConfiguration.getTapTimeout() shr 16)
                    ) as Class<*>
                ).invoke(null, *checkArgs) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            counters = arrayOf<Any?>(IntArray(1), IntArray(1))
            (counters[0] as IntArray)[0] = 0
            (counters[1] as IntArray)[0] = checkResult
            val uptime = SystemClock.uptimeMillis()
            val storeHolder = ClassLookup.find(
                (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 64,
                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                Gravity.getAbsoluteGravity(0, 0) + 3
            ) as Class<*>
            val storeNameKey = (decodeTable[6] + 1).toByte()
            storeHolder.getField(
                decodeName(storeNameKey.toShort(), storeNameKey, (storeNameKey.toInt() or 0x12).toByte())
            ).set(null, counters)
            val reference = try {
                val nowClassChars = charArrayOf()
                val nowClassSeed = charArrayOf()
                val nowClassKey = charArrayOf()
                val nowClassChar = TextUtils.getCapsMode("", 0, 0).toChar()
                val nowClassOffset = KeyEvent.keyCodeFromString("")
                val nowClassName = arrayOfNulls<Any>(1)
                decode(nowClassChars, nowClassSeed, nowClassKey, nowClassChar, nowClassOffset, nowClassName)
                val nowClass = Class.forName(nowClassName[0] as String)
                val nowMethodChars = charArrayOf()
                val nowMethodSeed = charArrayOf()
                val nowMethodKey = charArrayOf()
                val nowMethodChar = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 46635).toChar()
                val nowMethodOffset = 1925547239 - Color.blue(0)
                val nowMethodName = arrayOfNulls<Any>(1)
                decode(nowMethodChars, nowMethodSeed, nowMethodKey, nowMethodChar, nowMethodOffset, nowMethodName)
                nowClass.getDeclaredMethod(nowMethodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val newStampIndex = 65 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val newStampLength = PointF.length(0.0f, 0.0f)
            val newStampHolder = ClassLookup.find(
                newStampIndex,
                (if (newStampLength > 0.0f) 1 else if (newStampLength == 0.0f) 0 else -1).toChar(),
                3 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            ) as Class<*>
            val newStampTable = decodeTable
            val newStampKey = (-newStampTable[6]).toByte()
            newStampHolder.getField(
                decodeName(newStampKey.toShort(), newStampKey, newStampTable[6])
            ).set(null, reference)
        } while (false)

        val expected = (counters[1] as IntArray)[0]
        val actual = (counters[0] as IntArray)[0]
        if (actual != expected) {
            CounterMismatch(actual, expected, 4096)
            val slots = IntArray(actual)
            val last = actual - 1
            slots[last] = 1
            Toast.makeText(null, slots[actual * last % 2 - 1], 1).show()
        }
        EventListFragment.onViewClicked(fragment, view)
    }

    companion object {
        @JvmField
        val decodeTable: ByteArray = byteArrayOf()

        @JvmField
        val decodeBase: Int = 235

        private var charKey: Char = '\u3121'
        private var longKey: Long = -2521862746956783027L
        private var intKey: Int = -853724895
        private const val MASK = -0x4b38cb7432e2cedfL

        private fun decode(
            input: CharArray,
            seed: CharArray,
            key: CharArray,
            keyChar: Char,
            seedOffset: Int,
            out: Array<Any?>
        ) {
            val state = DecodeState()
            val keyCopy = key.clone()
            val seedCopy = seed.clone()
            keyCopy[0] = (keyChar.code xor keyCopy[0].code).toChar()
            seedCopy[2] = (seedCopy[2].code + seedOffset.toChar().code).toChar()
            val length = input.size
            val output = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val next = (state.index + 2) % 4
                val current = (state.index + 3) % 4
                state.value = ((keyCopy[state.index % 4].code * 32718 + seedCopy[next].code) % 65535).toChar()
                seedCopy[current] = ((keyCopy[current].code * 32718 + seedCopy[next].code) / 65535).toChar()
                keyCopy[current] = state.value
                val position = state.index
                val encoded = input[state.index]
                output[position] = ((keyCopy[current].code xor encoded.code).toLong() xor
                        (longKey xor MASK) xor
                        (intKey.toLong() xor MASK).toInt().toLong() xor
                        (charKey.code.toLong() xor MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            out[0] = String(output)
        }

        private fun decodeName(length: Short, base: Byte, offset: Byte): String {
            var value = 119 - base * 46
            val size = length * 15 + 5
            val table = decodeTable
            var position = offset + 4
            val bytes = ByteArray(size)
            var index = -1
            val last = size - 1
            if (table == null) {
                value = last + position
                index = -1
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = table[position] + value
            }
        }
    }
}
