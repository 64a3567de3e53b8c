package core

import android.graphics.Color
import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

class SlotTableMapper<T>(private val table: Table<T>) : SlotMapper<T> {

    init {
        // Decodes the name reported when the table is null.
        val decoded = arrayOfNulls<Any>(1)
        decodeInto((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1, charArrayOf(), decoded)
    }

    class Slot<T> private constructor(@JvmField val value: T, @JvmField var meta: SlotMeta) {

        constructor(value: T) : this(value, SlotMetaFactory.create())

        override fun equals(other: Any?): Boolean {

            if (other is Slot<*>) {
                return other.value == this.value && other.meta == this.meta
            }

            return false
        }

        override fun hashCode(): Int {
            return this.value.hashCode() * 31 + this.meta.hashCode()
        }
    }

    class Table<T> {
        @JvmField
        var version: Int = 300
        @JvmField
        val slots = linkedMapOf<Int, Slot<T>>()

        override fun equals(other: Any?): Boolean {

            if (other is Table<*>) {
                return other.version == this.version && other.slots == this.slots
            }

            return false
        }

        override fun hashCode(): Int {
            return (this.version * 31) * 31 + this.slots.hashCode()
        }
    }

    private fun <V : MappedValue> mapEntries(
        transform: SlotTransform<T, V>
    ): MappedTable<V> {
        val counter = branchState + 37
        branchCounter = counter % 128

        val result = MappedTable<V>(
            this.table.slots
                .mapValues {
                    val value = it.value

                    transform.mapper().invoke(value.value) to value.meta
                },
            this.table.version,
            0
        )

        val next = branchState + 17
        branchCounter = next % 128
        if (next % 2 != 0) {
            (null as Array<Any>?)!!.size
        }
        return result
    }

    override fun mapPrimary(
        transform: SlotTransform<T, PrimaryTable>
    ): PrimaryTable {
        val counter = branchCounter + 103
        branchState = counter % 128
        val result = this.mapEntries(transform) as PrimaryTable
        if (counter % 2 == 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val ignored = 60 / 0
        }
        return result
    }

    override fun mapSecondary(
        transform: SlotTransform<T, SecondaryTable>
    ): SecondaryTable {
        val counter = branchCounter + 77
        branchState = counter % 128
        val result = this.mapEntries(transform) as SecondaryTable
        if (counter % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        val counter = branchState + 107
        branchCounter = counter % 128
        if (counter % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val ignored = 96 / 0
        }

        if (other is SlotTableMapper<*>) {
            if (this.table == other.table) {
                val next = branchState + 29
                branchCounter = next % 128
                return true
            }
        }

        return false
    }

    override fun hashCode(): Int {
        var counter = branchState + 69
        branchCounter = counter % 128
        val hash = this.table.hashCode()
        counter = branchState + 7
        branchCounter = counter % 128
        return hash
    }

    private fun superHashCode(): Int {
        return super.hashCode()
    }

    companion object {
        @JvmField
        val keyBytes = byteArrayOf()
        @JvmField
        val mask = 241
        @JvmStatic
        private var seed = 3331759593009794322
        private var stateOne = 0
        private var stateTwo = 1
        // Counters driving the always-false branch guards.
        private var branchCounter = 0
        private var branchState = 1

        // Decodes an obfuscated string through reflectively resolved helpers.
        private fun decodeInto(length: Int, text: CharArray, destination: Array<Any?>): Unit {
            val state = DecoderState()
            val result = DecoderState.prepare(seed xor 0x7cda04a882d7a2cbL, text, length)
            state.index = 4
            var counter = stateOne + 83
            stateTwo = counter % 128

            while (state.index < result.size) {
                counter = stateTwo + 39
                stateOne = counter % 128

                val target = try {
                    val arguments = arrayOfNulls<Any>(3)
                    arguments[2] = result
                    arguments[1] = state
                    arguments[0] = state
                    val first = 776 - TextUtils.indexOf("", "", 0, 0)
                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                    val type = ClassResolver.resolve(
                        first,
                        (61852 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar(),
                        TextUtils.getOffsetBefore("", 0) + 3
                    ) as Class<*>
                    val zero: Byte = 0
                    type.getMethod(
                        decodeString(zero, zero.toInt(), zero.toShort()),
                        Any::class.java, Any::class.java, Any::class.java
                    ).invoke(null, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                } as CharArray

                val resultIndex = state.index
                val mixed = (result[state.index].code xor result[state.index % 4].code).toLong()
                val stateKey = state.key
                val seedValue = seed
                val decodedChar = try {
                    val arguments = arrayOfNulls<Any>(3)
                    arguments[2] = seedValue
                    arguments[1] = stateKey
                    arguments[0] = mixed
                    val friction = ViewConfiguration.getScrollFriction()
                    (ClassResolver.resolve(
                        (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 16,
                        Color.alpha(0).toChar(),
                        24 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    ) as Class<*>)
                        .getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        .invoke(null, *arguments) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                target[resultIndex] = decodedChar

                try {
                    val arguments = arrayOfNulls<Any>(2)
                    arguments[1] = state
                    arguments[0] = state
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val pointLength = PointF.length(0.0f, 0.0f)
                    (ClassResolver.resolve(
                        if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1,
                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                        9 - View.MeasureSpec.getMode(0)
                    ) as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                        .invoke(null, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            destination[0] = String(result, 4, result.size - 4)
            counter = stateTwo + 21
            stateOne = counter % 128
            if (counter % 2 != 0) {
                (null as SlotTableMapper<*>?)!!.superHashCode()
            }
        }

        // Builds a short string from the key bytes.
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "SENSELESS_COMPARISON")
        private fun decodeString(start: Byte, offset: Int, count: Short): String {
            var index = offset * 3 + 4
            val source = keyBytes
            var current = 98 - start * 2
            val size = 1 - count * 2
            val result = ByteArray(size)
            var position = -1
            val last = size - 1
            if (source == null) {
                current = index + last
                index++
                position = -1
            }
            while (true) {
                position++
                result[position] = current.toByte()
                if (position == last) {
                    return java.lang.String(result, 0).toString()
                }
                val next = source[index]
                index++
                current = next + current
            }
        }

    }
}
