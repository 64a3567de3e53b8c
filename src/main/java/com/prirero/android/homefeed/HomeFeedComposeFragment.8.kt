package com.prirero.android.homefeed

import android.graphics.Color
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.actions.NavigationBarAction
import com.prirero.android.models.navdoc.BlocksListNavDoc
import o.AnimationHolder
import o.BooleanFlag
import common.ClassLookup
import common.ColorConverter
import common.DecoderState
import common.StateFactory
import java.io.Serializable

class HomeFeedComposeFragment : NavFrg<BlocksListNavDoc>() {

    class BlocksListStateHolder(
        private val navDoc: BlocksListNavDoc,
        internal val swipeRefreshEnabled: Boolean,
        private val hasToolbar: Boolean,
        internal val hasSearch: Boolean,
        internal val writeAPostAction: AppScriptInfo?,
        private val navigationActions: List<NavigationBarAction>,
    ) : Parcelable {
        internal val flag: BooleanFlag<*> = StateFactory.create("", null)

        constructor(
            navDoc: BlocksListNavDoc,
        ) : this(
            navDoc,
            navDoc.isPullToRefreshEnabled,
            navDoc.toolbar.isNotEmpty(),
            navDoc.isSearchable,
            navDoc.navigationBarActions.find { it.path == ACTION_COMPOSE_POST } as AppScriptInfo?,
            navDoc.navigationBarActions ?: emptyList(),
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeSerializable(navDoc as Serializable)
                writeInt(if(swipeRefreshEnabled) 1 else 0)
                writeInt(if(hasToolbar) 1 else 0)
                writeInt(if(hasSearch) 1 else 0)
                writeSerializable(writeAPostAction as Serializable?)
                writeInt(navigationActions.size)
                navigationActions.forEach { writeSerializable(it as Serializable) }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BlocksListStateHolder) return false

            if (navDoc != other.navDoc) return false
            if (swipeRefreshEnabled != other.swipeRefreshEnabled) return false
            if (hasToolbar != other.hasToolbar) return false
            if (hasSearch != other.hasSearch) return false
            if (writeAPostAction != other.writeAPostAction) return false
            if (navigationActions != other.navigationActions) return false

            return true
        }

        override fun hashCode(): Int {
            var result = navDoc.hashCode()
            result = 31 * result + (if (swipeRefreshEnabled) 1 else 0)
            result = 31 * result + (if (hasToolbar) 1 else 0)
            result = 31 * result + (if (hasSearch) 1 else 0)
            result = 31 * result + (writeAPostAction?.hashCode() ?: 0)
            result = 31 * result + navigationActions.hashCode()
            return result
        }

        override fun toString(): String {
            return "BlocksListStateHolder(navDoc=$navDoc, swipeRefreshEnabled=$swipeRefreshEnabled, hasToolbar=$hasToolbar, hasSearch=$hasSearch, writeAPostAction=$writeAPostAction, navigationActions=$navigationActions)"
        }

        class BlocksListStateHolderCreator : Parcelable.Creator<BlocksListStateHolder> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = BlocksListStateHolder(
                (parcel.readSerializable() as BlocksListNavDoc),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                (parcel.readSerializable() as AppScriptInfo?),
                run {
                    val count = parcel.readInt()
                    ArrayList<Any?>(count).apply {
                        for (i in 0 until count) {
                            add(parcel.readSerializable())
                        }
                    }
                } as List<NavigationBarAction>,
            )

            override fun newArray(size: Int) = arrayOfNulls<BlocksListStateHolder>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BlocksListStateHolder> = BlocksListStateHolderCreator()
        }
    }

    private fun superHashCode(): Int {
        return super.hashCode()
    }

    companion object {
        private const val ACTION_COMPOSE_POST = "actions/compose-post"

        private const val XOR_KEY = -0x1c080e90de1555a5L

        private fun titleOf(t: AnimationHolder<String>): String {
            val next = itemReceiverState + 109
            customActionState = next % 128
            val i = if (next % 2 == 0) 0 else 1
            val IconCompatParcelizer = t.currentValue()
            if (i == 0) {
                30 / 0
            }
            val after = customActionState + 21
            itemReceiverState = after % 128
            return IconCompatParcelizer
        }

        private fun setFlag(
            flag: BooleanFlag<Boolean>,
            newValue: Boolean,
        ) {
            val next = customActionState + 37
            itemReceiverState = next % 128
            if (next % 2 == 0) {
                flag.update(newValue)
            } else {
                flag.update(newValue)
                31 / 0
            }
            val after = customActionState + 73
            itemReceiverState = after % 128
        }

        private fun readLong(
            t: AnimationHolder<ColorConverter>,
        ): Long {
            val next = customActionState + 109
            itemReceiverState = next % 128
            val IconCompatParcelizer = t.currentValue().read
            val after = customActionState + 55
            itemReceiverState = after % 128
            if (after % 2 != 0) {
                (null as HomeFeedComposeFragment?)!!.superHashCode()
                return IconCompatParcelizer
            }
            return IconCompatParcelizer
        }

        /** Rebuilds an obfuscated string from the cipher tables and stores it in [out] at index 0. */
        private fun decodeString(
            lookupKey: Int,
            start: Int,
            xorMask: Byte,
            addend: Short,
            extra: Int,
            out: Array<Any?>,
        ) {
            val state = DecoderState()
            val builder = StringBuilder()
            val base = cipherBase
            val b1: Byte = 1
            val b2 = (b1 - 1).toByte()
            val b3 = b2
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = base
                args[0] = lookupKey
                val c = ClassLookup.read(
                    View.resolveSizeAndState(0, 0, 0) + 341,
                    Color.green(0).toChar(),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 28,
                ) as Class<*>
                c.getMethod(methodName(b1, b2.toInt(), b3.toShort()), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val marker = if (length == -1) 20 else 36
            val hasTable = if (marker != 20) 0 else 1
            if (hasTable != 0) {
                var bytes = cipherBytes
                if (bytes != null) {
                    val next = decodeCounterA + 75
                    decodeCounterB = next % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val raw = bytes[index]
                        val converted = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            val kind = 16 - TextUtils.indexOf("", '0', 0)
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            (ClassLookup.read(
                                kind,
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar(),
                                23 - TextUtils.indexOf("", '0', 0),
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[index] = converted
                    }
                    val after = decodeCounterA + 25
                    decodeCounterB = after % 128
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = cipherBytes
                    val offset = cipherOffset
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offset
                        args[0] = start
                        val maxVolume = AudioTrack.getMaxVolume()
                        val kind = 342 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val marker2 = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        (ClassLookup.read(
                            kind,
                            marker2,
                            28 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        ) as Class<*>).getMethod(methodName(b1, b2.toInt(), b3.toShort()), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            .invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    length = ((table!![index].toLong() xor XOR_KEY).toInt().toByte()
                            + (cipherBase.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((cipherShorts!![start + (cipherOffset.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (cipherBase.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                state.write = start + length - 2 + (cipherOffset.toLong() xor XOR_KEY).toInt() + (if (hasTable != 0) 1 else 0)
                val seed = cipherSeed
                val appended = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seed
                    args[1] = extra
                    args[0] = state
                    val c = ClassLookup.read(
                        View.resolveSizeAndState(0, 0, 0) + 271,
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        24 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    ) as Class<*>
                    val b4: Byte = 0
                    val b5 = b4
                    c.getMethod(
                        methodName(b4, b5.toInt(), b5.toShort()),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                    ).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (appended as StringBuilder).append(state.current)
                state.read = state.current
                var bytes = cipherBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val next = decodeCounterB + 87
                        decodeCounterA = next % 128
                        decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes: Int
                if (bytes != null) {
                    val next = decodeCounterA + 89
                    decodeCounterB = next % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                state.position = 1
                while (state.position < length) {
                    val next = decodeCounterB + 77
                    decodeCounterA = next % 128
                    if (useBytes != 0) {
                        val step = decodeCounterA + 117
                        decodeCounterB = step % 128
                        val value = (cipherBytes!![state.write--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.read.code + ((value + addend).toByte().toInt() xor xorMask.toInt())).toChar()
                        val last = decodeCounterB + 111
                        decodeCounterA = last % 128
                    } else {
                        val value = (cipherShorts!![state.write--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.read.code + ((value + addend).toShort().toInt() xor xorMask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.read = state.current
                    state.position++
                }
            }
            out[0] = builder.toString()
        }

        /** Builds a reflective method name from [methodNameBytes]. */
        private fun methodName(b: Byte, i: Int, s: Short): String {
            var value = 105 - b
            val table = methodNameBytes
            var pos = i * 4 + 4
            val size = 1 - s * 2
            val result = ByteArray(size)
            var count: Int
            if (table == null) {
                value = pos + -size
                pos++
                count = 0
            } else {
                count = 0
            }
            while (true) {
                val next = count + 1
                result[count] = value.toByte()
                if (next == size) {
                    // Each byte maps to the char with the same low eight bits.
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = table[pos]
                pos++
                count = next
                value += -delta
            }
        }

        internal fun initCipher() {
            cipherOffset = 582533028
            cipherSeed = -1507374900
            cipherBytes = byteArrayOf()
            cipherBase = 569027162
        }

        internal var customActionState = 0
        internal var itemReceiverState = 0

        private var cipherBase = 0
        private var cipherBytes: ByteArray? = null
        private var cipherShorts: ShortArray? = null
        private var cipherSeed = 0
        private var cipherOffset = 0
        private var decodeCounterA = 0
        private var decodeCounterB = 0

        @JvmField
        val methodNameBytes = byteArrayOf()
    }

}
