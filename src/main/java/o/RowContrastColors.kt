package o

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.Toast
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.models.navdoc.RowRenderType

object RowContrastColors {

    private var xorKey = 0L
    @JvmField
    val DATA_A = byteArrayOf()
    @JvmField
    val OFFSET_E = 87
    @JvmField
    val DATA_B = byteArrayOf()
    @JvmField
    val OFFSET_B = 197
    private val DATA_C = byteArrayOf()
    @JvmField
    val OFFSET_C = 183

    init {
        initKey()
    }

    @JvmStatic
    fun colorsFor(curr: RowRenderType): Map<String, ContrastModeColor> {
        return when (curr) {
            RowRenderType.PersonRow -> hashMapOf(
                "background" to ContrastModeColor.Background4,
                "title" to ContrastModeColor.Foreground1,
                "subtitle" to ContrastModeColor.Foreground2
            )
            RowRenderType.SponsorRow -> hashMapOf(
                "background" to ContrastModeColor.Background3,
                "title" to ContrastModeColor.Foreground1
            )
            RowRenderType.TextRowApi -> hashMapOf(
                "background" to ContrastModeColor.Background3,
                "title" to ContrastModeColor.Foreground1,
                "subtitle" to ContrastModeColor.Foreground2
            )
            RowRenderType.ConversationMessageRow -> hashMapOf(
                "background" to ContrastModeColor.Background3,
                "title" to ContrastModeColor.Foreground1
            )
            RowRenderType.ConversationRow -> resolveColorMap()
            RowRenderType.SpotManItemRow, RowRenderType.SyncRow -> defaultColorMap()
            RowRenderType.SpotManNewProfileRow -> hashMapOf(
                "background" to ContrastModeColor.Background4,
                "title" to ContrastModeColor.Foreground1,
                "subtitle" to ContrastModeColor.Foreground2
            )
            RowRenderType.SpotManSectionHeaderRow -> hashMapOf(
                "background" to ContrastModeColor.Background4,
                "title" to ContrastModeColor.Foreground1,
                "subtitle" to ContrastModeColor.Foreground2
            )
            else -> emptyMap()
        }
    }

    // Compares two values of a reflectively cached state array, refreshing the array when it is
    // missing or stale; a mismatch ends in a NullPointerException.
    private fun resolveColorMap(): HashMap<String, ContrastModeColor> {
        try {
            val useCached = try {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val complexToFloat = TypedValue.complexToFloat(0)
                val uptimeMillis = SystemClock.uptimeMillis()
                val holder = ClassTable.read(
                    86 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 17
                ) as Class<*>
                val nameKey = (-DATA_B[6]).toByte()
                val lastRefresh = holder.getField(decodeStringA(nameKey.toInt(), nameKey.toInt(), DATA_B[6])).getLong(null)
                if (lastRefresh == -1L) {
                    false
                } else {
                    val timeClassName = arrayOfNulls<Any>(1)
                    decodeChars(View.MeasureSpec.getSize(0), charArrayOf(), timeClassName)
                    val timeClass = Class.forName(timeClassName[0] as String)
                    val timeMethodName = arrayOfNulls<Any>(1)
                    decodeChars(ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf(), timeMethodName)
                    lastRefresh + 1877L >= (timeClass.getDeclaredMethod(timeMethodName[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }

            val state: Array<*>
            if (useCached) {
                val trimmedLength = TextUtils.getTrimmedLength("") + 85
                val maxVolume = AudioTrack.getMaxVolume()
                val holder = ClassTable.read(
                    trimmedLength,
                    (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 18
                ) as Class<*>
                val nameKey = (DATA_B[6] + 1).toByte()
                state = holder.getField(decodeStringA(nameKey.toInt(), nameKey.toInt(), (nameKey.toInt() or 0x12).toByte())).get(null) as Array<*>
            } else {
                val contextClassName = arrayOfNulls<Any>(1)
                decodeChars(TextUtils.indexOf("", ""), charArrayOf(), contextClassName)
                val contextClass = Class.forName(contextClassName[0] as String)
                val contextMethodName = arrayOfNulls<Any>(1)
                decodeChars(TextUtils.getOffsetBefore("", 0), charArrayOf(), contextMethodName)
                var context = contextClass.getMethod(contextMethodName[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return hashMapOf("background" to ContrastModeColor.Background2)
                }

                val checksum = try {
                    val args = arrayOf<Any?>(this)
                    val classKey = DATA_C[32]
                    val classOffset = DATA_C[25]
                    val classLength = DATA_C[7]
                    val className = arrayOfNulls<Any>(1)
                    decodeBytes(classKey.toShort(), classOffset.toShort(), classLength, className)
                    val checksumClass = Class.forName(className[0] as String)
                    val methodKey = (DATA_C[32] - 1).toByte()
                    val methodOffset = DATA_C[31]
                    val methodLength = DATA_C[7]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeBytes(methodKey.toShort(), methodOffset.toShort(), methodLength, methodName)
                    checksumClass.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                state = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = 4
                    args[1] = checksum
                    args[0] = context
                    val classKey = DATA_A[24]
                    val targetClass = Class.forName(decodeStringB(classKey.toShort(), classKey.toShort(), classKey.toShort()))
                    val methodKey = DATA_A[16]
                    val methodName = decodeStringB(methodKey.toShort(), methodKey.toShort(), methodKey.toShort())
                    val parameterTypes = arrayOfNulls<Class<*>>(3)
                    val typeKey = DATA_C[25]
                    val typeLength = DATA_C[25]
                    val contextTypeName = arrayOfNulls<Any>(1)
                    decodeBytes(typeKey.toShort(), (typeKey.toInt() or 0x25).toByte().toShort(), typeLength, contextTypeName)
                    parameterTypes[0] = Class.forName(contextTypeName[0] as String)
                    parameterTypes[1] = Int::class.javaPrimitiveType
                    parameterTypes[2] = Int::class.javaPrimitiveType
                    targetClass.getMethod(methodName, *parameterTypes).invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                val stateHolder = ClassTable.read(
                    TextUtils.indexOf("", "", 0, 0) + 85,
                    TextUtils.indexOf("", "", 0, 0).toChar(),
                    18 - Drawable.resolveOpacity(0, 0)
                ) as Class<*>
                val stateKey = (DATA_B[6] + 1).toByte()
                stateHolder.getField(decodeStringA(stateKey.toInt(), stateKey.toInt(), (stateKey.toInt() or 0x12).toByte())).set(null, state)

                val now = try {
                    val timeClassName = arrayOfNulls<Any>(1)
                    decodeChars(View.resolveSize(0, 0), charArrayOf(), timeClassName)
                    val timeClass = Class.forName(timeClassName[0] as String)
                    val timeMethodName = arrayOfNulls<Any>(1)
                    decodeChars(View.getDefaultSize(0, 0), charArrayOf(), timeMethodName)
                    timeClass.getDeclaredMethod(timeMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val blue = Color.blue(0) + 85
                val lastIndex = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                val complexToFloat = TypedValue.complexToFloat(0)
                val refreshHolder = ClassTable.read(
                    blue,
                    lastIndex,
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 18
                ) as Class<*>
                val timeKey = (-DATA_B[6]).toByte()
                refreshHolder.getField(decodeStringA(timeKey.toInt(), timeKey.toInt(), DATA_B[6])).set(null, now)
            }

            val expected = (state[1] as IntArray)[0]
            val actual = (state[0] as IntArray)[0]
            if (actual != expected) {
                val results = ArrayList<Any?>()
                val first = try {
                    val args = arrayOf<Any?>(state)
                    val jumpTapTimeout = 1227 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    (ClassTable.read(
                        jumpTapTimeout,
                        (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                        47 - TextUtils.lastIndexOf("", '0', 0, 0)
                    ) as Class<*>).getMethod("write", Array<Any>::class.java).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                results.add(first)
                val second = try {
                    val args = arrayOf<Any?>(state)
                    (ClassTable.read(
                        TextUtils.lastIndexOf("", '0', 0) + 1228,
                        (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                        View.MeasureSpec.getSize(0) + 48
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                results.add(second)
                Toast.makeText(null, actual + (null as Int?)!!, 1).show()
            }
            return hashMapOf("background" to ContrastModeColor.Background2)
        } catch (t: Throwable) {
            throw rethrow(t)
        }
    }

    private fun defaultColorMap(): HashMap<String, ContrastModeColor> {
        return hashMapOf(
            "title" to ContrastModeColor.Foreground1,
            "subtitle" to ContrastModeColor.Foreground1,
            "background" to ContrastModeColor.Background4,
            "divider" to ContrastModeColor.Background3
        )
    }

    // Decodes an obfuscated char sequence into result[0], skipping its four-char header.
    private fun decodeChars(start: Int, chars: CharArray, result: Array<Any?>) {
        val state = DecodeState()
        val c = DecodeState.read(xorKey xor 0x7cda04a882d7a2cbL, chars, start)
        state.index = 4
        while (state.index < c.size) {
            state.offset = state.index - 4
            c[state.index] = (c[state.index].code.toLong() xor c[state.index % 4].code.toLong() xor (state.offset * (xorKey xor 0x7cda04a882d7a2cbL))).toInt().toChar()
            state.index++
        }
        result[0] = String(c, 4, c.size - 4)
    }

    // Decodes an obfuscated name from DATA_B.
    private fun decodeStringA(first: Int, count: Int, shift: Byte): String {
        var index = shift + 4
        var value = 119 - first * 46
        val length = count * 15 + 5
        val data = DATA_B
        val out = ByteArray(length)
        var pos = 0
        if (data == null) {
            value += length
        }
        while (true) {
            index++
            val next = pos + 1
            out[pos] = value.toByte()
            if (next == length) {
                return String(out, charset("ISO-8859-1"))
            }
            value += data[index]
            pos = next
        }
    }

    // Decodes an obfuscated name from DATA_A.
    private fun decodeStringB(lengthKey: Short, offsetKey: Short, startKey: Short): String {
        val data = DATA_A
        val first = startKey * 34 + 65
        val length = lengthKey * 42 + 31
        var index = 76 - offsetKey * 72
        val out = ByteArray(length)
        var value = length - 1
        var step: Int
        var pos: Int
        val last: Int
        if (data == null) {
            step = first
            pos = 0
            last = value
        } else {
            out[0] = first.toByte()
            pos = 1
            if (value == 0) {
                return String(out, charset("ISO-8859-1"))
            }
            step = data[index].toInt()
            last = value
            value = first
        }
        while (true) {
            index++
            val current = pos
            value = value + step - 10
            out[current] = value.toByte()
            pos = current + 1
            if (current == last) {
                break
            }
            step = data[index].toInt()
        }
        return String(out, charset("ISO-8859-1"))
    }

    // Decodes an obfuscated name from DATA_C into result[0].
    private fun decodeBytes(start: Short, offset: Short, lengthKey: Byte, result: Array<Any?>) {
        val length = 23 - lengthKey * 7
        var value = start + 97
        val data = DATA_C
        var index = 41 - offset
        val out = ByteArray(length)
        val last = length - 1
        var pos = 0
        if (data == null) {
            val previous = index
            index++
            value = last + previous - 4
        }
        while (true) {
            out[pos] = value.toByte()
            if (pos == last) {
                result[0] = String(out, charset("ISO-8859-1"))
                return
            }
            pos++
            val step = data[index]
            index++
            value = value + step - 4
        }
    }

    @JvmStatic
    internal fun initKey() {
        xorKey = -392505653118329129L
    }

    private fun rethrow(ex: Throwable): RuntimeException {
        throw ex
    }
}
