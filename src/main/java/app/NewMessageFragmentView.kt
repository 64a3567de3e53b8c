package app

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.fasterxml.jackson.databind.node.NullNode
import com.prirero.android.fragments.conversation.NewMessageNavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.Recipient
import com.prirero.android.models.navdoc.MessageNavDoc
import com.prirero.android.ui.views.PrireRoEditText
import com.google.android.material.snackbar.Snackbar
import common.ErrorDialogs
import common.Logger as AppLog
import o.MessageInputView
import o.NavPresenter
import o.RecipientSelector
import java.util.ArrayList
import java.util.HashSet
import common.Logger as ErrorReporter

open class NewMessageFragmentView(fragment: NewMessageNavFragment, doc: MessageNavDoc, view: View) :
    NavPresenter<MessageNavDoc, NewMessageNavFragment>(fragment, doc, view), RecipientSelector {
    @JvmField
    var recipients: MutableList<Recipient> = mutableListOf()
    @JvmField
    var holder = ViewHolder(view)
    @JvmField
    val contrastHelper: ContrastModeHelper = AppDependencies.contrastModeHelper
    lateinit var adapter: ArrayAdapter<Recipient>

    final override fun applyTheme() {
        super.applyTheme()

        AppLog.w(TAG, "Trying to use theming, but expected no theming for : ${javaClass.simpleName}")
    }

    final override fun setUp() {
        val state: Array<Any?>
        // The cached state is reused until its stored timestamp has expired
        val expired = try {
            val timestampHolder = ClassTable.lookup(
                (ViewConfiguration.getPressedStateDuration() shr 16) + 85,
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                View.getDefaultSize(0, 0) + 18
            ) as Class<*>
            val indexSeed = (-keyBytesA[10]).toByte()
            val valueSeed = keyBytesA[30]
            val timestamp = timestampHolder.getField(
                decodeName(indexSeed, valueSeed.toShort(), (valueSeed.toInt() or 9).toByte().toShort())
            ).getLong(null)
            if (timestamp == -1L) {
                true
            } else {
                val expiry = timestamp + 1888L
                val timeSourceOut = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(), false,
                    TextUtils.lastIndexOf("", '0', 0, 0) + 212,
                    22 - TextUtils.indexOf("", "", 0, 0),
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1,
                    timeSourceOut
                )
                val timeSource = Class.forName(timeSourceOut[0] as String)
                val timeMethodOut = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(), false,
                    214 - TextUtils.lastIndexOf("", '0', 0),
                    View.MeasureSpec.getMode(0) + 15,
                    TextUtils.getOffsetBefore("", 0) + 13,
                    timeMethodOut
                )
                expiry < (timeSource.getDeclaredMethod(timeMethodOut[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }
        if (!expired) {
            val cacheHolder = ClassTable.lookup(
                85 - (ViewConfiguration.getPressedStateDuration() shr 16),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 18
            ) as Class<*>
            val indexSeed = (keyB and 0x5e).toByte()
            val valueSeed = (indexSeed.toInt() or 9).toByte()
            state = cacheHolder.getField(
                decodeName(indexSeed, valueSeed.toShort(), (valueSeed + 1).toByte().toShort())
            ).get(null) as Array<Any?>
        } else {
            val contextClassOut = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf(), true,
                212 - Process.getElapsedCpuTime().compareTo(0L),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 26,
                10 - (ViewConfiguration.getTouchSlop() shr 8),
                contextClassOut
            )
            val contextClass = Class.forName(contextClassOut[0] as String)
            val contextMethodOut = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf(), true,
                218 - KeyEvent.normalizeMetaState(0),
                17 - Process.getGidForName(""),
                TextUtils.lastIndexOf("", '0', 0) + 11,
                contextMethodOut
            )
            var context = contextClass.getMethod(contextMethodOut[0] as String).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context == null) {
                super.setUp()
                return
            }
            val instanceCode: Int = try {
                val args = arrayOf<Any?>(this)
                val codeClassOut = arrayOfNulls<Any>(1)
                decodeString(nameTable[25], nameTable[9], (-nameTable[32]).toByte(), codeClassOut)
                val codeClass = Class.forName(codeClassOut[0] as String)
                val codeMethodOut = arrayOfNulls<Any>(1)
                decodeString((-nameTable[31]).toByte(), nameTable[9], (nameTable[30] + 1).toByte(), codeMethodOut)
                codeClass.getMethod(codeMethodOut[0] as String, Any::class.java).invoke(null, *args) as Int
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
                args[1] = instanceCode
                args[0] = context
                val classIndexSeed = (-keyBytesD[56]).toByte()
                val classValueSeed = keyBytesD[24]
                val stateClass = Class.forName(decodeClassName(classIndexSeed.toInt(), classValueSeed.toInt(), classValueSeed))
                val methodIndexSeed = keyBytesD[24]
                val methodValueSeed = (-keyBytesD[56]).toByte()
                val methodName = decodeClassName(methodIndexSeed.toInt(), methodValueSeed.toInt(), methodValueSeed)
                val parameterTypes = arrayOfNulls<Class<*>>(3)
                val paramIndexSeed = (keyBase and 0xbf).toByte()
                val paramValueSeed = nameTable[25]
                val paramClassOut = arrayOfNulls<Any>(1)
                decodeString(paramIndexSeed, paramValueSeed, paramValueSeed, paramClassOut)
                parameterTypes[0] = Class.forName(paramClassOut[0] as String)
                parameterTypes[1] = Int::class.javaPrimitiveType
                parameterTypes[2] = Int::class.javaPrimitiveType
                stateClass.getMethod(methodName, *parameterTypes).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val cacheHolder = ClassTable.lookup(
                MotionEvent.axisFromString("") + 86,
                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                (Process.myTid() shr 22) + 18
            ) as Class<*>
            val cacheIndexSeed = (keyB and 0x5e).toByte()
            val cacheValueSeed = (cacheIndexSeed.toInt() or 9).toByte()
            cacheHolder.getField(
                decodeName(cacheIndexSeed, cacheValueSeed.toShort(), (cacheValueSeed + 1).toByte().toShort())
            ).set(null, state)
            val now: Long = try {
                val timeSourceOut = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(), false,
                    Color.red(0) + 211,
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 22,
                    KeyEvent.keyCodeFromString("") + 2,
                    timeSourceOut
                )
                val timeSource = Class.forName(timeSourceOut[0] as String)
                val timeMethodOut = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(), false,
                    (Process.myPid() shr 22) + 215,
                    15 - View.getDefaultSize(0, 0),
                    ExpandableListView.getPackedPositionChild(0L) + 14,
                    timeMethodOut
                )
                timeSource.getDeclaredMethod(timeMethodOut[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val timestampHolder = ClassTable.lookup(
                85 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                (Process.myTid() shr 22) + 18
            ) as Class<*>
            val table = keyBytesA
            val timeIndexSeed = (-table[10]).toByte()
            val timeValueSeed = table[30]
            timestampHolder.getField(
                decodeName(timeIndexSeed, timeValueSeed.toShort(), (timeValueSeed.toInt() or 9).toByte().toShort())
            ).set(null, now)
        }
        val expectedValue = (state[1] as IntArray)[0]
        val actualValue = (state[0] as IntArray)[0]
        if (actualValue != expectedValue) {
            val results = ArrayList<Any?>()
            val first: Any? = try {
                val args = arrayOf<Any?>(state)
                (ClassTable.lookup(
                    View.MeasureSpec.getSize(0) + 1227,
                    TextUtils.getCapsMode("", 0, 0).toChar(),
                    47 - ExpandableListView.getPackedPositionChild(0L)
                ) as Class<*>).getMethod("write", Array<Any>::class.java).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            results.add(first)
            val second: Any? = try {
                val args = arrayOf<Any?>(state)
                val holderIndex = TextUtils.lastIndexOf("", '0', 0) + 1228
                val holderKey = (-1 - TextUtils.indexOf("", '0')).toChar()
                (ClassTable.lookup(
                    holderIndex,
                    holderKey,
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 47
                ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            results.add(second)
            Toast.makeText(null, actualValue + (null as Int?)!!, 1).show()
        }
        super.setUp()
    }

    fun hasRecipients(): Boolean {
        val state: Array<Any?>
        // The cached state is reused until its stored timestamp has expired
        val expired = try {
            val timestampHolder = ClassTable.lookup(
                TextUtils.getTrimmedLength("") + 77,
                Color.alpha(0).toChar(),
                8 - Color.blue(0)
            ) as Class<*>
            val indexSeed = (-keyBytesA[10]).toByte()
            val valueSeed = keyBytesA[30]
            val timestamp = timestampHolder.getField(
                decodeName(indexSeed, valueSeed.toShort(), (valueSeed.toInt() or 9).toByte().toShort())
            ).getLong(null)
            if (timestamp == -1L) {
                true
            } else {
                val expiry = timestamp + 1928L
                val timeSourceOut = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(), false,
                    211 - ExpandableListView.getPackedPositionGroup(0L),
                    22 - ExpandableListView.getPackedPositionType(0L),
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1,
                    timeSourceOut
                )
                val timeSource = Class.forName(timeSourceOut[0] as String)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val timeMethodOut = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(), false,
                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 214,
                    15 - View.getDefaultSize(0, 0),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 13,
                    timeMethodOut
                )
                expiry < (timeSource.getDeclaredMethod(timeMethodOut[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }
        if (!expired) {
            val cacheHolder = ClassTable.lookup(
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 76,
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                SystemClock.elapsedRealtime().compareTo(0L) + 7
            ) as Class<*>
            val valueSeed = keyBytesA[17]
            state = cacheHolder.getField(decodeName(22, valueSeed.toShort(), valueSeed.toShort())).get(null) as Array<Any?>
        } else {
            val instanceCode: Int = try {
                val args = arrayOf<Any?>(this)
                val codeClassOut = arrayOfNulls<Any>(1)
                decodeString(nameTable[25], nameTable[9], (-nameTable[32]).toByte(), codeClassOut)
                val codeClass = Class.forName(codeClassOut[0] as String)
                val codeMethodOut = arrayOfNulls<Any>(1)
                decodeString((-nameTable[31]).toByte(), nameTable[9], (nameTable[30] + 1).toByte(), codeMethodOut)
                codeClass.getMethod(codeMethodOut[0] as String, Any::class.java).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            state = try {
                val args = arrayOf<Any?>(instanceCode)
                val holderIndex = 77 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                val holderKey = TextUtils.getTrimmedLength("").toChar()
                val minVolume = AudioTrack.getMinVolume()
                (ClassTable.lookup(
                    holderIndex,
                    holderKey,
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 8
                ) as Class<*>).getMethod(
                    decodeName((keyB + 3).toByte(), keyBytesA[17].toShort(), (-keyBytesA[33]).toByte().toShort()),
                    Int::class.javaPrimitiveType
                ).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val cacheHolder = ClassTable.lookup(
                78 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 8
            ) as Class<*>
            val cacheValueSeed = keyBytesA[17]
            cacheHolder.getField(decodeName(22, cacheValueSeed.toShort(), cacheValueSeed.toShort())).set(null, state)
            val now: Long = try {
                val timeSourceOut = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(), false,
                    TextUtils.indexOf("", "", 0, 0) + 211,
                    ExpandableListView.getPackedPositionChild(0L) + 23,
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 1,
                    timeSourceOut
                )
                val timeSource = Class.forName(timeSourceOut[0] as String)
                val timeMethodOut = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(), false,
                    215 - ExpandableListView.getPackedPositionType(0L),
                    View.MeasureSpec.getSize(0) + 15,
                    14 - Process.getElapsedCpuTime().compareTo(0L),
                    timeMethodOut
                )
                timeSource.getDeclaredMethod(timeMethodOut[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val timestampHolder = ClassTable.lookup(
                77 - View.resolveSize(0, 0),
                View.combineMeasuredStates(0, 0).toChar(),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 8
            ) as Class<*>
            val table = keyBytesA
            val timeIndexSeed = (-table[10]).toByte()
            val timeValueSeed = table[30]
            timestampHolder.getField(
                decodeName(timeIndexSeed, timeValueSeed.toShort(), (timeValueSeed.toInt() or 9).toByte().toShort())
            ).set(null, now)
        }
        val expectedValue = (state[1] as IntArray)[0]
        val actualValue = (state[0] as IntArray)[0]
        if (actualValue != expectedValue) {
            ArrayList<String>().add(state[2] as String)
            val values = IntArray(actualValue)
            val lastIndex = actualValue - 1
            values[lastIndex] = 1
            Toast.makeText(null, values[actualValue * lastIndex % 2 - 1], 1).show()
        }
        return !recipients.isEmpty()
    }

    fun recipientIds(): Set<String> =
        recipients.mapTo(HashSet()) { recipient -> recipient.id }

    override fun onRecipientSelected(recipient: Recipient) {
        // Check if not current user
        if (recipient.id == AppDependencies.spanEventMapper.event.pid)
            return

        val recipientIds = recipientIds()
        if (recipientIds.contains(recipient.id)) return // Check recipient already added
        val layoutInflater = LayoutInflater.from(view.context)
        val item: ViewGroup =
            layoutInflater.inflate(com.honda.hondaevents.R.layout.conversation_nav_new_msg_autocomplete_item,
                holder.input,
                false
            ) as ViewGroup
        val text = item.findViewById<TextView>(com.honda.hondaevents.R.id.text)!!
        text.text = recipient.token
        Themer.applyTextStyle("", text, NullNode.instance, ContrastModeColor.Foreground1)
        val ivDeleteRecipient = item.findViewById<ImageView>(com.honda.hondaevents.R.id.icon)!!
        ivDeleteRecipient.imageTintList = ColorStateList.valueOf(
            contrastHelper.getColor(ContrastModeColor.Foreground2, Color.WHITE)
        )
        ivDeleteRecipient.setOnClickListener {
            recipients.remove(item.tag as Recipient) // Remove recipient
            holder.input.chipsContainer.removeView(item) // Remove recipient item from the autocomplete container
            adapter.add(item.tag as Recipient)
        }
        recipients.add(recipient) // Add recipient
        item.tag = recipient
        holder.input.chipsContainer.addView(
            item,
            0
        ) // Add recipient item to the autocomplete container
        adapter.remove(recipient)

        holder.input.setText("")
    }

    fun showStartConversationError(e: Throwable) {
        ErrorReporter.report(e)
        val manager: FragmentManager = fragment.parentFragmentManager
        ErrorDialogs.show(manager, 1281, "conversation_nav.start_conversation_failed", null, null)
    }

    /** The doc's text for the key, shown as an input's hint. */
    fun getHintText(key: String): String = translateWithDirections(key)

    fun showSnackbar(text: String, duration: Int) {
        Snackbar.make(view, text, duration).show()
    }

    final override fun getViews(): NavPresenter.ViewsHolder {
        return holder
    }

    inner class ViewHolder(view: View) :
        NavPresenter.ViewsHolder(view) {
        @JvmField
        val contrastContainer: ScrollView = rootView.findViewById<ScrollView>(com.honda.hondaevents.R.id.newMessageSV)!!
        @JvmField
        val input: PrireRoEditText = rootView.findViewById<PrireRoEditText>(com.honda.hondaevents.R.id.autocompleteContainer)!!
        @JvmField
        val send: MessageInputView = rootView.findViewById<MessageInputView>(com.honda.hondaevents.R.id.action_edit_text)!!

    }

    // Decodes a character table into a string: shift, rotate, optionally reverse
    private fun decodeChars(source: CharArray, reverse: Boolean, shift: Int, length: Int, rotation: Int, out: Array<Any?>) {
        val state = DecodeState()
        var chars: CharArray = CharArray(length)
        state.index = 0
        while (state.index < length) {
            state.current = source[state.index].code
            chars[state.index] =
                (state.current + shift).toChar()
            chars[state.index] =
                (chars[state.index].code - (charKey.toLong() xor 0x3497f2ecd0628f64L).toInt()).toChar()
            state.index++
        }
        if (rotation > 0) {
            state.rotation = rotation
            val copy: CharArray = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
        }
        if (reverse) {
            val reversed: CharArray = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = chars[length - state.index - 1]
                state.index++
            }
            chars = reversed
        }
        out[0] = String(chars)
    }

    // Decodes a name from keyBytesA
    private fun decodeName(indexSeed: Byte, valueSeed: Short, lengthSeed: Short): String {
        var value = valueSeed * 2 + 65
        var index = indexSeed + 4
        val size = 33 - lengthSeed
        val table = keyBytesA
        val bytes = ByteArray(size)
        val last = size - 1
        var position: Int
        if (table == null) {
            value = index + last + 2
            position = 0
        } else {
            position = 0
        }
        while (true) {
            index++
            bytes[position] = value.toByte()
            if (position == last) {
                return java.lang.String(bytes, 0).toString()
            }
            val delta = table[index]
            position++
            value = value + delta + 2
        }
    }

    // Decodes a name from keyBytesD
    private fun decodeClassName(valueSeed: Int, lengthSeed: Int, indexSeed: Byte): String {
        var value = 119 - valueSeed * 8
        val size = 53 - lengthSeed * 48
        val table = keyBytesD
        var index = indexSeed * 52 + 4
        val bytes = ByteArray(size)
        var position = -1
        val last = size - 1
        if (table == null) {
            index++
            value = value + last - 4
            position = -1
        }
        while (true) {
            position++
            bytes[position] = value.toByte()
            if (position == last) {
                return java.lang.String(bytes, 0).toString()
            }
            val delta = table[index]
            index++
            value = value + delta - 4
        }
    }

    // Decodes a name from nameTable into out[0]
    private fun decodeString(indexSeed: Byte, lengthSeed: Byte, valueSeed: Byte, out: Array<Any?>) {
        val size = 23 - lengthSeed * 7
        var value = valueSeed + 97
        val table = nameTable
        var index = 40 - indexSeed
        val bytes = ByteArray(size)
        var position: Int
        if (table == null) {
            position = 0
            value = value - size - 4
        } else {
            position = 0
        }
        while (true) {
            index++
            val next = position + 1
            bytes[position] = value.toByte()
            if (next == size) {
                out[0] = java.lang.String(bytes, 0).toString()
                return
            }
            val delta = table[index]
            position = next
            value = value - delta - 4
        }
    }

    companion object {
        private val TAG: String = "NewMessageFragmentView"
        private var charKey: Int = -798847212
        private var nameTable: ByteArray = byteArrayOf()
        @kotlin.jvm.JvmField
        val keyBytesD: ByteArray = byteArrayOf()
        @kotlin.jvm.JvmField
        val keyBase: Int = 101
        @kotlin.jvm.JvmField
        val keyE: Int = 230
        @kotlin.jvm.JvmField
        val keyBytesA: ByteArray = byteArrayOf()
        @kotlin.jvm.JvmField
        val keyB: Int = 51
    }
}
