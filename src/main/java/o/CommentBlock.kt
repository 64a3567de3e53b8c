package o

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.block.MultipleActionBlockData
import com.prirero.android.modules.feed.InlineBlockInfo
import com.prirero.android.modules.feed.data.CommentContent

data class CommentBlock(
    override val id: String,
    override val data: Sequence<FeedItem>,
    override val theme: JsonNode,
    val blockAction: AppScriptInfo?,
    private val shouldShowUserInitials: Boolean,
    val authorId: String?
) : BlockItem(id, data, theme) {
    override fun updateElement(elementId: String, update: Any): BlockItem {
        if (data.any { it.matches(elementId) }) {
            return this
        }

        if (update is InlineBlockInfo) {
            val newItem = CommentItemFactory.fromInlineBlock(update, shouldShowUserInitials, (update).authorId)
            if (newItem != null) {
                val list = data.toMutableList().apply { add(newItem) }
                return withData(list.asSequence())
            }
        }

        return this
    }

    override fun replaceElement(elementId: String, update: Any): BlockItem {
        val elementIndex = indexOfElement(elementId)
        if (elementIndex < 0) {
            return this
        }

        val list = data.toMutableList().apply {
            set(elementIndex, data.elementAt(elementIndex).update(update, elementId))
        }
        return withData(list.asSequence())
    }

    override fun updateElementWithData(
        elementId: String,
        update: Any?,
        value: Any?,
        mapper: ObjectMapper
    ): BlockItem {
        if (id == elementId) {
            val comment = update?.let {
                runCatching {
                    mapper.convertValue<CommentContent>(update, object : TypeReference<CommentContent>() {})
                }.getOrNull()
            }

            val blockData = runCatching {
                val keyOut = arrayOfNulls<Any>(1)
                val length = PointF.length(0.0f, 0.0f)
                decodeString(
                    charArrayOf(),
                    charArrayOf(),
                    1829728463 + TextUtils.getTrimmedLength(""),
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                    charArrayOf(),
                    keyOut
                )
                val key = (keyOut[0] as String).intern()
                mapper.convertValue<MultipleActionBlockData<CommentContent>>(
                    mapOf(key to value),
                    object : TypeReference<MultipleActionBlockData<CommentContent>>() {}
                )
            }.getOrNull()

            return if (blockData != null) {
                val commentData = blockData.actions
                val commentItems = commentData
                    .let { CommentItemFactory.fromActions(comment, it, shouldShowUserInitials) }

                val types = commentItems
                    .map { it::class.java }

                val list = data.toMutableList().apply {
                    removeAll { it::class.java in types }
                    addAll(commentItems)
                }

                withData(list.asSequence())
            } else {
                this
            }
        }
        // Another block's element: the items are passed through unchanged.
        return withData(data.map { it })
    }

    override fun removeElement(elementId: String): BlockItem {
        val elementIndex = indexOfElement(elementId)
        if (elementIndex < 0) {
            return this
        }

        val list = data.toMutableList()
        data.elementAt(elementIndex).withoutElement(elementId)
            ?.let { new ->
                list[elementIndex] = new
            }
            ?: run {
                list.removeAt(elementIndex)
            }

        return withData(list.asSequence())
    }

    private fun indexOfElement(elementId: String): Int {
        data.forEachIndexed { index, element ->
            if (element.matches(elementId)) {
                return index
            }
        }

        return -1
    }

    private fun withData(newData: Sequence<FeedItem>): CommentBlock =
        copy(data = newData)

    private companion object {
        private const val keyOffset = 159
        private val encodedKey = byteArrayOf()
        private const val charKey = '\u3121'
        private const val longKey = -72165402079165005L
        private const val intKey = -853724895
        private const val keyMask = -0x4b38cb7432e2cedfL

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decodeString(
            seed: CharArray,
            encoded: CharArray,
            shift: Int,
            mask: Char,
            table: CharArray,
            out: Array<Any?>
        ) {
            val state = DecodeState()
            val keys = seed.clone()
            val values = table.clone()
            keys[0] = (keys[0].code xor mask.code).toChar()
            values[2] = (values[2].code + shift).toChar()
            val length = encoded.size
            val result = CharArray(length)
            state.position = 0
            while (state.position < length) {
                val first = try {
                    val millis = SystemClock.currentThreadTimeMillis()
                    val target = ClassResolver.resolve(
                        (if (millis < -1L) -1 else if (millis == -1L) 0 else 1) + 494,
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        KeyEvent.getModifierMetaStateMask().toByte() + 30
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    target.getMethod(decodeText(b.toInt(), b1.toShort(), (b1 - 1).toByte()), Any::class.java)
                        .invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    val target = ClassResolver.resolve(
                        372 - KeyEvent.normalizeMetaState(0),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        3 - TextUtils.getOffsetBefore("", 0)
                    ) as Class<*>
                    val b = (keyOffset and 2).toByte()
                    val b1 = (b - 2).toByte()
                    target.getMethod(decodeText(b.toInt(), b1.toShort(), (b1 - 1).toByte()), Any::class.java)
                        .invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scaledKey = keys[state.position % 4].code * 32718
                val firstValue = values[first]
                try {
                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                    val target = ClassResolver.resolve(
                        850 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 54852).toChar(),
                        3 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    ) as Class<*>
                    val b = (keyOffset and 1).toByte()
                    val b1 = (b - 1).toByte()
                    target.getMethod(
                        decodeText(b.toInt(), b1.toShort(), (b1 - 1).toByte()),
                        Any::class.java, Int::class.java, Int::class.java
                    ).invoke(null, state, scaledKey, firstValue.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedKey = keys[second].code * 32718
                val mixedValue = values[first]
                val replacement = try {
                    val target = ClassResolver.resolve(
                        335 - Gravity.getAbsoluteGravity(0, 0),
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        (KeyEvent.getMaxKeyCode() shr 16) + 3
                    ) as Class<*>
                    val b = (keyOffset and 3).toByte()
                    val b1 = (b - 3).toByte()
                    target.getMethod(
                        decodeText(b.toInt(), b1.toShort(), (b1 - 1).toByte()),
                        Int::class.java, Int::class.java
                    ).invoke(null, mixedKey, mixedValue.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[second] = replacement
                keys[second] = state.key
                val position = state.position
                val encodedChar = encoded[state.position]
                result[position] = ((keys[second].code xor encodedChar.code).toLong() xor
                        (longKey xor keyMask) xor
                        (intKey.toLong() xor keyMask).toInt().toLong() xor
                        (charKey.code.toLong() xor keyMask).toInt().toChar().code.toLong()).toInt().toChar()
                state.position++
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from encodedKey.
        private fun decodeText(
            offset: Int,
            count: Short,
            start: Byte
        ): String {
            var index = start + 4
            val source: ByteArray? = encodedKey
            val size = 1 - count * 2
            var value = 116 - offset
            val bytes = ByteArray(size)
            var position = 0
            if (source == null) {
                value = size + index
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    return String(CharArray(size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                index++
                val step = source!![index]
                position = next
                value += step
            }
        }
    }
}
