package com.prirero.android.modules.feed

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.fasterxml.jackson.databind.ObjectMapper
import com.honda.hondaevents.R
import com.prirero.android.appreload.BaseAppReloadReceiver
import com.prirero.android.models.AppScriptButton
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.MultipleActionBlockData
import com.prirero.android.models.block.NewBlockCreator
import com.prirero.android.modules.feed.data.BaseFeedContent
import com.prirero.android.modules.feed.data.FeedToolbarActions
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.ReloadTriggers
import java.io.IOException
import common.CipherPosition
import common.ClassLookup
import common.Logger
import common.ReloadEventReceiver

abstract class BaseFeedBlockCreator<C : BaseFeedContent, H : BlockCreator.BlockViewHolder> : NewBlockCreator<C, H>() {
    override fun getReloadTriggers(): ReloadTriggers {
        if (blockInfo!!.reloadOn != null) {
            return ReloadTriggers(blockInfo!!.reloadOn)
        }
        return super.getReloadTriggers()!!
    }

    override fun getBlockReloadReceiver(): BaseAppReloadReceiver {
        return object : ReloadEventReceiver() {
            override fun onDocumentChanged(changedDoc: HashMap<String, Any>) {
                onReloadTriggered()
            }

            override fun onNotify() {
                onReloadTriggered()
            }

            override fun onNotificationData(notificationType: String, notificationData: HashMap<String, Any>) {
                this@BaseFeedBlockCreator.onNotificationData(notificationType, notificationData)
                viewHolder.blockView.post { createInnerBlocks() }
            }
        }
    }

    private fun onNotificationData(notificationType: String, notificationData: HashMap<String, Any>) {
        when (notificationType) {
            "blocks:update" -> {
                if (!id.equals(notificationData["target"] as String?, ignoreCase = true)) {
                    return
                }
                val updates = notificationData["updates"] as Map<String?, Any?>?
                val inlineUpdates = updates!!["content"] as Map<String?, Any?>?
                val decodedKey = arrayOfNulls<Any>(1)
                decrypt(View.resolveSize(0, 0) + 7, CharArray(0), decodedKey)
                val feedActionsUpdates = updates[(decodedKey[0] as String).intern()] as Map<String?, Any?>?
                var updated = true
                if (inlineUpdates != null) {
                    try {
                        objectMapper.readerForUpdating(blockContent)
                            .readValue<Any>(objectMapper.writeValueAsBytes(inlineUpdates))
                    } catch (e: IOException) {
                        Logger.log(javaClass.toString(), "Parsing failed onUpdate")
                        updated = false
                    }
                }
                if (feedActionsUpdates != null) {
                    try {
                        objectMapper.readerForUpdating(actions)
                            .readValue<Any>(objectMapper.writeValueAsBytes(feedActionsUpdates))
                    } catch (e: IOException) {
                        Logger.log(javaClass.toString(), "Parsing failed onUpdate")
                        updated = false
                    }
                }
                if (updated) {
                    setupBlockView()
                }
                return
            }

            "blocks:insert" -> {
                if (!id.equals(notificationData["target"] as String?, ignoreCase = true)) {
                    return
                }
                val newInlineBlockInfo = objectMapper.convertValue(notificationData["block"],
                    InlineBlockInfo::class.java)
                if (!blockContent!!.inlineBlocks.contains(newInlineBlockInfo)) {
                    blockContent!!.inlineBlocks.add(newInlineBlockInfo)
                }
            }

            "blocks:remove" -> {
                val blockIdToRemove = notificationData["target"] as String?
                val inlineInfoIterator = blockContent!!.inlineBlocks.iterator()
                // Only the first matching block is removed; nothing is rebuilt when no block matches.
                while (true) {
                    if (!inlineInfoIterator.hasNext()) {
                        return
                    }
                    if (inlineInfoIterator.next().id.equals(blockIdToRemove, ignoreCase = true)) {
                        break
                    }
                }
                inlineInfoIterator.remove()
            }

            else -> return
        }
        createInnerBlocks()
    }

    internal fun getFooterActionList(multipleBlockDataActions: MultipleActionBlockData<*>.Actions): List<AppScriptButton?> {
        val feedToolbarActions = multipleBlockDataActions.feedToolbarActions
        if (hasFooterActions(feedToolbarActions)) {
            return feedToolbarActions.footerActions
        } else if (hasBlockActions(feedToolbarActions)) {
            return feedToolbarActions.footerBlock
        } else {
            return multipleBlockDataActions.leftActions
        }
    }

    internal fun hasFooterActions(feedToolbarActions: FeedToolbarActions): Boolean {
        return feedToolbarActions.footerActions.isNotEmpty()
    }

    internal fun hasBlockActions(feedToolbarActions: FeedToolbarActions): Boolean {
        return feedToolbarActions.footerBlock.isNotEmpty()
    }

    internal fun hasLeftActions(feedActions: MultipleActionBlockData<C>.Actions): Boolean {
        return feedActions.leftActions.isNotEmpty()
    }

    internal fun hasRightActions(feedActions: MultipleActionBlockData<C>.Actions): Boolean {
        return feedActions.rightActions.isNotEmpty()
    }

    internal fun cleanActionsContainer(actionsContainer: ViewGroup) {
        actionsContainer.removeAllViews()
    }

    internal fun showOrHideActionContainer(actions: List<*>, actionsContainer: ViewGroup) {
        if (!isActionListEmpty(actions)) {
            actionsContainer.visibility = View.VISIBLE
        } else {
            actionsContainer.visibility = View.GONE
        }
    }

    internal fun isActionListEmpty(actions: List<*>): Boolean {
        return actions.isEmpty()
    }

    internal fun getFooterToolbarTextSize(context: Context): Float {
        return context.resources.getDimension(R.dimen.text_14_sp)
    }

    internal fun getFooterBlockTextSize(context: Context): Float {
        return context.resources.getDimension(R.dimen.text_12_sp)
    }

    protected abstract fun createInnerBlocks()

    companion object {
        private val methodNameBytes = byteArrayOf()
        private val firstHalfMixKey: Char
        private val firstHalfCallKey: Char
        private val secondHalfMixKey: Char
        private val secondHalfCallKey: Char
        private val objectMapper: ObjectMapper

        // Decodes an encrypted string in 16-round passes over character pairs, using reflectively resolved helpers.
        private fun decrypt(length: Int, chars: CharArray, out: Array<Any?>) {
            val position = CipherPosition()
            val decoded = CharArray(chars.size)
            position.index = 0
            val pair = CharArray(2)
            while (position.index < chars.size) {
                pair[0] = chars[position.index]
                pair[1] = chars[position.index + 1]
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val second = pair[1]
                    val firstMixed = (pair[0].code + sum) xor
                        ((pair[0].code shl 4) + (firstHalfMixKey.code.toLong() xor 0x1059d5a76eef6d95L).toInt().toChar().code)
                    val firstShifted = pair[0].code ushr 5
                    val firstCallKey = firstHalfCallKey
                    val newSecond = try {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val roundClass = ClassLookup.resolve(
                            851 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 54852).toChar(),
                            3 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)) as Class<*>
                        roundClass.getMethod(decodeMethodName(0, 0, -1), Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            .invoke(null, second.code, firstMixed, firstShifted, firstCallKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[1] = newSecond
                    val first = pair[0]
                    val secondMixed = (pair[1].code + sum) xor
                        ((pair[1].code shl 4) + (secondHalfMixKey.code.toLong() xor 0x1059d5a76eef6d95L).toInt().toChar().code)
                    val secondShifted = pair[1].code ushr 5
                    val secondCallKey = secondHalfCallKey
                    val newFirst = try {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val roundClass = ClassLookup.resolve(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 850,
                            (TextUtils.indexOf("", '0', 0) + 54853).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 3) as Class<*>
                        roundClass.getMethod(decodeMethodName(0, 0, -1), Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            .invoke(null, first.code, secondMixed, secondShifted, secondCallKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newFirst
                    sum -= 40503
                    round++
                }
                decoded[position.index] = pair[0]
                decoded[position.index + 1] = pair[1]
                try {
                    val stepClass = ClassLookup.resolve(
                        (ViewConfiguration.getTapTimeout() shr 16) + 954,
                        Color.blue(0).toChar(),
                        24 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)) as Class<*>
                    stepClass.getMethod("", Any::class.java, Any::class.java).invoke(null, position, position)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded, 0, length)
        }

        private fun decodeMethodName(lengthSeed: Byte, offsetSeed: Int, indexSeed: Int): String {
            val source = methodNameBytes
            var index = indexSeed + 4
            var value = 71 - offsetSeed * 4
            val size = lengthSeed * 2 + 1
            val bytes = ByteArray(size)
            val last = size - 1
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                position++
                value += source[index]
            }
        }

        init {
            secondHalfCallKey = '\u9f16'
            firstHalfCallKey = '\u5297'
            secondHalfMixKey = '\ued96'
            firstHalfMixKey = '\u432d'
            objectMapper = ObjectMapperFactory.create()
        }
    }
}
