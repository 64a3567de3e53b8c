// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Filter
import android.widget.Toast
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class TelemetryErrorSourceLambda(
    private val source: SuggestionHost,
    private val sourceName: String,
    completion: Continuation<in TelemetryErrorSourceLambda>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        SuggestionHost.getAdapter(source).clear()
        SuggestionHost.getAdapter(source).add(RumEventSourceProvider(sourceName))
        val filter: Filter? = SuggestionHost.getAdapter(source).filter
        filter?.filter(null, FilterCompleteListener(source))
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return TelemetryErrorSourceLambda(
            source,
            sourceName,
            completion as Continuation<in TelemetryErrorSourceLambda>
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return runBody(
            p1 as CoroutineScope,
            p2 as Continuation<in Unit>
        )
    }

    companion object {
        private const val XOR_KEY = -0x1c080e90de1555a5L

        @JvmField
        val encodedKeys: ByteArray = byteArrayOf()
        @JvmField
        val keyMask: Int = 77
        private var altBytes: ByteArray? = byteArrayOf()
        @JvmField
        val reservedValue: Int = 171
        private var indexSeed: Int = -908674404
        private var charSeed: Int = 1263460093
        private var byteData: ByteArray? = byteArrayOf()
        private var lengthSeed: Int = 569027093
        private var shortData: ShortArray? = null

        @JvmStatic fun dropDown(tag: SuggestionHost) {
            SuggestionHost.getInputView(tag).showDropDown()
        }

        // Builds a string from the masked byte or short table and stores it in out[0].
        private fun decodeInto(start: Int, seed: Int, lengthOffset: Int, shift: Short, mask: Byte, out: Array<Any?>) {
            val authorities = DecodeState()
            val builder = StringBuilder()
            var length = lengthOffset + (lengthSeed.toLong() xor XOR_KEY).toInt()
            val lengthFromTable = if (length == -1) 1 else 0
            if (lengthFromTable != 0) {
                var data = byteData
                if (data != null) {
                    val decoded = ByteArray(data.size)
                    for (index in data.indices) {
                        decoded[index] = (data[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    data = decoded
                }
                length = if (data != null) {
                    ((byteData!![start + (indexSeed.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt()
                        .toByte() + (lengthSeed.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((shortData!![start + (indexSeed.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt()
                        .toShort() + (lengthSeed.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                authorities.index =
                    start + length - 2 + (indexSeed.toLong() xor XOR_KEY).toInt() + lengthFromTable
                authorities.current = (seed + (charSeed.toLong() xor XOR_KEY).toInt()).toChar()
                builder.append(authorities.current)
                authorities.previous = authorities.current
                var data = byteData
                if (data != null) {
                    val decoded = ByteArray(data.size)
                    for (index in data.indices) {
                        decoded[index] = (data[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    data = decoded
                }
                val useBytes = if (data != null) 1 else 0
                authorities.count = 1
                while (authorities.count < length) {
                    if (useBytes != 0) {
                        val value = (byteData!![authorities.index--].toLong() xor XOR_KEY).toInt().toByte()
                        authorities.current =
                            (authorities.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortData!![authorities.index--].toLong() xor XOR_KEY).toInt().toShort()
                        authorities.current =
                            (authorities.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(authorities.current)
                    authorities.previous = authorities.current
                    authorities.count++
                }
            }
            out[0] = builder.toString()
        }

        private fun decodeName(lengthOffset: Int, base: Byte, keyOffset: Int): String {
            var keyIndex = 54 - keyOffset
            var value = base * 8 + 65
            val keys = encodedKeys
            val size = lengthOffset + 20
            val byteArray = ByteArray(size)
            val last = size - 1
            var position = 0
            if (keys == null) {
                value = last - value + 2
            }
            while (true) {
                byteArray[position] = value.toByte()
                keyIndex++
                if (position == last) {
                    return String(byteArray, Charsets.ISO_8859_1)
                }
                position++
                value = value - keys[keyIndex] + 2
            }
        }

        private fun decodeText(base: Int, lengthOffset: Int, keyOffset: Int, out: Array<Any?>) {
            var keyIndex = keyOffset * 15 + 4
            val keys = altBytes
            var value = 106 - base
            val size = 16 - lengthOffset * 2
            val byteArray = ByteArray(size)
            val last = size - 1
            var position = 0
            if (keys == null) {
                value = keyIndex + last + 2
                keyIndex++
            }
            while (true) {
                byteArray[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    out[0] = String(byteArray, Charsets.ISO_8859_1)
                    return
                }
                value = value + keys!![keyIndex] + 2
                position = next
                keyIndex++
            }
        }
    }

    // Reads the shared values through reflection, refreshing them when the stored one is missing or outdated,
    // and fails when the two stored numbers disagree before running the body.
    private fun runBody(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val result = run state@{
            run cached@{
                try {
                    val holder = ClassLookup.load(
                        77 - View.getDefaultSize(0, 0),
                        View.combineMeasuredStates(0, 0).toChar(),
                        9 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                    ) as Class<*>
                    val nameLength = encodedKeys[17]
                    val nameBase = (-encodedKeys[10]).toByte()
                    val stored = holder.getField(
                        decodeName(nameLength.toInt(), nameBase, (nameBase.toInt() or 0x32).toByte().toInt())
                    ).getLong(null)
                    if (stored == -1L) {
                        return@cached
                    }
                    val limit = stored + 1887L
                    val classStart = 398716729 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    val classSeed = -1789162564 - SystemClock.uptimeMillis().compareTo(0L)
                    val classLength = PointF.length(0.0f, 0.0f).compareTo(0.0f) - 79
                    val classShift = (159 - AndroidCharacter.getMirror('0').code).toShort()
                    val classMask = ((ViewConfiguration.getScrollBarSize() shr 8) + 111).toByte()
                    val className = arrayOfNulls<Any>(1)
                    decodeInto(classStart, classSeed, classLength, classShift, classMask, className)
                    val lookupClass = Class.forName(className[0] as String)
                    val methodStart = 398716750 - android.os.Process.getGidForName("")
                    val methodSeed = -1789162561 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    val methodLength = -79 - PointF.length(0.0f, 0.0f).compareTo(0.0f)
                    val methodShift = (Color.alpha(0) - 99).toShort()
                    val methodMask = (KeyEvent.getDeadChar(0, 0) + 44).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeInto(methodStart, methodSeed, methodLength, methodShift, methodMask, methodName)
                    if (limit < (lookupClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long)) {
                        return@cached
                    }
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val holder = ClassLookup.load(
                    77 - (ViewConfiguration.getScrollBarSize() shr 8),
                    TextUtils.indexOf("", "", 0).toChar(),
                    TextUtils.getOffsetBefore("", 0) + 8
                ) as Class<*>
                val nameLength = (keyMask and 0x3f).toByte()
                val nameBase = encodedKeys[17]
                return@state holder.getField(
                    decodeName(nameLength.toInt(), nameBase, (nameBase.toInt() or 0x20).toByte().toInt())
                ).get(null) as Array<Any?>
            }
            val intValue: Int
            try {
                val keyBase = (altBytes!![5] + 1).toByte()
                val keyOffset = (-altBytes!![5]).toByte()
                val className = arrayOfNulls<Any>(1)
                decodeText(keyBase.toInt(), keyBase.toInt(), keyOffset.toInt(), className)
                val lookupClass = Class.forName(className[0] as String)
                val nameBase = (-altBytes!![5]).toByte()
                val nameLength = (nameBase - 1).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeText(nameBase.toInt(), nameLength.toInt(), nameLength.toInt(), methodName)
                intValue = lookupClass.getMethod(methodName[0] as String, Any::class.java)
                    .invoke(null, this@TelemetryErrorSourceLambda) as Int
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }
            val shared: Array<Any?>
            try {
                val holder = ClassLookup.load(
                    Color.argb(0, 0, 0, 0) + 77,
                    TextUtils.getOffsetBefore("", 0).toChar(),
                    8 - KeyEvent.keyCodeFromString("")
                ) as Class<*>
                val nameLength = encodedKeys[31]
                val nameBase = encodedKeys[17]
                shared = holder.getMethod(
                    decodeName(nameLength.toInt(), nameBase, nameBase.toInt()),
                    Int::class.javaPrimitiveType
                ).invoke(null, intValue) as Array<Any?>
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }
            val holder = ClassLookup.load(
                77 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                9 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
            ) as Class<*>
            val nameLength = (keyMask and 0x3f).toByte()
            val nameBase = encodedKeys[17]
            holder.getField(
                decodeName(nameLength.toInt(), nameBase, (nameBase.toInt() or 0x20).toByte().toInt())
            ).set(null, shared)
            val current: Long
            try {
                val classStart = ImageFormat.getBitsPerPixel(0) + 398716730
                val classSeed = TextUtils.indexOf("", '0', 0, 0) - 1789162564
                val classLength = -80 - TextUtils.indexOf("", '0')
                val classShift = (TextUtils.indexOf("", '0', 0, 0) + 112).toShort()
                val classMask = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 111).toByte()
                val className = arrayOfNulls<Any>(1)
                decodeInto(classStart, classSeed, classLength, classShift, classMask, className)
                val lookupClass = Class.forName(className[0] as String)
                val methodStart = View.getDefaultSize(0, 0) + 398716751
                val methodSeed = -1789162562 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
                val methodLength = -79 - View.combineMeasuredStates(0, 0)
                val methodShift = ((ViewConfiguration.getKeyRepeatDelay() shr 16) - 99).toShort()
                val methodMask = (43 - TextUtils.indexOf("", '0')).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeInto(methodStart, methodSeed, methodLength, methodShift, methodMask, methodName)
                current = lookupClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val timeHolder = ClassLookup.load(
                77 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                TextUtils.indexOf("", '0') + 9
            ) as Class<*>
            val storedLength = encodedKeys[17]
            val storedBase = (-encodedKeys[10]).toByte()
            timeHolder.getField(
                decodeName(storedLength.toInt(), storedBase, (storedBase.toInt() or 0x32).toByte().toInt())
            ).set(null, current)
            shared
        }
        val expected = (result[1] as IntArray)[0]
        val actual = (result[0] as IntArray)[0]
        if (actual != expected) {
            ArrayList<Any?>().add(result[2] as String)
            val flags = IntArray(actual)
            val lastIndex = actual - 1
            flags[lastIndex] = 1
            Toast.makeText(null, flags[actual * lastIndex % 2 - 1], 1).show()
        }
        return (create(scope, continuation) as TelemetryErrorSourceLambda).invokeSuspend(Result.success(Unit))
    }
}
