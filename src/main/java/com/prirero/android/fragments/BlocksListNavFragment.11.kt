package com.prirero.android.fragments

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.actions.NavigationBarAction
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.block.TextBlockInfo
import com.prirero.android.models.block.TextContent
import com.prirero.android.models.navdoc.BlocksListNavDoc
import runtime.BlocksListNavView
import runtime.CipherState
import runtime.ReflectionCache
import runtime.XorDecodeState

class BlocksListNavFragment : ScrollableNavFragment<BlocksListNavDoc, BlocksListNavView>(), EndlessScroll {

    /**
     * Returns the **empty state description** for the current screen.
     *
     * For an empty meetings list it takes the title of the first text block as the base.
     */

    private fun getEmptyStateDescription(blocks: List<BlockInfo<*, *>>): String {
        val entry = stateB + 71
        stateA = entry % 128
        val id = navDoc.getId()
        val first = arrayOfNulls<Any>(1)
        decodeCipherString(
            charArrayOf(), (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
            charArrayOf(), charArrayOf(), Color.argb(0, 0, 0, 0), first
        )
        val match = if (id == (first[0] as String).intern()) 88 else 17
        var description = ""
        if (match != 88) {
            val second = arrayOfNulls<Any>(1)
            decodeCipherString(
                charArrayOf(), (45599 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                charArrayOf(), charArrayOf(), TextUtils.indexOf("", ""), second
            )
            if (id == (second[0] as String).intern()) {
                description = getTrHelper().read("nav_scan.bcx.exchanged.instructions")
            }
        } else {
            val step = stateA + 57
            stateB = step % 128
            var title: String? = null
            val emptyBlocks = if ((if (isEmptyMeetings(blocks)) 95 else 33) != 33) blocks else null
            if (emptyBlocks != null) {
                val textBlocks = ArrayList<TextBlockInfo>()
                for (block in emptyBlocks) {
                    if (block is TextBlockInfo) {
                        val next = stateA + 65
                        stateB = next % 128
                        textBlocks.add(block)
                        if (next % 2 == 0) {
                            (null as Array<Any>?)!!.size
                        }
                    }
                }
                val info = textBlocks.firstOrNull()
                if (info != null) {
                    val embeddedBlockData = info.embeddedBlockData
                    if (embeddedBlockData != null) {
                        val next = stateB + 113
                        stateA = next % 128
                        val content = embeddedBlockData.content as TextContent?
                        if ((if (next % 2 != 0) 43 else 73) == 43) {
                            (null as BlocksListNavFragment?)!!.hashCode()
                        }
                        if (content != null) {
                            title = content.titleText
                        }
                    }
                }
            }
            if (title == null) {
                val next = stateB + 63
                stateA = next % 128
            } else {
                description = title
            }
        }
        return description
    }

    /**
     *  Returns the **empty state button title and action** for the current screen.
     *
     *  It works only if navigationBarActions have only 1 action.
     */

    private fun getEmptyStateButtonTitle(): Pair<String, AppScriptInfo>? {
        val id = navDoc.getId()
        val first = arrayOfNulls<Any>(1)
        decodeCipherString(
            charArrayOf(), TextUtils.getOffsetBefore("", 0).toChar(),
            charArrayOf(), charArrayOf(), Color.alpha(0), first
        )
        val matchesFirst = id == (first[0] as String).intern()
        var pair: Pair<String, AppScriptInfo>? = null
        val buttonTitle: String
        if (matchesFirst) {
            buttonTitle = getTrHelper().read("section_title.new_meeting")
            val step = stateA + 73
            stateB = step % 128
        } else {
            val complexToFloat = TypedValue.complexToFloat(0)
            val second = arrayOfNulls<Any>(1)
            decodeCipherString(
                charArrayOf(),
                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 45599).toChar(),
                charArrayOf(), charArrayOf(), Color.blue(0), second
            )
            if (id != (second[0] as String).intern()) {
                return pair
            }
            val step = stateB + 123
            stateA = step % 128
            if ((if (step % 2 == 0) 1 else 0) != 1) {
                buttonTitle = getTrHelper().read("nav_scan.bcx.exchange.add-by-code")
                (null as BlocksListNavFragment?)!!.hashCode()
            } else {
                buttonTitle = getTrHelper().read("nav_scan.bcx.exchange.add-by-code")
            }
        }
        val navigationBarActions: List<NavigationBarAction>? = navDoc.getNavigationBarActions()
        if ((navigationBarActions ?: emptyList()).size == 1) {
            val actions: List<NavigationBarAction> = navDoc.getNavigationBarActions()
            val action: NavigationBarAction = actions.first()
            pair = Pair(buttonTitle, action)
            val step = stateA + 123
            stateB = step % 128
        }
        return pair
    }

    @JvmField
    var blocks: List<BlockInfo<*, *>> = emptyList()

    override fun providesOptionsMenu(): Boolean {
        val entry = stateA + 95
        stateB = entry % 128
        val current = stateA
        val next = current + 9
        stateB = next % 128
        if ((if (next % 2 == 0) 82 else 69) != 69) {
            (null as Array<Any>?)!!.size
            return true
        }
        return true
    }

    override fun getRecyclerView(): RecyclerView {
        val entry = stateB + 13
        stateA = entry % 128
        var viewHolder: BlocksListNavView.ViewHolder? = null
        val navView = this.navView
        if (entry % 2 != 0) {
            (null as Array<Any>?)!!.size
        }
        if (navView != null) {
            val step = stateB + 83
            stateA = step % 128
            viewHolder = navView.viewHolder
        }
        val view: RecyclerView = viewHolder!!.recyclerView
        val exit = stateA + 55
        stateB = exit % 128
        return view
    }

    companion object {
        private var xorCharKey: Char = '\u0000'
        private var xorLongKey: Long = 0L
        private var xorIntKey: Int = 0
        private var readKey: Long = 0L

        @JvmField
        val padBytes: ByteArray = byteArrayOf()
        private var indexA: Int = 0
        private var indexB: Int = 0

        @JvmField
        val offsetTable: ByteArray?

        @JvmField
        val byteTable: ByteArray?

        @JvmField
        var stateA: Int = 0

        @JvmField
        var stateB: Int = 0
        private var stringBytes: ByteArray? = null

        @JvmField
        val cipherSeed: Int

        // Decodes chars by xor with their index times the key and a fixed mask.
        private fun decodeXorString(key: Int, encoded: CharArray, out: Array<Any?>) {
            val state = XorDecodeState()
            state.key = key
            val length = encoded.size
            val mixed = LongArray(length)
            state.index = 0
            while ((if (state.index < encoded.size) 0 else 1) != 1) {
                mixed[state.index] = encoded[state.index].code.toLong() xor
                        (state.index.toLong() * state.key) xor
                        (xorLongKey xor 0x81c1947db9dbe015UL.toLong())
                state.index++
                val step = stateA + 1
                stateB = step % 128
            }
            val decoded = CharArray(length)
            state.index = 0
            while ((if (state.index < encoded.size) 1 else 0) == 1) {
                val before = stateA + 3
                stateB = before % 128
                decoded[state.index] = mixed[state.index].toInt().toChar()
                state.index++
                val after = stateA + 41
                stateB = after % 128
            }
            out[0] = String(decoded)
        }

        // Decodes chars with a rolling key table whose steps are looked up by reflection.
        private fun decodeCipherString(
            encoded: CharArray,
            mask: Char,
            table: CharArray,
            keys: CharArray,
            shift: Int,
            out: Array<Any?>
        ) {
            val state = CipherState()
            val keyChars = keys.clone()
            val tableChars = table.clone()
            keyChars[0] = (keyChars[0].code xor mask.code).toChar()
            tableChars[2] = (tableChars[2].code + shift.toChar().code).toChar()
            val length = encoded.size
            val decoded = CharArray(length)
            state.index = 0
            val entry = indexA + 11
            indexB = entry % 128
            while (true) {
                if ((if (state.index < length) 1 else 0) != 1) {
                    out[0] = String(decoded)
                    return
                }
                val step = indexB + 85
                indexA = step % 128
                val b: Byte = -1
                val b1 = (b + 1).toByte()
                val firstIndex = try {
                    (ReflectionCache.resolve(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 495,
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 29
                    ) as Class<*>)
                        .getMethod(decodeMethodName(b.toInt(), b1.toShort(), (b1 + 3).toByte().toShort()), Any::class.java)
                        .invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondIndex = try {
                    val groupOffset = 372 - ExpandableListView.getPackedPositionGroup(0L)
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    (ReflectionCache.resolve(
                        groupOffset,
                        (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                        2 - TextUtils.indexOf("", '0')
                    ) as Class<*>)
                        .getMethod(decodeMethodName(b.toInt(), b1.toShort(), (b1 + 1).toByte().toShort()), Any::class.java)
                        .invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scaledKey = keyChars[state.index % 4].code * 32718
                val tableChar = tableChars[firstIndex]
                try {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    (ReflectionCache.resolve(
                        851 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        (54852 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                        3 - Color.argb(0, 0, 0, 0)
                    ) as Class<*>)
                        .getMethod(
                            decodeMethodName(b.toInt(), b1.toShort(), (b1 + 2).toByte().toShort()),
                            Any::class.java, Int::class.java, Int::class.java
                        )
                        .invoke(null, state, scaledKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextScaledKey = keyChars[secondIndex].code * 32718
                val nextTableChar = tableChars[firstIndex]
                val charValue = try {
                    (ReflectionCache.resolve(
                        335 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        Color.alpha(0).toChar(),
                        ExpandableListView.getPackedPositionGroup(0L) + 3
                    ) as Class<*>)
                        .getMethod(decodeMethodName(b.toInt(), b1.toShort(), b1.toShort()), Int::class.java, Int::class.java)
                        .invoke(null, nextScaledKey, nextTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableChars[secondIndex] = charValue
                keyChars[secondIndex] = state.key
                val position = state.index
                val source = encoded[state.index]
                decoded[position] = (keyChars[secondIndex].code.toLong()
                        xor source.code.toLong()
                        xor (readKey xor 0xb4c7348bcd1d3121UL.toLong())
                        xor (xorIntKey.toLong() xor 0xb4c7348bcd1d3121UL.toLong()).toInt().toLong()
                        xor (xorCharKey.code.toLong() xor 0xb4c7348bcd1d3121UL.toLong()).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
        }

        // Rebuilds a string from running differences stored in byteTable.
        private fun decodeFromByteTable(b: Byte, b1: Byte, s: Short): String {
            val length = s + 4
            var position = 86 - b
            val table = byteTable
            var value = b1 + 65
            val bytes = ByteArray(length)
            val last = length - 1
            val index0: Int
            if (table == null) {
                value = position + -last + 2
                index0 = 0
            } else {
                index0 = 0
            }
            var index = index0
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value = value + -table!![position] + 2
            }
        }

        // Rebuilds a string from running differences stored in offsetTable.
        private fun decodeFromOffsetTable(s: Short, i: Int, i1: Int): String {
            val length = 73 - s * 42
            val table = offsetTable
            var value = 99 - i * 34
            var position = i1 * 72 + 4
            val bytes = ByteArray(length)
            var index = -1
            val last = length - 1
            if (table == null) {
                value = value + position++ - 10
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val b = table!![position]
                position++
                value = value + b - 10
            }
        }

        // Rebuilds the reflective method names used by decodeCipherString.
        private fun decodeMethodName(i: Int, s: Short, s1: Short): String {
            var position = i + 4
            val table = padBytes
            val length = s * 2 + 1
            var value = s1 + 113
            val bytes = ByteArray(length)
            val last = length - 1
            val index0: Int
            if (table == null) {
                index0 = 0
                value = last + -value
            } else {
                index0 = 0
            }
            var index = index0
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val b = table[position]
                index++
                value += -b
            }
        }

        @JvmStatic
        internal fun initCipherKeys() {
            xorCharKey = '\u3121'
            readKey = -5420305851470761695L
            xorIntKey = 1893673619
        }

        @JvmStatic
        internal fun initSeedKey() {
            val entry = stateB + 99
            stateA = entry % 128
            xorLongKey = 9113759064494726673L
            val next = stateB + 119
            stateA = next % 128
            if ((if (next % 2 != 0) 0 else 1) != 0) {
                return
            }
            (null as BlocksListNavFragment?)!!.hashCode()
        }

        // Rebuilds a string from running differences stored in stringBytes.
        private fun decodeStringInto(s: Short, i: Int, b: Byte, out: Array<Any?>) {
            val length = b * 7 + 16
            val table = stringBytes
            var value = 106 - i
            var position = 40 - s
            val bytes = ByteArray(length)
            val last = length - 1
            val index0: Int
            if ((if (table == null) 79 else 18) != 79) {
                index0 = 0
            } else {
                val step = stateB + 35
                stateA = step % 128
                index0 = 0
                value = position + last - 4
            }
            var index = index0
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                val next = table!![position]
                val step = stateB + 125
                stateA = step % 128
                value = value + next - 4
            }
        }
    }

}
