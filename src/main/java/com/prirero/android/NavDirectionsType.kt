package com.prirero.android

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.IdRes
import com.honda.hondaevents.R
import com.prirero.android.fragments.BlankFragment
import com.prirero.android.fragments.BlocksListNavFragment
import com.prirero.android.fragments.BlocksNavFragment
import com.prirero.android.fragments.CarouselNavFragment
import com.prirero.android.fragments.DocumentNavFragment
import com.prirero.android.fragments.EnumNavFragment
import com.prirero.android.fragments.ListNavFragment
import com.prirero.android.fragments.LoadingFragment
import com.prirero.android.fragments.MediaNavFragment
import com.prirero.android.fragments.ScanNavFragment
import com.prirero.android.fragments.SessionsNavFragment
import com.prirero.android.fragments.WebViewNavFragment
import com.prirero.android.fragments.agenda.AgendaNavFragment
import com.prirero.android.fragments.conversation.ConversationNavFragment
import com.prirero.android.fragments.conversation.NewMessageNavFragment
import com.prirero.android.homefeed.HomeFeedComposeFragment
import com.prirero.android.modules.meeting.NewMeetingNavUi
import com.prirero.android.modules.qrscanner.ScannerNavFragment
import com.prirero.android.notes.NoteNavUi
import com.prirero.android.offline.OfflineHomeFragment
import shared.ClassResolver
import shared.DecodeState
import common.FeatureFlags

enum class NavDirectionsType(
    val navString: String,
    @IdRes val fragmentDestination: Int,
    val fragmentClass: Class<*>
) {

    EnumNav("enum_nav", R.id.to_fragment_enum, EnumNavFragment::class.java),
    BlocksNav("blocks_nav", R.id.to_fragment_blocks, BlocksNavFragment::class.java),
    BetterBlocksNav("blocks_list_nav", R.id.to_fragment_blocks_list, BlocksListNavFragment::class.java),
    ComposeBlocksNav("blocks_list_nav", R.id.to_fragment_compose_blocks, HomeFeedComposeFragment::class.java),
    ConversationNav("conversation_nav", R.id.to_fragment_conversation, ConversationNavFragment::class.java),
    CarouselNav("carousel_nav", R.id.to_fragment_carousel, CarouselNavFragment::class.java),
    ListNav("list_nav", R.id.to_fragment_list_nav, ListNavFragment::class.java),
    NoteNav("note_nav", R.id.to_fragment_note, NoteNavUi::class.java),
    NewMessageNav("newmessage_nav", R.id.to_fragment_new_message, NewMessageNavFragment::class.java),
    NewMeetingNav("newmeeting_nav", R.id.to_fragment_new_meeting, NewMeetingNavUi::class.java),
    ScanNav("scan_nav", R.id.to_fragment_scan, ScanNavFragment::class.java),
    ScannerNav("scanner_nav", R.id.to_fragment_scanner, ScannerNavFragment::class.java),
    SessionsNav("sessionslist_nav", R.id.to_fragment_sessions, SessionsNavFragment::class.java),
    AgendaNav("agenda_nav", R.id.to_fragment_agenda, AgendaNavFragment::class.java),
    WebViewNav("", R.id.to_fragment_webView, WebViewNavFragment::class.java),
    DocumentNav("document_nav", R.id.to_fragment_document, DocumentNavFragment::class.java),
    MediaNav("media_nav", R.id.to_fragment_media, MediaNavFragment::class.java),
    LoadingNav("downloading_nav", R.id.to_fragment_loading, LoadingFragment::class.java),
    OfflineHome("offline_home", R.id.to_fragment_offline_home, OfflineHomeFragment::class.java),
    UNKNOWN("", R.id.to_fragment_blank, BlankFragment::class.java);

    @JvmField
    val fragmentName: String = fragmentClass.name

    companion object {

        @JvmField
        val decodeTable = byteArrayOf()
        const val modulus = 128
        private var seqA = 0
        private var seqB = 1
        private var cursor = 0
        private var step = 1
        private var encodedChars: CharArray? = charArrayOf()
        private var keyChar = '\u693a'

        /**
         * Returns the type whose nav string is [navString], or [UNKNOWN]. For the view names in the
         * encoded list, [ComposeBlocksNav] is returned instead when the feature flags enable it.
         */
        @JvmStatic
        fun fromNavString(name: String, navString: String): NavDirectionsType {
            step = (cursor + 65) % modulus
            for (type in values()) {
                val round = cursor + 21
                step = round % modulus
                if (round % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                if (type.navString != navString) {
                    continue
                }
                val list = listOf(
                    decodeChars(
                        charArrayOf(),
                        KeyEvent.getModifierMetaStateMask().toByte() + 14,
                        (View.combineMeasuredStates(0, 0) + 120).toByte()
                    ).intern(),
                    decodeChars(
                        charArrayOf(),
                        8 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 86).toByte()
                    ).intern(),
                    decodeChars(
                        charArrayOf(),
                        TextUtils.getCapsMode("", 0, 0) + 8,
                        (CdmaCellLocation.convertQuartSecToDecDegrees(0).let {
                            if (it > 0.0) 1 else if (it == 0.0) 0 else -1
                        } + 87).toByte()
                    ).intern()
                )

                if (name in list &&
                    FeatureFlags.isComposeHomeFeedEnabled()) {
                    step = (cursor + 79) % modulus
                    return ComposeBlocksNav
                }
                return type
            }
            val round = cursor + 117
            step = round % modulus
            if (round % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return UNKNOWN
        }

        private fun decodeChars(encoded: CharArray, length: Int, key: Byte): String {
            val data = DecodeState()
            var table = encodedChars
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val c = table[i]
                    mapped[i] = try {
                        val helper = ClassResolver.resolve(
                            Color.argb(0, 0, 0, 0) + 853,
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            TextUtils.indexOf("", '0') + 4
                        ) as Class<*>
                        helper.getMethod(methodName(1, 0, 0), Int::class.javaPrimitiveType)
                            .invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            val mult = try {
                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                val helper = ClassResolver.resolve(
                    852 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                    TextUtils.getCapsMode("", 0, 0).toChar(),
                    3 - ExpandableListView.getPackedPositionGroup(0L)
                ) as Class<*>
                helper.getMethod(methodName(1, 0, 0), Int::class.javaPrimitiveType)
                    .invoke(null, keyChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }.code
            val buf = CharArray(length)
            var end = length
            if (length % 2 != 0) {
                end = length - 1
                buf[end] = (encoded[end].code - key).toChar()
            }

            if (end > 1) {
                data.pos = 0
                while (data.pos < end) {
                    data.ch1 = encoded[data.pos]
                    data.ch2 = encoded[data.pos + 1]
                    if (data.ch1 == data.ch2) {
                        val round = seqA + 47
                        seqB = round % modulus
                        if (round % 2 == 0) {
                            buf[data.pos] = (data.ch1.code shl key.toInt()).toChar()
                            buf[data.pos + 0] = (data.ch2.code / key).toChar()
                        } else try {
                            buf[data.pos] = (data.ch1.code - key).toChar()
                            buf[data.pos + 1] = (data.ch2.code - key).toChar()
                        } catch (e: Exception) {
                            throw e
                        }
                    } else {
                        data.r1 = data.ch1.code / mult
                        data.c1 = data.ch1.code % mult
                        data.r2 = data.ch2.code / mult
                        val column = try {
                            val helper = ClassResolver.resolve(
                                856 - Color.alpha(0),
                                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                AndroidCharacter.getMirror('0').code - 15
                            ) as Class<*>
                            helper.getMethod(
                                methodName(5, 0, 0),
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                            ).invoke(null, data, data, mult, data) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (column == data.c2) {
                            try {
                                val helper = ClassResolver.resolve(
                                    895 - TextUtils.getOffsetBefore("", 0),
                                    (32526 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                    3 - TextUtils.indexOf("", "")
                                ) as Class<*>
                                helper.getMethod(
                                    methodName(0, 0, 0),
                                    Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                ).invoke(null, data, data, mult, mult)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            data.r2 = (data.r2 + mult - 1) % mult
                            val s1 = data.r1 * mult + data.c1
                            val s2 = data.r2 * mult + data.c2
                            buf[data.pos] = table!![s1]
                            buf[data.pos + 1] = table!![s2]
                            seqB = (seqA + 55) % modulus
                        } else if (data.r1 == data.r2) {
                            seqA = (seqB + 105) % modulus
                            data.c1 = (data.c1 + mult - 1) % mult
                            data.c2 = (data.c2 + mult - 1) % mult
                            val s1 = data.r1 * mult + data.c1
                            val s2 = data.r2 * mult + data.c2
                            buf[data.pos] = table!![s1]
                            buf[data.pos + 1] = table!![s2]
                        } else {
                            val s1 = data.r1 * mult + data.c2
                            val s2 = data.r2 * mult + data.c1
                            buf[data.pos] = table!![s1]
                            buf[data.pos + 1] = table!![s2]
                        }
                    }
                    data.pos += 2
                }
            }
            for (idx in 0 until length) {
                buf[idx] = (buf[idx].code xor 0x359a).toChar()
            }
            val result = String(buf)
            val round = seqA + 47
            seqB = round % modulus
            if (round % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        private fun methodName(start: Byte, offset: Byte, index: Short): String {
            val size = 1 - offset * 3
            var value = 102 - start
            var pos = 4 - index * 4
            val table: ByteArray? = decodeTable
            val out = ByteArray(size)
            val last = size - 1
            var i = 0
            if (table == null) {
                value -= last
                pos++
            }
            while (true) {
                out[i] = value.toByte()
                if (i == last) {
                    // Latin-1 turns every byte into the char of the same unsigned value
                    return String(out, Charsets.ISO_8859_1)
                }
                value -= table!![pos]
                i++
                pos++
            }
        }
    }
}
