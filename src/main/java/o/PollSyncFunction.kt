package o

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import kotlin.jvm.internal.Intrinsics

class PollSyncFunction(private val scope: ActionScope) :
    Function3<SyncState, `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, Int, Unit> {

    override fun invoke(
        syncState: SyncState,
        composer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`,
        composerChanged: Int
    ) {
        // The cached counters are reused unless the stored timestamp is missing or too old.
        val stale = try {
            val stampClass = ClassTable.classAt(
                65 - ExpandableListView.getPackedPositionGroup(0L),
                KeyEvent.keyCodeFromString("").toChar(),
                TextUtils.getTrimmedLength("") + 3
            ) as Class<*>
            val key = nameTable[6]
            val stamp = stampClass.getField(decodeName((key - 1).toByte().toShort(), key.toInt(), key.toInt()))
                .getLong(null)
            if (stamp == -1L) {
                true
            } else {
                val className = arrayOfNulls<Any>(1)
                decodeString(intArrayOf(), false, byteArrayOf(), className)
                val clockClass = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeString(intArrayOf(), true, null, methodName)
                stamp + 1868L < (clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }

        val counters: Array<Any?>
        if (!stale) {
            val cacheClass = ClassTable.classAt(
                65 - KeyEvent.keyCodeFromString(""),
                (-1 - Process.getGidForName("")).toChar(),
                TextUtils.getOffsetAfter("", 0) + 3
            ) as Class<*>
            val key = nameTable[6]
            val keyLow = (key - 1).toByte()
            @Suppress("UNCHECKED_CAST")
            counters = cacheClass.getField(decodeName(key.toShort(), keyLow.toInt(), keyLow.toInt()))
                .get(null) as Array<Any?>
        } else {
            val instance = try {
                val complexToFloat = TypedValue.complexToFloat(0)
                val classIndex = 103 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                val classKey = (36071 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                (ClassTable.classAt(
                    classIndex,
                    classKey,
                    17 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                ) as Class<*>).getDeclaredConstructor().newInstance()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val count = try {
                val args = arrayOf<Any?>(instance)
                val countClass = ClassTable.classAt(
                    KeyEvent.keyCodeFromString("") + 65,
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                    View.combineMeasuredStates(0, 0) + 3
                ) as Class<*>
                val key = nameTable[6]
                val keyLow = (key - 1).toByte()
                countClass.getMethod(
                    decodeName(key.toShort(), keyLow.toInt(), keyLow.toInt()),
                    ClassTable.classAt(
                        68 - (ViewConfiguration.getTouchSlop() shr 8),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 20523).toChar(),
                        9 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    ) as Class<*>
                ).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            counters = arrayOf(IntArray(1), IntArray(1))
            (counters[0] as IntArray)[0] = 0
            (counters[1] as IntArray)[0] = count
            val classIndex = TextUtils.indexOf("", '0', 0, 0) + 66
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val cacheClass = ClassTable.classAt(
                classIndex,
                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                3 - (ViewConfiguration.getLongPressTimeout() shr 16)
            ) as Class<*>
            val key = nameTable[6]
            val keyLow = (key - 1).toByte()
            cacheClass.getField(decodeName(key.toShort(), keyLow.toInt(), keyLow.toInt())).set(null, counters)
            val now = try {
                val className = arrayOfNulls<Any>(1)
                decodeString(intArrayOf(), false, byteArrayOf(), className)
                val clockClass = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeString(intArrayOf(), true, null, methodName)
                clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val stampClass = ClassTable.classAt(
                TextUtils.lastIndexOf("", '0', 0, 0) + 66,
                TextUtils.indexOf("", "", 0).toChar(),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3
            ) as Class<*>
            val table = nameTable
            val stampKeyLow = (table[6] - 1).toByte()
            val stampKey = table[6]
            stampClass.getField(decodeName(stampKeyLow.toShort(), stampKey.toInt(), stampKey.toInt())).set(null, now)
        }

        val expected = (counters[1] as IntArray)[0]
        val actual = (counters[0] as IntArray)[0]
        if (actual != expected) {
            MismatchNotice(actual, expected, 4096)
            val triggerArray = IntArray(actual)
            val last = actual - 1
            triggerArray[last] = 1
            Toast.makeText(null, triggerArray[actual * last % 2 - 1], Toast.LENGTH_LONG).show()
        }

        val tracer = `IntrinsicMeasureBlocks$VerticalMaxHeight$1$1`.AudioAttributesCompatParcelizer
        if (tracer != null && tracer.RemoteActionCompatParcelizer()) {
            Intrinsics.checkNotNullParameter(
                "com.prirero.android.ui.livestream.compose.composables.showPoll.<anonymous>.<anonymous>.<anonymous> (Polling.kt:269)",
                ""
            )
        }
        val observabilityDebugSessionRef = scope.pendingTaskCount
        if (observabilityDebugSessionRef != null) {
            FunctionPanel.sync(
                observabilityDebugSessionRef.primary,
                observabilityDebugSessionRef.secondary,
                composer,
                0
            )
        }
    }

    companion object {
        @JvmField
        val nameTable = byteArrayOf()

        @JvmField
        val unusedOffset = 225

        private var charTable: CharArray? = charArrayOf()

        // Decodes a string from charTable using the given offset, length, shift and rotation.
        private fun decodeString(spec: IntArray, reverse: Boolean, bits: ByteArray?, out: Array<Any?>) {
            val cursor = DecodeCursor()
            val start = spec[0]
            val length = spec[1]
            val shift = spec[2]
            val rotation = spec[3]
            var source = charTable
            if (source != null) {
                val size = source.size
                val plain = CharArray(size)
                for (index in 0 until size) {
                    plain[index] = (source[index].code.toLong() xor 0x9bba5f2bfe866ec8UL.toLong()).toInt().toChar()
                }
                source = plain
            }
            var chars = CharArray(length)
            System.arraycopy(source, start, chars, 0, length)
            if (bits != null) {
                val decoded = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                while (cursor.position < length) {
                    if (bits[cursor.position] == 1.toByte()) {
                        decoded[cursor.position] = ((chars[cursor.position].code shl 1) + 1 - previous.code).toChar()
                    } else {
                        decoded[cursor.position] = ((chars[cursor.position].code shl 1) - previous.code).toChar()
                    }
                    previous = decoded[cursor.position]
                    cursor.position++
                }
                chars = decoded
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = chars[length - cursor.position - 1]
                    cursor.position++
                }
                chars = reversed
            }
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    chars[cursor.position] = (chars[cursor.position].code - spec[2]).toChar()
                    cursor.position++
                }
            }
            out[0] = String(chars)
        }

        // Decodes a member name from nameTable.
        private fun decodeName(lengthKey: Short, valueKey: Int, indexKey: Int): String {
            var index = 23 - indexKey * 19
            var value = 119 - valueKey * 46
            val table = nameTable
            val length = 20 - lengthKey * 15
            val bytes = ByteArray(length)
            var position: Int
            if (table == null) {
                value = index + -value
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (++position == length) {
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += -table[index]
                index++
            }
        }
    }
}
