package blocks

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.modules.feed.InlineBlockInfo
import com.prirero.android.utils.ObjectMapperFactory
import o.CommentItemFactory
import o.FeedItem
import o.FeedItem as Block

class InlineBlock(
    val tasks: Sequence<Block>,
    override val id: String,
    override val action: AppScriptInfo?,
    private val shouldShowUserInitials: Boolean,
    authorId: String?
) : Block(id, action) {

    private val storedAuthorId: String? = authorId

    override fun id(): String {
        return id
    }

    fun blockAction(): AppScriptInfo? {
        return action
    }

    override fun matches(uid: String): Boolean {
        val selfMatches = super.matches(uid)
        if (selfMatches) return true
        return tasks.any { it.matches(uid) }
    }

    override fun withoutElement(uid: String): FeedItem? {
        if (id() == uid) return null
        val index = tasks.indexOfFirst { it.matches(uid) }.takeIf { it >= 0 }
        if (index != null) {
            return withTasks(
                this,
                tasks.toMutableList<Block?>().apply {
                    this[index] = tasks.elementAt(index).withoutElement(uid)
                }.filterNotNull().asSequence()
            )
        }
        // No task holds uid: the block stays as it is.
        return this
    }

    override fun update(data: Any, name: String): Block {
        if (data is Map<*, *> && data["label"] != null) {
            return withTasks(this, tasks.toMutableList().apply {
                find { it.matches(name) }?.let {
                    this[indexOf(it)] = it.update(data, name)
                }
            }.asSequence())
        } else if (data is InlineBlockInfo) {
            return withTasks(this, tasks.toMutableList().apply {
                removeAll(IsUnregisteredTask)
                CommentItemFactory.fromInlineBlock(data, shouldShowUserInitials, data.authorId)?.also { add(it) }
            }.asSequence())
        } else {
            return withTasks(this, tasks.toMutableList().apply {
                removeAll(IsUnregisteredTaskOnList)
                removeAll(IsRegisteredTask)

                val ll = runCatching {
                    ObjectMapperFactory.getMapper().convertValue(data, InlineBlockListType())
                }.getOrNull() ?: emptyList<InlineBlockInfo>()
                val blocks = ll.mapNotNull { CommentItemFactory.fromInlineBlock(it, shouldShowUserInitials, it.authorId) }
                addAll(blocks)
            }.asSequence())
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineBlock) return false

        if (tasks != other.tasks) return false
        if (id() != other.id()) return false
        if (action != other.action) return false
        if (shouldShowUserInitials != other.shouldShowUserInitials) return false
        if (storedAuthorId != other.storedAuthorId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tasks.hashCode()
        result = 31 * result + id().hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (if (shouldShowUserInitials) 1 else 0)
        result = 31 * result + (storedAuthorId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InlineBlock(data=$tasks${id()}, action=$action, shouldShowUserInitials=$shouldShowUserInitials, authorId=$storedAuthorId)"
    }

    val authorId: String?
        get() {
            // A check result and the time it was taken are kept in fields of classes resolved at runtime;
            // the result is recomputed when no time is stored yet or the stored one is too old.
            val isStale: Boolean = try {
                val stampHolder = ClassLookup.find(
                    84 - KeyEvent.getModifierMetaStateMask().toByte(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                    SystemClock.uptimeMillis().compareTo(0L) + 17
                ) as Class<*>
                val stampKey = stringTableA[6]
                val stampKeyNegated = (-stampKey).toByte()
                val stamp = stampHolder.getField(
                    decodeFieldName(stampKey.toInt(), stampKeyNegated.toShort(), (stampKeyNegated + 1).toByte().toInt())
                ).getLong(null)
                if (stamp == -1L) {
                    true
                } else {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeChars(
                        charArrayOf(),
                        ((if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 34).toByte(),
                        TextUtils.getCapsMode("", 0, 0) + 22,
                        clockClassName
                    )
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeChars(
                        charArrayOf(),
                        (Color.red(0) + 47).toByte(),
                        63 - AndroidCharacter.getMirror('0').code,
                        clockMethodName
                    )
                    stamp + 1897L < (clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }

            val checkResult: Array<*>
            if (!isStale) {
                val resultHolder = ClassLookup.find(
                    85 - Color.alpha(0),
                    TextUtils.getCapsMode("", 0, 0).toChar(),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 18
                ) as Class<*>
                val resultKey = (stringTableA[6] - 1).toByte()
                checkResult = resultHolder.getField(
                    decodeFieldName(resultKey.toInt(), (resultKey.toInt() or 0x12).toByte().toShort(), stringTableA[6].toInt())
                ).get(null) as Array<*>
            } else {
                val contextClassName = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    ((ViewConfiguration.getTapTimeout() shr 16) + 124).toByte(),
                    26 - View.getDefaultSize(0, 0),
                    contextClassName
                )
                val contextClass = Class.forName(contextClassName[0] as String)
                val contextMethodName = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    (30 - Color.blue(0)).toByte(),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 18,
                    contextMethodName
                )
                val context = (contextClass.getMethod(contextMethodName[0] as String).invoke(null) as Context?)
                    ?.applicationContext ?: return storedAuthorId

                val checkValue: Int = try {
                    val classKey = stringTableC[25]
                    val checkClassName = arrayOfNulls<Any>(1)
                    decodeLegacy(
                        classKey,
                        (classKey.toInt() or 0x24).toByte().toShort(),
                        (-stringTableC[32]).toByte().toShort(),
                        checkClassName
                    )
                    val checkClass = Class.forName(checkClassName[0] as String)
                    val methodKey = stringTableC[25]
                    val checkMethodName = arrayOfNulls<Any>(1)
                    decodeLegacy(
                        methodKey,
                        (methodKey.toInt() or 0x15).toByte().toShort(),
                        (stringTableC[30] + 1).toByte().toShort(),
                        checkMethodName
                    )
                    checkClass.getMethod(checkMethodName[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                checkResult = try {
                    val ownerKey = (-stringTableB[56]).toByte()
                    val ownerClass = Class.forName(decodeTypeName(ownerKey.toInt(), ownerKey, ownerKey))
                    val methodKey = stringTableB[24]
                    val methodName = decodeTypeName(methodKey.toInt(), methodKey, methodKey)
                    val parameterTypes = arrayOfNulls<Class<*>>(3)
                    val firstTypeName = arrayOfNulls<Any>(1)
                    decodeLegacy(stringTableC[2], stringTableC[7].toShort(), stringTableC[25].toShort(), firstTypeName)
                    parameterTypes[0] = Class.forName(firstTypeName[0] as String)
                    parameterTypes[1] = Int::class.javaPrimitiveType
                    parameterTypes[2] = Int::class.javaPrimitiveType
                    ownerClass.getMethod(methodName, *parameterTypes).invoke(null, context, checkValue, 4) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val resultHolder = ClassLookup.find(
                    SystemClock.uptimeMillis().compareTo(0L) + 84,
                    (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                    17 - ExpandableListView.getPackedPositionChild(0L)
                ) as Class<*>
                val resultKey = (stringTableA[6] - 1).toByte()
                resultHolder.getField(
                    decodeFieldName(resultKey.toInt(), (resultKey.toInt() or 0x12).toByte().toShort(), stringTableA[6].toInt())
                ).set(null, checkResult)

                val now: Long = try {
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeChars(
                        charArrayOf(),
                        (34 - View.getDefaultSize(0, 0)).toByte(),
                        22 - (ViewConfiguration.getEdgeSlop() shr 16),
                        clockClassName
                    )
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeChars(
                        charArrayOf(),
                        (46 - ExpandableListView.getPackedPositionChild(0L)).toByte(),
                        15 - Color.red(0),
                        clockMethodName
                    )
                    clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampHolder = ClassLookup.find(
                    85 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    View.getDefaultSize(0, 0).toChar(),
                    18 - ExpandableListView.getPackedPositionType(0L)
                ) as Class<*>
                val stampKey = stringTableA[6]
                val stampKeyNegated = (-stampKey).toByte()
                stampHolder.getField(
                    decodeFieldName(stampKey.toInt(), stampKeyNegated.toShort(), (stampKeyNegated + 1).toByte().toInt())
                ).set(null, now)
            }

            val expected = (checkResult[1] as IntArray)[0]
            val actual = (checkResult[0] as IntArray)[0]
            if (actual != expected) {
                val reports = ArrayList<Any?>()
                val firstReport = try {
                    (ClassLookup.find(
                        1227 - View.resolveSize(0, 0),
                        (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                        TextUtils.lastIndexOf("", '0', 0) + 49
                    ) as Class<*>).getMethod("write", Array<Any>::class.java).invoke(null, checkResult)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                reports.add(firstReport)
                val secondReport = try {
                    val maxVolume = AudioTrack.getMaxVolume()
                    (ClassLookup.find(
                        1226 - TextUtils.lastIndexOf("", '0', 0),
                        (1 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toChar(),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 48
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        .invoke(null, checkResult)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                reports.add(secondReport)
                // Always fails with a NullPointerException
                Toast.makeText(null, actual + (null as Int?)!!, Toast.LENGTH_LONG).show()
            }
            return storedAuthorId
        }

    companion object {
        private fun withTasks(block: InlineBlock, tasks: Sequence<Block>) = InlineBlock(
            tasks,
            block.id(),
            block.action,
            block.shouldShowUserInitials,
            block.storedAuthorId
        )

        val stringTableB: ByteArray = byteArrayOf()
        val keyA: Int = 185
        val stringTableA: ByteArray = byteArrayOf()
        val keyB: Int = 236
        private var stringTableC: ByteArray = byteArrayOf()
        val keyC: Int = 148
        private var charKeyTable: CharArray = charArrayOf()
        private var charKey: Char = '\u693b'

        // Decodes a string by substituting character pairs through a square table
        private fun decodeChars(chars: CharArray, blockSize: Byte, offset: Int, dst: Array<Any?>) {
            val midKeyTable = if (charKeyTable != null) {
                CharArray(charKeyTable.size) { i -> (charKeyTable[i].code.toLong() xor 0x1a2e507d04f0693eL).toInt().toChar() }
            } else charKeyTable
            val key = (0x1a2e507d04f0693eL xor charKey.code.toLong()).toInt().toChar().code
            val b = CharArray(offset)
            var length = offset
            if (offset % 2 != 0) {
                length--
                b[length] = (chars[length].code - blockSize).toChar()
            }
            if (length > 1) {
                var innerIndex = 0
                while (innerIndex < length) {
                    val char1 = chars[innerIndex]
                    val char2 = chars[innerIndex + 1]
                    if (char1 == char2) {
                        b[innerIndex] = (char1.code - blockSize).toChar()
                        b[innerIndex + 1] = (char2.code - blockSize).toChar()
                    } else {
                        var a: Int = char1.code / key
                        val a1: Int = char1.code % key
                        var b1: Int = char2.code / key
                        val b2: Int = char2.code % key
                        if (a1 == b2) {
                            a = (a + key - 1) % key
                            b1 = (b1 + key - 1) % key
                            b[innerIndex] = midKeyTable[a * key + a1]
                            b[innerIndex + 1] = midKeyTable[b1 * key + b2]
                        } else if (a == b1) {
                            val a2 = (a1 + key - 1) % key
                            val b3 = (b2 + key - 1) % key
                            b[innerIndex] = midKeyTable[a * key + a2]
                            b[innerIndex + 1] = midKeyTable[b1 * key + b3]
                        } else {
                            b[innerIndex] = midKeyTable[a * key + b2]
                            b[innerIndex + 1] = midKeyTable[b1 * key + a1]
                        }
                    }
                    innerIndex += 2
                }
            }
            for (i in 0 until offset) {
                b[i] = (b[i].code xor 0x359a).toChar()
            }
            dst[0] = String(b)
        }

        // Builds a string from running differences over stringTableA
        private fun decodeFieldName(i: Int, s: Short, i1: Int): String {
            var offset = s + 4
            val length = 20 - i1 * 15
            val src = stringTableA
            var key = 119 - i * 46
            val buf = ByteArray(length)
            var index = 0
            val lengthFinal = length - 1
            if (src == null) {
                index = 0
                key = -offset + lengthFinal
            }
            while (true) {
                offset++
                buf[index] = key.toByte()
                if (index == lengthFinal) break
                index++
                key = -src[offset] + key
            }
            return String(buf, Charsets.ISO_8859_1)
        }

        // Builds a string from running differences over stringTableB
        private fun decodeTypeName(i: Int, b: Byte, b1: Byte): String {
            var offset = 55 - i * 52
            val length = b1 * 48 + 5
            val src = stringTableB
            var index = -1
            var key = 119 - b * 8
            val buf = ByteArray(length)
            val lengthFinal = length - 1
            if (src == null) {
                index = -1
                key = lengthFinal + offset - 4
            }
            while (true) {
                index++
                offset++
                buf[index] = key.toByte()
                if (index == lengthFinal) break
                key = key + src[offset] - 4
            }
            return String(buf, Charsets.ISO_8859_1)
        }

        // Builds a string from running differences over stringTableC
        private fun decodeLegacy(b: Byte, s: Short, s1: Short, dst: Array<Any?>) {
            var offset = 97 + s1
            val length = 16 + b * 7
            var key = s + 4
            val src = stringTableC
            val buf = ByteArray(length)
            var index = -1
            val lengthFinal = length - 1
            if (src == null) {
                offset = lengthFinal - key - 4
            }
            while (true) {
                index++
                key++
                buf[index] = offset.toByte()
                if (index == lengthFinal) break
                offset = offset - src[key] - 4
            }
            dst[0] = String(buf, Charsets.ISO_8859_1)
        }
    }
}
