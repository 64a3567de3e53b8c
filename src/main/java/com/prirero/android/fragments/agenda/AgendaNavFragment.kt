package com.prirero.android.fragments.agenda

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.InputType
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.ObjectWriter
import com.honda.hondaevents.R
import com.prirero.android.adapters.AgendaViewPagerAdapter
import com.prirero.android.appreload.BaseAppReloadReceiver
import com.prirero.android.fragments.NavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.Themer
import com.prirero.android.models.agenda.CalendarInfo
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.models.navdoc.AgendaNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.analytics.events.AgendaFiltersOpenEvent
import com.prirero.android.utils.analytics.events.AgendaSearchEvent
import com.prirero.android.utils.analytics.events.Event
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.App
import app.AppDependencies
import app.DayPickerView as DatesLineView
import app.ImageLoader
import common.Logger
import common.NetworkInfo
import common.TranslationHelper
import o.AnalyticsTracker
import o.NoOpGesturesTracker as AgendaNavView
import shared.DecoderState
import o.DelayedUpdateHandler as DefaultAppReloadReceiver
import shared.IntegrityMismatch
import shared.RuntimeClasses
import androidx.compose.ui.platform.ViewCompositionStrategy
import android.view.MenuItem

@Suppress("SpellCheckingInspection")
class AgendaNavFragment : NavFragment<AgendaNavDoc, AgendaNavView>(),
    DatesLineView.OnDayPickedListener,
    AgendaProvider {

    private var searchItem: MenuItem? = null
    private var searchView: SearchView? = null
    private var searchText: String? = null
    private var filtersMenuItem: MenuItem? = null
    var filterCategories: ArrayList<FilterCategory>? = null

    var dayCalendarIndices: ArrayList<Int> = ArrayList()
    var dayLastNarrowingTimestamp: Long = 0

    private var calendarInfo: CalendarInfo? = null

    private var numberOfSelectedFilters = 0

    private var screenOrientation = 0

    private lateinit var pagerOffset: IntArray

    private var pagerAdapter: AgendaViewPagerAdapter? = null

    private val chipClickListener = View.OnClickListener { showFiltersFragment() }

    private var isInOfflineMode = !NetworkInfo.isConnected()

    companion object {
        const val KEY_SEARCH = "search"
        const val KEY_PAGINATION = "page"
        const val KEY_FILTERS = "filters"
        const val RELOAD_ON_UPDATE = "rows:update"
        const val RELOAD_ON_RELOAD_SLOT = "agenda:reload-slot"
        const val AGENDA_QUERY_UPDATE = "queryUpdated"
        const val AGENDA_DAY_UPDATE = "rowsUpdated"
        const val AGENDA_SLOT_RELOAD = "slotUpdated"
        const val WITH_PAGER_TAG = "with_pager"
        const val IS_IN_OFFLINE_MODE = "offline"

        private const val DECODER_MASK = -0x1c080e90de1555a5L

        private var charTableBytes: ByteArray? = null
        private var charTableOffset = 0
        private var charTableShorts: ShortArray? = null
        private var lengthKey = 0
        private var charKey = 0

        @JvmField
        val lookupTable = byteArrayOf()

        @JvmField
        val lookupSeed = 171

        @JvmField
        val nameTable = byteArrayOf()

        @JvmField
        val nameSeed = 76

        private var classNameTable = byteArrayOf()

        @JvmField
        val classNameSeed = 6

        init {
            initDecoderKeys()
        }

        internal fun initDecoderKeys() {
            charTableOffset = 1253063316
            charKey = 1857059339
            charTableBytes = byteArrayOf()
            lengthKey = 569027175
        }

        // Decodes an obfuscated string from the character tables into out[0].
        private fun decodeChars(i: Int, i1: Int, i2: Int, s: Short, b: Byte, out: Array<Any?>) {
            val state = DecoderState()
            val builder = StringBuilder()
            var length = i2 + (lengthKey.toLong() xor DECODER_MASK).toInt()
            val lengthFromTable = if (length == -1) 1 else 0
            if (lengthFromTable != 0) {
                var bytes = charTableBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (k in bytes.indices) {
                        decoded[k] = (bytes[k].toLong() xor DECODER_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                val tableIndex = i + (charTableOffset.toLong() xor DECODER_MASK).toInt()
                val lengthOffset = (lengthKey.toLong() xor DECODER_MASK).toInt()
                length = if (bytes != null) {
                    ((charTableBytes!![tableIndex].toLong() xor DECODER_MASK).toInt().toByte() + lengthOffset).toByte().toInt()
                } else {
                    ((charTableShorts!![tableIndex].toLong() xor DECODER_MASK).toInt().toShort() + lengthOffset).toShort().toInt()
                }
            }
            if (length > 0) {
                state.index = i + length - 2 + (charTableOffset.toLong() xor DECODER_MASK).toInt() + lengthFromTable
                state.current = (i1 + (charKey.toLong() xor DECODER_MASK).toInt()).toChar()
                builder.append(state.current)
                state.previous = state.current
                var bytes = charTableBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (k in bytes.indices) {
                        decoded[k] = (bytes[k].toLong() xor DECODER_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = if (bytes != null) 1 else 0
                state.step = 1
                while (state.step < length) {
                    if (useBytes != 0) {
                        val next = (charTableBytes!![state.index--].toLong() xor DECODER_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((next + s).toByte().toInt() xor b.toInt())).toChar()
                    } else {
                        val next = (charTableShorts!![state.index--].toLong() xor DECODER_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((next + s).toShort().toInt() xor b.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.step++
                }
            }
            out[0] = builder.toString()
        }

        // Decodes an obfuscated member name from nameTable.
        private fun decodeName(s: Short, i: Int, s1: Short): String {
            var delta = s + 4
            val length = s1 + 4
            val table: ByteArray? = nameTable
            var value = i + 65
            val bytes = ByteArray(length)
            val last = length - 1
            var written: Int
            var position: Int
            if (table == null) {
                written = 0
                position = delta
            } else {
                bytes[0] = value.toByte()
                written = 1
                if (0 == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position = delta
                delta = table[delta].toInt()
            }
            while (true) {
                position++
                val current = written
                value = value + -delta + 2
                bytes[current] = value.toByte()
                written = current + 1
                if (current == last) {
                    break
                }
                delta = table!![position].toInt()
            }
            return String(bytes, Charsets.ISO_8859_1)
        }

        // Decodes an obfuscated lookup name from lookupTable.
        private fun decodeLookupName(b: Byte, i: Int, b1: Byte): String {
            var index = 52 - b * 49
            val table: ByteArray? = lookupTable
            val length = b1 * 30 + 20
            var value = i * 26 + 73
            val bytes = ByteArray(length)
            var written: Int
            if (table == null) {
                value = value + -length - 2
                written = 0
            } else {
                written = 0
            }
            while (true) {
                index++
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = value + -table!![index] - 2
                written = next
            }
        }

        // Decodes an obfuscated class or method name from classNameTable into out[0].
        private fun decodeClassName(b: Byte, s: Short, b1: Byte, out: Array<Any?>) {
            var value = b + 97
            val length = 23 - s * 7
            var index = 40 - b1
            val table: ByteArray? = classNameTable
            val bytes = ByteArray(length)
            val last = length - 1
            var written: Int
            if (table == null) {
                value = last + index - 4
                written = 0
            } else {
                written = 0
            }
            while (true) {
                index++
                bytes[written] = value.toByte()
                if (written == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                written++
                value = value + table!![index] - 4
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runtime integrity checks; a detected mismatch deliberately crashes the app.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val clockClassOut = arrayOfNulls<Any>(1)
        decodeChars(
            -1801097423 - TextUtils.indexOf("", "", 0),
            KeyEvent.keyCodeFromString("") - 1331351535,
            -61 - TextUtils.indexOf("", ""),
            (-60 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1)).toShort(),
            Color.argb(0, 0, 0, 0).toByte(),
            clockClassOut
        )
        val clockClassName = clockClassOut[0] as String
        val clockMethodOut = arrayOfNulls<Any>(1)
        decodeChars(
            -1801097401 - KeyEvent.getDeadChar(0, 0),
            -1331351532 - ImageFormat.getBitsPerPixel(0),
            TextUtils.getCapsMode("", 0, 0) - 61,
            (-112 - TextUtils.lastIndexOf("", '0')).toShort(),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte(),
            clockMethodOut
        )
        val clockMethodName = clockMethodOut[0] as String

        val stampKeyA = 30.toByte()
        val stampKeyB = (stampKeyA.toInt() and 0x28).toByte()
        val refreshA = try {
            val holder = RuntimeClasses.lookup(
                65 - Color.argb(0, 0, 0, 0),
                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                2 - ExpandableListView.getPackedPositionChild(0L)
            ) as Class<*>
            val stamp = holder.getField(decodeName(stampKeyA.toShort(), stampKeyB.toInt(), nameTable[108].toShort())).getLong(null)
            stamp == -1L || stamp + 1983L < (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val checkA: Array<Any?>
        if (!refreshA) {
            val holder = RuntimeClasses.lookup(
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 65,
                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                Color.blue(0) + 3
            ) as Class<*>
            val key = (-nameTable[62]).toByte()
            checkA = holder.getField(decodeName(key.toShort(), (key + 5).toByte().toInt(), (-nameTable[6]).toByte().toShort()))
                .get(null) as Array<Any?>
        } else {
            val instance = try {
                val instanceClass = RuntimeClasses.lookup(
                    TextUtils.indexOf("", "", 0, 0) + 103,
                    (MotionEvent.axisFromString("") + 36072).toChar(),
                    16 - TextUtils.getOffsetAfter("", 0)
                ) as Class<*>
                instanceClass.getDeclaredConstructor().newInstance()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val value = try {
                val holder = RuntimeClasses.lookup(
                    64 - TextUtils.indexOf("", '0', 0),
                    ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                    View.resolveSizeAndState(0, 0, 0) + 3
                ) as Class<*>
                val key = (-nameTable[62]).toByte()
                val parameterClass = RuntimeClasses.lookup(
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 68,
                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 20522).toChar(),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 9
                ) as Class<*>
                holder.getMethod(decodeName(key.toShort(), (key + 5).toByte().toInt(), (-nameTable[6]).toByte().toShort()), parameterClass)
                    .invoke(null, instance) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            checkA = arrayOf(IntArray(1), IntArray(1))
            (checkA[0] as IntArray)[0] = 0
            (checkA[1] as IntArray)[0] = value
            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val cacheHolder = RuntimeClasses.lookup(
                ExpandableListView.getPackedPositionType(0L) + 65,
                (Process.myPid() shr 22).toChar(),
                (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 3
            ) as Class<*>
            val key = (-nameTable[62]).toByte()
            cacheHolder.getField(decodeName(key.toShort(), (key + 5).toByte().toInt(), (-nameTable[6]).toByte().toShort()))
                .set(null, checkA)
            val now = try {
                Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val quartSec1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val stampHolder = RuntimeClasses.lookup(
                TextUtils.lastIndexOf("", '0') + 66,
                (if (quartSec1 > 0.0) 1 else if (quartSec1 == 0.0) 0 else -1).toChar(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3
            ) as Class<*>
            stampHolder.getField(decodeName(stampKeyA.toShort(), stampKeyB.toInt(), nameTable[108].toShort())).set(null, now)
        }
        val computedA = (checkA[1] as IntArray)[0]
        val storedA = (checkA[0] as IntArray)[0]
        if (storedA != computedA) {
            IntegrityMismatch(storedA, computedA, 4096)
            Toast.makeText(null, storedA + (null as Int?)!!, 1).show()
        }

        val refreshB = try {
            val cpuTime = Process.getElapsedCpuTime()
            val holder = RuntimeClasses.lookup(
                (ViewConfiguration.getLongPressTimeout() shr 16) + 77,
                ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toChar(),
                8 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            ) as Class<*>
            val stamp = holder.getField(decodeName(nameTable[9].toShort(), (-nameTable[62]).toByte().toInt(), nameTable[9].toShort()))
                .getLong(null)
            stamp == -1L || stamp + 1870L < (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val checkB: Array<Any?>? = if (!refreshB) {
            val holder = RuntimeClasses.lookup(
                Color.rgb(0, 0, 0) + 16777293,
                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                Color.alpha(0) + 8
            ) as Class<*>
            holder.getField(decodeName(nameTable[17].toShort(), nameTable[11].toInt(), (-nameTable[34]).toByte().toShort()))
                .get(null) as Array<Any?>
        } else {
            val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val appClassOut = arrayOfNulls<Any>(1)
            decodeChars(
                TextUtils.getCapsMode("", 0, 0) - 1801097386,
                -1331351535 - ExpandableListView.getPackedPositionType(0L),
                (ViewConfiguration.getLongPressTimeout() shr 16) - 61,
                (57 - Color.green(0)).toShort(),
                ((if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1) + 1).toByte(),
                appClassOut
            )
            val appClass = Class.forName(appClassOut[0] as String)
            val appMethodOut = arrayOfNulls<Any>(1)
            decodeChars(
                View.getDefaultSize(0, 0) - 1801097360,
                TextUtils.lastIndexOf("", '0') - 1331351532,
                -61 - (Process.myTid() shr 22),
                (-18 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toShort(),
                TextUtils.getTrimmedLength("").toByte(),
                appMethodOut
            )
            var context = appClass.getMethod(appMethodOut[0] as String).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context == null) {
                null
            } else {
                val hash = try {
                    val classOut = arrayOfNulls<Any>(1)
                    decodeClassName(classNameTable[32], classNameTable[7].toShort(), classNameTable[25], classOut)
                    val hashClass = Class.forName(classOut[0] as String)
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeClassName((classNameSeed + 2).toByte(), classNameTable[7].toShort(), classNameTable[31], methodOut)
                    hashClass.getMethod(methodOut[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val result = try {
                    val holder = RuntimeClasses.lookup(
                        76 - TextUtils.lastIndexOf("", '0', 0),
                        Color.alpha(0).toChar(),
                        TextUtils.getTrimmedLength("") + 8
                    ) as Class<*>
                    holder.getMethod(
                        decodeName(nameTable[9].toShort(), (-nameTable[62]).toByte().toInt(), nameTable[9].toShort()),
                        Context::class.java,
                        Integer.TYPE
                    ).invoke(null, context, hash) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val cacheHolder = RuntimeClasses.lookup(
                    TextUtils.getCapsMode("", 0, 0) + 77,
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 8
                ) as Class<*>
                cacheHolder.getField(decodeName(nameTable[17].toShort(), nameTable[11].toInt(), (-nameTable[34]).toByte().toShort()))
                    .set(null, result)
                val now = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val minVolume = AudioTrack.getMinVolume()
                val friction = ViewConfiguration.getScrollFriction()
                val stampHolder = RuntimeClasses.lookup(
                    77 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                    (1 - (if (friction > 0f) 1 else if (friction == 0f) 0 else -1)).toChar(),
                    8 - Gravity.getAbsoluteGravity(0, 0)
                ) as Class<*>
                stampHolder.getField(decodeName(nameTable[9].toShort(), (-nameTable[62]).toByte().toInt(), nameTable[9].toShort()))
                    .set(null, now)
                result
            }
        }
        if (checkB != null) {
            val computedB = (checkB[1] as IntArray)[0]
            val storedB = (checkB[0] as IntArray)[0]
            if (storedB != computedB) {
                IntegrityMismatch(storedB, computedB, 512)
                Toast.makeText(null, storedB + (null as Int?)!!, 1).show()
            }
        }

        val refreshC = try {
            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
            val holder = RuntimeClasses.lookup(
                (if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1) + 76,
                View.combineMeasuredStates(0, 0).toChar(),
                8 - KeyEvent.keyCodeFromString("")
            ) as Class<*>
            val key = (-nameTable[62]).toByte()
            val stamp = holder.getField(decodeName(key.toShort(), (key + 5).toByte().toInt(), (-nameTable[6]).toByte().toShort()))
                .getLong(null)
            stamp == -1L || stamp + 1987L < (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val checkC: Array<Any?>? = if (!refreshC) {
            val threadTime = SystemClock.currentThreadTimeMillis()
            val holder = RuntimeClasses.lookup(
                76 - ImageFormat.getBitsPerPixel(0),
                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                9 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
            ) as Class<*>
            val key = (nameTable[3] + 1).toByte()
            val key2 = nameTable[9]
            holder.getField(decodeName(key.toShort(), key2.toInt(), (key2.toInt() or 0x1b).toByte().toShort()))
                .get(null) as Array<Any?>
        } else {
            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val appClassOut = arrayOfNulls<Any>(1)
            decodeChars(
                -1801097387 - KeyEvent.getModifierMetaStateMask().toByte(),
                -1331351536 - MotionEvent.axisFromString(""),
                (KeyEvent.getMaxKeyCode() shr 16) - 61,
                ((if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 56).toShort(),
                ((Process.getThreadPriority(0) + 20) shr 6).toByte(),
                appClassOut
            )
            val appClass = Class.forName(appClassOut[0] as String)
            val appMethodOut = arrayOfNulls<Any>(1)
            decodeChars(
                -1801097360 - (ViewConfiguration.getTouchSlop() shr 8),
                -1331351533 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                -62 - Process.getGidForName(""),
                (-18 - ((Process.getThreadPriority(0) + 20) shr 6)).toShort(),
                ExpandableListView.getPackedPositionType(0L).toByte(),
                appMethodOut
            )
            var context = appClass.getMethod(appMethodOut[0] as String).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context == null) {
                null
            } else {
                val hash = try {
                    val classOut = arrayOfNulls<Any>(1)
                    decodeClassName(classNameTable[32], classNameTable[7].toShort(), classNameTable[25], classOut)
                    val hashClass = Class.forName(classOut[0] as String)
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeClassName((classNameSeed + 2).toByte(), classNameTable[7].toShort(), classNameTable[31], methodOut)
                    hashClass.getMethod(methodOut[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val result = try {
                    val holder = RuntimeClasses.lookup(
                        77 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        Color.red(0).toChar(),
                        8 - (KeyEvent.getMaxKeyCode() shr 16)
                    ) as Class<*>
                    val key = (nameTable[3] + 1).toByte()
                    val key2 = nameTable[9]
                    holder.getMethod(
                        decodeName(key.toShort(), key2.toInt(), (key2.toInt() or 0x1b).toByte().toShort()),
                        Context::class.java,
                        Integer.TYPE
                    ).invoke(null, context, hash) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val cacheHolder = RuntimeClasses.lookup(
                    Color.alpha(0) + 77,
                    ExpandableListView.getPackedPositionType(0L).toChar(),
                    8 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                ) as Class<*>
                val cacheKey = (nameTable[3] + 1).toByte()
                val cacheKey2 = nameTable[9]
                cacheHolder.getField(decodeName(cacheKey.toShort(), cacheKey2.toInt(), (cacheKey2.toInt() or 0x1b).toByte().toShort()))
                    .set(null, result)
                val now = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val actionTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout()
                val stampHolder = RuntimeClasses.lookup(
                    78 - (if (actionTimeout1 < 0L) -1 else if (actionTimeout1 == 0L) 0 else 1),
                    (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                    Drawable.resolveOpacity(0, 0) + 8
                ) as Class<*>
                val stampKey = (-nameTable[62]).toByte()
                stampHolder.getField(decodeName(stampKey.toShort(), (stampKey + 5).toByte().toInt(), (-nameTable[6]).toByte().toShort()))
                    .set(null, now)
                result
            }
        }
        if (checkC != null) {
            val computedC = (checkC[1] as IntArray)[0]
            val storedC = (checkC[0] as IntArray)[0]
            if (storedC != computedC) {
                IntegrityMismatch(storedC, computedC, 4)
                Toast.makeText(null, storedC + (null as Int?)!!, 1).show()
            }
        }

        val refreshD = try {
            val holder = RuntimeClasses.lookup(
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 77,
                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 8
            ) as Class<*>
            val stamp = holder.getField(decodeName(stampKeyA.toShort(), stampKeyB.toInt(), nameTable[108].toShort())).getLong(null)
            stamp == -1L || stamp + 1973L < (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val checkD: Array<Any?>
        if (!refreshD) {
            val threadTime = SystemClock.currentThreadTimeMillis()
            val holder = RuntimeClasses.lookup(
                KeyEvent.getDeadChar(0, 0) + 77,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                9 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
            ) as Class<*>
            checkD = holder.getField(decodeName(83, nameTable[9].toInt(), (-nameTable[106]).toByte().toShort()))
                .get(null) as Array<Any?>
        } else {
            val hash = try {
                val classOut = arrayOfNulls<Any>(1)
                decodeClassName(classNameTable[32], classNameTable[7].toShort(), classNameTable[25], classOut)
                val hashClass = Class.forName(classOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeClassName((classNameSeed + 2).toByte(), classNameTable[7].toShort(), classNameTable[31], methodOut)
                hashClass.getMethod(methodOut[0] as String, Any::class.java).invoke(null, this) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            checkD = try {
                val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val holder = RuntimeClasses.lookup(
                    77 - TextUtils.indexOf("", "", 0),
                    Color.red(0).toChar(),
                    9 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)
                ) as Class<*>
                val key = (nameTable[3] + 1).toByte()
                val key2 = nameTable[9]
                holder.getMethod(decodeName(key.toShort(), key2.toInt(), (key2.toInt() or 0x1b).toByte().toShort()), Integer.TYPE)
                    .invoke(null, hash) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val cacheHolder = RuntimeClasses.lookup(
                78 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1),
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                8 - ExpandableListView.getPackedPositionGroup(0L)
            ) as Class<*>
            cacheHolder.getField(decodeName(83, nameTable[9].toInt(), (-nameTable[106]).toByte().toShort())).set(null, checkD)
            val now = try {
                Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val stampHolder = RuntimeClasses.lookup(
                TextUtils.indexOf("", '0', 0) + 78,
                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 8
            ) as Class<*>
            stampHolder.getField(decodeName(stampKeyA.toShort(), stampKeyB.toInt(), nameTable[108].toShort())).set(null, now)
        }
        val computedD = (checkD[1] as IntArray)[0]
        val storedD = (checkD[0] as IntArray)[0]
        if (storedD != computedD) {
            ArrayList<Any?>().add(checkD[2] as String)
            val crash = IntArray(storedD)
            val lastIndex = storedD - 1
            crash[lastIndex] = 1
            Toast.makeText(null, crash[storedD * lastIndex % 2 - 1], 1).show()
        }

        val refreshE = try {
            val holder = RuntimeClasses.lookup(
                85 - ((Process.getThreadPriority(0) + 20) shr 6),
                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 18
            ) as Class<*>
            val stamp = holder.getField(decodeName(stampKeyA.toShort(), stampKeyB.toInt(), nameTable[108].toShort())).getLong(null)
            stamp == -1L || stamp + 2015L < (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val checkE: Array<Any?>? = if (!refreshE) {
            val holder = RuntimeClasses.lookup(
                85 - Gravity.getAbsoluteGravity(0, 0),
                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                18 - (ViewConfiguration.getTouchSlop() shr 8)
            ) as Class<*>
            val key = (-nameTable[62]).toByte()
            holder.getField(decodeName(key.toShort(), (key + 5).toByte().toInt(), (-nameTable[6]).toByte().toShort()))
                .get(null) as Array<Any?>
        } else {
            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val appClassOut = arrayOfNulls<Any>(1)
            decodeChars(
                (ViewConfiguration.getTapTimeout() shr 16) - 1801097386,
                -1331351535 - (ViewConfiguration.getLongPressTimeout() shr 16),
                KeyEvent.normalizeMetaState(0) - 61,
                ((if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 57).toShort(),
                View.combineMeasuredStates(0, 0).toByte(),
                appClassOut
            )
            val appClass = Class.forName(appClassOut[0] as String)
            val friction = ViewConfiguration.getScrollFriction()
            val appMethodOut = arrayOfNulls<Any>(1)
            decodeChars(
                -1801097360 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                -1331351533 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                -60 - (if (friction > 0f) 1 else if (friction == 0f) 0 else -1),
                (TextUtils.getOffsetBefore("", 0) - 18).toShort(),
                (TextUtils.indexOf("", '0') + 1).toByte(),
                appMethodOut
            )
            var context = appClass.getMethod(appMethodOut[0] as String).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context == null) {
                null
            } else {
                val hash = try {
                    val classOut = arrayOfNulls<Any>(1)
                    decodeClassName(classNameTable[32], classNameTable[7].toShort(), classNameTable[25], classOut)
                    val hashClass = Class.forName(classOut[0] as String)
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeClassName((classNameSeed + 2).toByte(), classNameTable[7].toShort(), classNameTable[31], methodOut)
                    hashClass.getMethod(methodOut[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val result = try {
                    val classKey = lookupTable[9]
                    val targetClass = Class.forName(decodeLookupName(classKey, classKey.toInt(), classKey))
                    val methodKey = lookupTable[5]
                    val methodName = decodeLookupName(methodKey, methodKey.toInt(), methodKey)
                    val parameterKey = classNameTable[25]
                    val parameterOut = arrayOfNulls<Any>(1)
                    decodeClassName(parameterKey, parameterKey.toShort(), (parameterKey.toInt() or 0x25).toByte(), parameterOut)
                    targetClass.getMethod(methodName, Class.forName(parameterOut[0] as String), Integer.TYPE, Integer.TYPE)
                        .invoke(null, context, hash, 4) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val complex = TypedValue.complexToFloat(0)
                val cacheHolder = RuntimeClasses.lookup(
                    86 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1),
                    (if (complex > 0f) 1 else if (complex == 0f) 0 else -1).toChar(),
                    TextUtils.indexOf("", '0') + 19
                ) as Class<*>
                val cacheKey = (-nameTable[62]).toByte()
                cacheHolder.getField(decodeName(cacheKey.toShort(), (cacheKey + 5).toByte().toInt(), (-nameTable[6]).toByte().toShort()))
                    .set(null, result)
                val now = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampHolder = RuntimeClasses.lookup(
                    AndroidCharacter.getMirror('0').code + 37,
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 18
                ) as Class<*>
                stampHolder.getField(decodeName(stampKeyA.toShort(), stampKeyB.toInt(), nameTable[108].toShort())).set(null, now)
                result
            }
        }
        if (checkE != null) {
            val computedE = (checkE[1] as IntArray)[0]
            val storedE = (checkE[0] as IntArray)[0]
            if (storedE != computedE) {
                val list = ArrayList<Any?>()
                val first = try {
                    val minVolume = AudioTrack.getMinVolume()
                    val complex = TypedValue.complexToFloat(0)
                    val holder = RuntimeClasses.lookup(
                        1227 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                        (if (complex > 0f) 1 else if (complex == 0f) 0 else -1).toChar(),
                        Color.blue(0) + 48
                    ) as Class<*>
                    holder.getMethod("write", Array<Any>::class.java).invoke(null, checkE)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                list.add(first)
                val second = try {
                    val holder = RuntimeClasses.lookup(
                        MotionEvent.axisFromString("") + 1228,
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        48 - TextUtils.getOffsetBefore("", 0)
                    ) as Class<*>
                    holder.getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java).invoke(null, checkE)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                list.add(second)
                val crash = IntArray(storedE)
                val lastIndex = storedE - 1
                crash[lastIndex] = 1
                Toast.makeText(null, crash[storedE * lastIndex % 2 - 1], 1).show()
            }
        }

        super.onCreate(savedInstanceState)
        savedInstanceState?.apply {
            isInOfflineMode = getBoolean(IS_IN_OFFLINE_MODE, false)
            searchText = getString("search_query")
            calendarInfo = savedInstanceState.getSerializable("calendar_info") as CalendarInfo?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        navView = AgendaNavView(this, navDoc, inflateFragmentView(inflater, container, R.layout.frag_agenda))
        subscribeToFilters()
        updateViews()
        toolbar?.also(Themer::applyNavigationIconTint)
        return navView?.contentView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (navDoc != null) {
            setTitle(trHelper.translate(navDoc.title))
        }
    }

    override fun onDestroyView() {
        navView?.holder?.swipeRefresh?.setOnRefreshListener(null)

        super.onDestroyView()
    }

    override fun getLastNarrowingTimestamp() = dayLastNarrowingTimestamp
    override fun getNumberOfDays() = dayCalendarIndices.size
    override fun getCalendarIndices() = dayCalendarIndices
    override fun getEmptyStateData(): AgendaNavDoc.EmptyStateData {
        val filters = filterCategories
        val searchT = searchText
        val hasFilters = (filters != null) && filters.isNotEmpty()
        val hasSearch = (searchT != null) && searchT.isNotEmpty()
        return if (hasFilters || hasSearch) navDoc.noResults else navDoc.noContent
    }

    override fun getSimpleDayInfo(position: Int): String {
        return calendarInfo?.days
            ?.takeIf { position >= 0 }
            ?.get(position)
            ?.let {
                "${it.dayOfWeek} ${it.date}"
            } ?: ""
    }

    private fun subscribeToFilters() {
        if (isInOfflineMode) return
        NavHostFragment.findNavController(this).currentBackStackEntry?.also { backStackEntry ->
            backStackEntry.savedStateHandle
                ?.getLiveData<ArrayList<FilterCategory>>("FiltersCategory")
                ?.observe(viewLifecycleOwner) { categories ->
                    filterCategories = categories
                    numberOfSelectedFilters = getNumberOfSelectedFilters()
                    narrowResults()
                    updateViews()
                }
        }

    }

    private fun updateViews() {
        if (calendarInfo != null && (filterCategories != null || isInOfflineMode) && pagerAdapter != null) {
            onCalendarInfoLoaded( false)
            initPager()
        } else {
            navView?.showLoading()

            if (calendarInfo == null) {
                loadCalendarFromDs()
            } else {
                onCalendarInfoLoaded( false)
            }
            if (filterCategories == null) {
                loadFiltersFromDs()
            } else {
                onFiltersLoaded( false)
            }
        }
        restoreSearchTextEventually()
        // Load compose items
        navView?.holder?.composeView
            ?.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    AgendaNavFragmentContent()
                }
            }

        navView?.holder?.swipeRefresh?.setOnRefreshListener {
            onReloadTriggered()
        }

        updateFilterChip()
    }

    private fun getNumberOfSelectedFilters(): Int {
        return filterCategories?.flatMap { it.options.orEmpty().filterNotNull() }
            ?.filter { it.isSelected }
            ?.size ?: 0
    }

    override fun onStart() {
        super.onStart()
        requireView().tag = WITH_PAGER_TAG
        screenOrientation = resources.configuration.orientation
    }

    /**
     * We store searchText in savedState
     * In case we have nothing - just take from navDoc
     */
    private fun restoreSearchTextEventually() {
        if (searchText.isNullOrEmpty()) {
            searchText = navDoc!!.searchTerm
        }
    }

    private fun initPager() {
        if (pagerAdapter == null) {
            pagerAdapter = AgendaViewPagerAdapter(childFragmentManager, this, isInOfflineMode)
        }
        navView?.holder?.sessionsPager?.setAdapter(pagerAdapter)

        navView?.holder?.sessionsPager?.run {
            currentItem =
                calendarInfo!!.selectedDay - pagerOffset[calendarInfo!!.selectedDay]
        }

        navView?.holder?.sessionsPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                navView
                    ?.holder
                    ?.calendarLayout
                    ?.apply {
                        val dayPosition = dayCalendarIndices[position]
                        adapter?.notifyItemChanged(selectedPosition)
                        selectedPosition = dayPosition
                        adapter?.notifyItemChanged(selectedPosition)
                        scrollToSelected()
                    }
                calendarInfo!!.selectedDay = dayCalendarIndices[position]
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        navView
            ?.holder
            ?.sessionsPager
            ?.isSaveEnabled =
            false
    }

    private fun loadCalendarFromDs() {
        navDoc?.let { doc ->
            sourceLoaderJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                loadCalendarFromDsSuspend(doc)
            }
        }
    }

    private suspend fun loadCalendarFromDsSuspend(doc: AgendaNavDoc) {
        if (isInOfflineMode) {
            try {
                AppDependencies.spanEventMapper.event?.also {
                    val agenda = ObjectMapperFactory.getMapper().convertValue<CalendarInfo>(
                        it.offlineAgenda.orEmpty().getOrDefault(
                            "agendaCalendar",
                            ""
                        ), object : TypeReference<CalendarInfo>() {}
                    )
                    calendarInfo = agenda
                    onCalendarInfoLoaded( true)
                }
            } catch (t: Throwable) {
                navView?.baseViews()?.loadingIndicator?.visibility = View.GONE
            }
            return
        }
        SourceLoader
            .forDataSource(doc.calendarDs, doc.id)
            .load<CalendarInfo>()
            .catch { navView?.baseViews()?.loadingIndicator?.visibility = View.GONE }
            .asLiveData()
            .observe(viewLifecycleOwner) { calendarInfo ->
                if (calendarInfo.days != null && calendarInfo.days.isNotEmpty()) {
                    this.calendarInfo = calendarInfo
                    onCalendarInfoLoaded( true)
                }
            }
    }

    private fun onCalendarInfoLoaded(loadedFromDs: Boolean) {
        var offset = 0
        pagerOffset = IntArray (calendarInfo!!.days.size)
        dayCalendarIndices = ArrayList()
        for (i in 0 until calendarInfo!!.days.size) {
            if (!calendarInfo!!.days[i].isEnabled) {
                offset++
            } else {
                dayCalendarIndices.add(i)
            }
            pagerOffset[i] = offset
        }

        if (offset == calendarInfo!!.days.size) {
            // no available agenda days
            navView
                ?.holder
                ?.calendarLayout
                ?.visibility = View.GONE

            navView?.also { nonNullNavView ->
                val emptyStateData = getEmptyStateData()
                val imageUrl = emptyStateData.icon
                if (imageUrl != null) {
                    val url = try {
                        if (imageUrl.contains("://") || imageUrl[0] == '/') {
                            imageUrl
                        } else {
                            StringBuilder()
                                .append(AppDependencies.spanEventMapper.event.nodeUrl)
                                .append('/')
                                .append(imageUrl)
                                .toString()
                        }
                    } catch (e: Exception) {
                        Logger.error(e)
                        return
                    }
                    nonNullNavView.holder.noDataImage.visibility = View.VISIBLE
                    ImageLoader.loadImage(url, nonNullNavView.holder.noDataImage)
                } else {
                    nonNullNavView.holder.noDataImage.visibility = View.GONE
                }
                if (emptyStateData.label == null || emptyStateData.label.isEmpty()) {
                    nonNullNavView.holder.noDataDescription.visibility = View.GONE
                } else {
                    nonNullNavView.holder.noDataDescription.visibility = View.VISIBLE
                    nonNullNavView.holder.noDataDescription.text = TranslationHelper.getInstance().translate(emptyStateData.label)
                }

            }
        } else {
            navView?.baseViews()?.loadingIndicator?.visibility = View.GONE

            navView?.holder?.apply {
                noDataImage.visibility = View.GONE
                noDataDescription.visibility = View.GONE
            }

            if (calendarInfo!!.days.size == 1) {
                navView
                    ?.holder
                    ?.calendarLayout
                    ?.visibility = View.GONE
            } else {
                navView
                    ?.holder
                    ?.calendarLayout
                    ?.visibility = View.VISIBLE
                navView
                    ?.holder
                    ?.calendarLayout
                    ?.apply {
                        setDays(calendarInfo!!.days)
                        setListener(this@AgendaNavFragment)
                    }
            }
            navView?.holder?.calendarLayout?.post {
                navView?.holder?.calendarLayout?.apply {
                    val selectedDay = calendarInfo!!.selectedDay
                    adapter?.notifyItemChanged(selectedPosition)
                    selectedPosition = selectedDay
                    adapter?.notifyItemChanged(selectedPosition)
                    scrollToSelected()
                }


            }
            if (loadedFromDs) {
                loadDaysIfReady()
            }
            }
    }

    private fun loadDaysIfReady() {
        // if we're waiting for something, let it be
        if (calendarInfo?.days == null || calendarInfo!!.days.isEmpty()) return
        if (filterCategories == null && navDoc!!.filtersDs?.isEnabled == true && !isInOfflineMode) return

        if (pagerAdapter == null) {
            initPager()
        } else {
            pagerAdapter!!.onNavReady()
        }
    }

    private fun loadFiltersFromDs(callback: (() -> Unit)? = null) {
        viewLifecycleOwner.lifecycleScope.launch {
            loadFiltersSuspend(callback)
        }
    }

    private suspend fun loadFiltersSuspend(callback: (() -> Unit)?) {
        val filters = SourceLoader
            .forDataSource((navDoc as AgendaNavDoc).filtersDs ?: return, (navDoc as AgendaNavDoc).id)
            .load<List<FilterCategory>>(firstLoad = true)
            .catch { }
            .firstOrNull()
        if (filters != null) {
            filterCategories = ArrayList(filters)
            onFiltersLoaded( true, callback)
        }
    }

    private fun onFiltersLoaded(doLoadDays: Boolean, callback: (() -> Unit)? = null) {
        if (doLoadDays) {
            loadDaysIfReady()
        }
        callback?.invoke()
    }

    /**
     * This gets called on search queries as well as filtering
     */
    private fun narrowResults() {
        if (pagerAdapter == null) {
            return
        }
        dayLastNarrowingTimestamp = System.currentTimeMillis()
        LocalBroadcastManager.getInstance(App.appContext()).sendBroadcast(Intent(AGENDA_QUERY_UPDATE))
    }

    private fun updateFilterChip() {
        navView?.run {
            val selectionsCount = numberOfSelectedFilters
            val listener = chipClickListener
            if (selectionsCount > 0) {
                holder.appliedFiltersChip.visibility = View.VISIBLE
                holder.appliedFiltersChip.setOnClickListener(listener)
                if (selectionsCount == 1) {
                    holder.appliedFiltersChip.text = TranslationHelper.getInstance()
                        .getFormattedString("agenda_nav.filters.single_selected_filter", selectionsCount)
                } else {
                    holder.appliedFiltersChip.text = TranslationHelper.getInstance()
                        .getFormattedString("agenda_nav.filters.multiple_selected_filter", selectionsCount)
                }
            } else {
                holder.appliedFiltersChip.visibility = View.GONE
            }
        }
    }

    fun isFilterChipVisible(): Boolean {
        return navView
            ?.holder
            ?.appliedFiltersChip
            ?.visibility == View.VISIBLE
    }

    private fun showFiltersFragment() {
        val bundle = Bundle()
        bundle.putSerializable(
            "FiltersCategory",
            filterCategories
        )
        bundle.putString("FiltersListId", (navDoc as AgendaNavDoc).listId)
        NavHostFragment
            .findNavController(this)
            .navigate(R.id.to_fragment_agenda_filter, bundle, null, null)
        trackAgendaFiltersOpen()
    }

    private fun trackAgendaFiltersOpen() {
        val tracker = AnalyticsTracker.getInstance()
        val listId = (navDoc as AgendaNavDoc).listId
        val event: Event = AgendaFiltersOpenEvent(listId)
        if (AnalyticsTracker.isValid(event) && !AnalyticsTracker.isDoNotTrack()) {
            tracker.track(event)
        }
    }

    private fun isFilterable(): Boolean {
        return navDoc != null &&
            (navDoc as AgendaNavDoc).filtersDs?.isEnabled == true &&
            !isInOfflineMode
    }

    override fun setNavMenu() {
        inflateMenu(R.menu.agenda_nav)?.apply {
            val item = findItem(R.id.menu_filtering_trigger)
            filtersMenuItem = item
            if (isFilterable()) {
                item.setOnMenuItemClickListener {
                    if (filterCategories == null) {
                        loadFiltersFromDs {
                            showFiltersFragment()
                        }
                    } else {
                        showFiltersFragment()
                    }

                    false
                }
                updateFiltersMenuIconStatus()
                Themer.applyMenuItemIcon(item, ContrastModeColor.Primary)
            } else {
                item.isVisible = false
            }

            searchItem = findItem(R.id.menu_search) ?: return
            searchItem?.isVisible = !isInOfflineMode
            searchItem!!.title =
                trHelper.translate("general.search")
            initSearchView()
        }
    }

    private fun updateFiltersMenuIconStatus() {
        val icon: Int =
            if (numberOfSelectedFilters > 0) R.drawable.ic_filter_selected else R.drawable.ic_filter_unselected
        filtersMenuItem!!.setIcon(icon)
    }

    fun initSearchView() {
        searchView = searchItem!!.actionView!! as SearchView
        Themer.applySearchView(
            searchView as SearchView,
            ContrastModeColor.Primary
        )
        searchView!!.inputType = InputType.TYPE_TEXT_VARIATION_FILTER or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        searchView!!.imeOptions = searchView!!.imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        searchView!!.setOnSearchClickListener { hideFilterMenuItem() }
        searchView!!.setOnCloseListener {
            if (isFilterable())
                showFilterMenuItem()
            o.hideKeyboard(App.appContext(), searchView)
            false
        }
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                o.hideKeyboardFromFocus(activity)
                searchText = query
                narrowResults()
                searchView!!.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (newText.isEmpty() && searchText != null && searchText!!.isNotEmpty()) {
                    searchText = newText
                    Handler(Looper.getMainLooper()).postDelayed({ narrowResults() }, 20)
                }
                return false
            }
        })
        if (!TextUtils.isEmpty(searchText)) {
            searchView!!.setQuery(searchText, false)
            searchView!!.isIconified = false
            searchView!!.clearFocus()
            trackSearchEvent()
        }

        o.hideKeyboardFromFocus(activity)
    }

    private fun trackSearchEvent() {
        if (filterCategories == null || navDoc == null) {
            return
        }
        val mapper: ObjectWriter = ObjectMapper().writer().withDefaultPrettyPrinter()
        try {
            val selectedOptions = filterCategories!!
                .flatMap { it.options.orEmpty().filterNotNull() }
                .filter { it.isSelected }
                .map { it.label to it.value }
            val selectedFilters: String = mapper.writeValueAsString(selectedOptions)
            AnalyticsTracker.getInstance().track(
                AgendaSearchEvent(
                    (navDoc as AgendaNavDoc).listId,
                    searchText!!,
                    selectedFilters
                )
            )
        } catch (e: JsonProcessingException) {
            Logger.error(e)
        }
    }

    fun hideFilterMenuItem() {
        filtersMenuItem?.isVisible = false
    }

    fun showFilterMenuItem() {
        filtersMenuItem?.isVisible = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!TextUtils.isEmpty(searchText)) {
            outState.putString("search_query", searchText)
        }
        outState.putBoolean(IS_IN_OFFLINE_MODE, isInOfflineMode)
        outState.putSerializable("calendar_info", calendarInfo)
    }

    override fun getAppReloadReceiver() = object : DefaultAppReloadReceiver() {
        override fun onDocumentChanged(changedDocs: List<HashMap<String, Any>>) {
            onReloadTriggered()
        }

        override fun onNotify() {
            onReloadTriggered()
        }

        override fun onNotificationData(notificationsData: Map<String, ArrayList<HashMap<String, Any>>>) {
            notificationsData.forEach { (type: String, data: ArrayList<HashMap<String, Any>>?) ->
                data?.forEach {
                    this@AgendaNavFragment.onNotificationData(
                        type,
                        it
                    )
                }
            }
        }
    } as BaseAppReloadReceiver

    private fun onNotificationData(notificationType: String, notificationData: HashMap<String, Any>) {
        val context: Context = App.instance

        if (notificationType == RELOAD_ON_UPDATE) {
            val intent = Intent(AGENDA_DAY_UPDATE)
            intent.putExtra("data", notificationData)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        } else if (notificationType == "agenda:reload-slot") {
            val intent = Intent(AGENDA_SLOT_RELOAD)
            intent.putExtra("data", notificationData)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    override fun onReloadTriggered() {
        if (isInOfflineMode) {
            return
        }

        loadCalendarFromDs()
        loadFiltersFromDs()
        navView
            ?.holder
            ?.swipeRefresh
            ?.isRefreshing =
            false
    }

    override fun getAgendaNavDoc(): AgendaNavDoc {
        return navDoc
    }

    override fun getFirstPage(position: Int): Map<String, Any> =
        (calendarInfo
            ?.takeIf { position >= 0 }
            ?.days
            ?.get(position)
            ?.paginationInfo
            ?: emptyMap())

    override fun getFilters() = selectedFilterOptionsForNavDoc
    override fun getSearchText() = searchText

    private val selectedFilterOptionsForNavDoc: List<Map<String, Any>>?
        get() {
            if (filterCategories == null || filterCategories!!.isEmpty()) {
                return null
            }
            var filters: MutableList<Map<String, Any>>? = null
            for (fc in filterCategories!!) {
                if (fc.options == null) {
                    continue
                }

                if (fc.options.isNotEmpty()) {
                    var values: MutableList<String>? = null
                    for (fo in fc.options) {
                        if (fo == null || !fo.isSelected) {
                            continue
                        }
                        if (values == null) {
                            values = ArrayList()
                        }
                        values.add(fo.value)
                    }
                    if (!values.isNullOrEmpty()) {
                        if (filters == null) {
                            filters = ArrayList()
                        }
                        val filterMap = HashMap<String, Any>()
                        filterMap["field"] = fc.field.orEmpty()
                        filterMap["value"] = values
                        filters.add(filterMap)
                    }
                }
            }
            return filters
        }

    override fun onDayPicked(position: Int) {
        navView?.holder?.sessionsPager?.setCurrentItem(
            position - pagerOffset[position],
            true
        )
        calendarInfo!!.selectedDay = position
    }

    override fun providesOptionsMenu() = true
}
