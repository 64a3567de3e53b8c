package o

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.Toast
import com.pspdfkit.internal.ik
import com.pspdfkit.internal.v
import com.pspdfkit.internal.va
import o.BaseAction as OutlineAction

open class OutlineElement private constructor(
    title: String,
    color: Int,
    style: Int,
    enabled: Boolean,
    action: OutlineAction?,
    subtitle: String?,
    children: List<OutlineElement>
) {
    val title: String
    val color: Int
    val style: Int
    val enabled: Boolean
    val action: OutlineAction?
    val subtitle: String?
    val children: List<OutlineElement>

    init {
        this.title = title
        this.color = color
        this.style = style
        this.enabled = enabled
        this.action = action
        this.subtitle = subtitle
        this.children = children
    }

    // Accepts an extra marker byte and delegates to the primary constructor.
    constructor(
        title: String,
        color: Int,
        style: Int,
        enabled: Boolean,
        action: OutlineAction?,
        subtitle: String?,
        children: List<OutlineElement>,
        marker: Byte
    ) : this(title, color, style, enabled, action, subtitle, children)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OutlineElement) {
            return false
        }
        return if (color != other.color) {
            false
        } else style == other.style && action == other.action && title == other.title && children.size == other.children.size
    }

    override fun hashCode(): Int {
        val result = title.hashCode()
        val colorValue = color
        val styleValue = style
        val currentAction = action
        val actionHash = currentAction?.hashCode() ?: 0
        return children.size + (((result * 31 + colorValue) * 31 + styleValue) * 31 + actionHash) * 31
    }

    override fun toString(): String {
        // Reflective check against a shared table; the table is rebuilt when its stored value is unset or out of range.
        val isCached = try {
            val classIndex = 77 - View.MeasureSpec.getMode(0)
            val length = PointF.length(0.0f, 0.0f)
            val tableClass = ClassResolver.resolve(
                classIndex,
                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 8
            ) as Class<*>
            val key = nameTable[17]
            val stored = tableClass.getField(decodeString(key.toInt(), key.toInt(), key)).getLong(null)
            if (stored == -1L) {
                false
            } else {
                val classNameOut = arrayOfNulls<Any>(1)
                decodeChars(22 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf(), classNameOut)
                val sourceClass = Class.forName(classNameOut[0] as String)
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeChars(15 - TextUtils.indexOf("", "", 0, 0), charArrayOf(), methodNameOut)
                stored + 1974L >= (sourceClass.getDeclaredMethod(methodNameOut[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val table: Array<Any?>
        if (isCached) {
            val tableClass = ClassResolver.resolve(
                (ViewConfiguration.getPressedStateDuration() shr 16) + 77,
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                (ViewConfiguration.getTouchSlop() shr 8) + 8
            ) as Class<*>
            val bytes = nameTable
            val key = (-bytes[10]).toByte()
            @Suppress("UNCHECKED_CAST")
            table = tableClass.getField(decodeString(key.toInt(), (key.toInt() or 0xc).toByte().toInt(), bytes[24]))
                .get(null) as Array<Any?>
        } else {
            val code: Int = try {
                val key = (-searchBytes!![5]).toByte()
                val secondKey = (-searchBytes!![5]).toByte()
                val classNameOut = arrayOfNulls<Any>(1)
                decodeBytes(key.toInt(), (key - 1).toByte().toShort(), secondKey.toShort(), classNameOut)
                val helperClass = Class.forName(classNameOut[0] as String)
                val next = (searchBytes!![5] + 1).toByte()
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeBytes(next.toInt(), next.toShort(), next.toShort(), methodNameOut)
                helperClass.getMethod(methodNameOut[0] as String, Any::class.java).invoke(null, this) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            @Suppress("UNCHECKED_CAST")
            table = try {
                val classIndex = View.combineMeasuredStates(0, 0) + 77
                val classKey = View.resolveSizeAndState(0, 0, 0).toChar()
                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                (ClassResolver.resolve(
                    classIndex,
                    classKey,
                    (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 7
                ) as Class<*>)
                    .getMethod(
                        decodeString((-nameTable[10]).toByte().toInt(), nameTable[31].toInt(), (nameTable[69] + 1).toByte()),
                        Int::class.javaPrimitiveType
                    )
                    .invoke(null, code) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val tableClass = ClassResolver.resolve(
                77 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 8
            ) as Class<*>
            val bytes = nameTable
            val key = (-bytes[10]).toByte()
            tableClass.getField(decodeString(key.toInt(), (key.toInt() or 0xc).toByte().toInt(), bytes[24])).set(null, table)
            val now: Long = try {
                val classNameOut = arrayOfNulls<Any>(1)
                decodeChars(((android.os.Process.getThreadPriority(0) + 20) shr 6) + 22, charArrayOf(), classNameOut)
                val sourceClass = Class.forName(classNameOut[0] as String)
                val nanos = SystemClock.elapsedRealtimeNanos()
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeChars((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 14, charArrayOf(), methodNameOut)
                sourceClass.getDeclaredMethod(methodNameOut[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val stampClass = ClassResolver.resolve(
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 77,
                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                Gravity.getAbsoluteGravity(0, 0) + 8
            ) as Class<*>
            val stampKey = nameTable[17]
            stampClass.getField(decodeString(stampKey.toInt(), stampKey.toInt(), stampKey)).set(null, now)
        }
        val expected = (table[1] as IntArray)[0]
        val actual = (table[0] as IntArray)[0]
        if (actual != expected) {
            ArrayList<String?>().add(table[2] as String?)
            val values = IntArray(actual)
            val last = actual - 1
            values[last] = 1
            Toast.makeText(null, values[actual * last % 2 - 1], 1).show()
        }
        return va.a(v.a("OutlineElement{action=").append(action).append(", title='"), title, '\'', ", color=")
            .append(color).append(", style=").append(style).append('}').toString()
    }

    class Builder(title: String) {
        var color: Int = Color.BLACK
        var title: String
        var style: Int = 0
        var enabled: Boolean = false
        var action: OutlineAction? = null
        var subtitle: String? = null
        var children: List<OutlineElement> = emptyList()

        init {
            ik.a(title, "title")
            this.title = title
        }

    }

    companion object {
        @JvmField
        val nameTable: ByteArray = byteArrayOf()
        @JvmField
        val unusedOffset: Int = 20
        private var searchBytes: ByteArray? = byteArrayOf()
        @JvmField
        val itemSeed: Int = 158

        private var keyA = '\u9caf'
        private var keyB = '\uae04'
        private var keyC = '\u3639'
        private var keyD = '\uc0a9'

        // Decodes char pairs in 16 rounds using the four static keys.
        private fun decodeChars(offset: Int, input: CharArray, o: Array<Any?>) {
            val counter = IndexHolder()
            val output = CharArray(input.size)
            counter.index = 0
            val c = CharArray(2)
            while (counter.index < input.size) {
                c[0] = input[counter.index]
                c[1] = input[counter.index + 1]
                var sum = 58224
                var round = 0
                while (round < 16) {
                    c[1] = (c[1].code - ((c[0].code + sum) xor
                            ((c[0].code shl 4) + (keyD.code.toLong() xor 0x1059d5a76eef6d95L).toInt().toChar().code) xor
                            ((c[0].code ushr 5) + (keyB.code.toLong() xor 0x1059d5a76eef6d95L).toInt().toChar().code))).toChar()
                    c[0] = (c[0].code - ((c[1].code + sum) xor
                            ((c[1].code shl 4) + (keyC.code.toLong() xor 0x1059d5a76eef6d95L).toInt().toChar().code) xor
                            ((c[1].code ushr 5) + (keyA.code.toLong() xor 0x1059d5a76eef6d95L).toInt().toChar().code))).toChar()
                    sum -= 40503
                    round++
                }
                output[counter.index] = c[0]
                output[counter.index + 1] = c[1]
                counter.index += 2
            }
            o[0] = String(output, 0, offset)
        }

        // Builds a string by walking the name table from the given offset.
        @JvmStatic
        private fun decodeString(seed: Int, length: Int, offset: Byte): String {
            val result = length + 20
            var value = 73 - seed * 8
            val table = nameTable
            var index = 4 + offset
            val byteArray = ByteArray(result)
            var position = 0
            val last = result - 1
            if (table == null) {
                value = value + -last + 2
                position = 0
                index++
            }
            while (true) {
                byteArray[position] = value.toByte()
                if (position == last) {
                    return String(byteArray, 0, byteArray.size, Charsets.ISO_8859_1)
                }
                position++
                value = value + -table[index] + 2
                index++
            }
        }

        // Builds a string by walking the search bytes from the given offset.
        private fun decodeBytes(
            seed: Int,
            length: Short,
            offset: Short,
            objArray: Array<Any?>
        ) {
            var value = seed + 105
            val bytes = searchBytes
            var index = offset * 15 + 4
            val size = length * 4 + 16
            val byteArray = ByteArray(size)
            var position = -1
            val last = size - 1
            if (bytes == null) {
                value = index + last + 2
                index++
                position = -1
            }
            while (true) {
                position++
                byteArray[position] = value.toByte()
                if (position == last) {
                    objArray[0] = String(byteArray, 0, byteArray.size, Charsets.ISO_8859_1)
                    return
                }
                val b = bytes!![index]
                index++
                value = value + b + 2
            }
        }
    }
}
