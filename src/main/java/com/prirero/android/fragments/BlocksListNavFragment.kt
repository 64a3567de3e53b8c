package com.prirero.android.fragments

import android.content.BroadcastReceiver
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.adapters.recyclerviews.BlocksListRecyclerAdapter
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.models.navdoc.BlocksListNavDoc
import androidx.lifecycle.Observer as DataObserver
import java.util.ArrayList
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import o.ItemTouchWrapper
import o.ItemTouchCallback
import o.LoadNewAnimatorListener
import com.google.android.material.snackbar.Snackbar
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import guard.ClassTable
import guard.IntegrityMismatch
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import com.honda.hondaevents.R
import com.prirero.android.modules.qrscanner.ScannerNavFragment
import o.BlocksListNavView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.App
import o.PaginationScrollListener
import androidx.appcompat.app.AppCompatActivity
import core.AppInitializer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.catch
import android.text.InputType
import android.view.Menu
import android.view.inputmethod.EditorInfo
import com.prirero.android.dialogs.NoInternetDialog
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.Themer
import com.prirero.android.utils.analytics.events.SearchEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import o.AnalyticsTracker
import o.hideKeyboardFromFocus
import androidx.lifecycle.coroutineScope
import common.NetworkInfo
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.appreload.BaseAppReloadReceiver
import com.prirero.android.utils.ObjectMapperFactory
import o.DelayedUpdateHandler as NavReloadReceiver
import android.widget.TextView
import common.executeProgressEvent
import kotlinx.coroutines.flow.Flow
import android.graphics.ImageFormat
import com.prirero.android.models.block.TextBlockInfo
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.actions.NavigationBarAction
import com.prirero.android.models.block.TextContent
import runtime.CipherState
import runtime.ReflectionCache
import runtime.XorDecodeState

/**
 * Nav fragment that displays a list of [BlockInfo]s.
 * Lists blocks from the nav doc and adds a search action to the menu when the doc is searchable.
 */
class BlocksListNavFragment : ScrollableNavFragment<BlocksListNavDoc, BlocksListNavView>(),
        EndlessScroll {
    /**
     * Rows shown by the adapter; blocks keeps the full list so it can be restored when search
     * closes.
     */
    internal val adapterCollection: MutableList<BlockInfo<*, *>> = ArrayList()

    // The adapter to bind our blocks to UI
    internal lateinit var adapter: BlocksListRecyclerAdapter

    // Holds all loaded blocks
    internal lateinit var blocks: MutableList<BlockInfo<*, *>>

    internal var searchBlocks: MutableList<BlockInfo<*, *>> = ArrayList()

    private lateinit var sourceLoader: SourceLoader

    private val scrollListener = PaginationScrollListener()

    private val maxRefreshTime = 5000L

    private var isBusy: Boolean = false

    // Value of the "page" data source parameter the list starts from
    private var initialPaginationInfo: Any? = null

    private var reloadWithParams: Any? = null

    private var headerExpanded = false

    private var searchView: SearchView? = null

    private var searchMenuItem: MenuItem? = null

    private var searchQuery: String? = null

    private var newBlocks: ArrayList<BlockInfo<*, *>>? = null

    private var dsLiveData: LiveData<List<BlockInfo<*, *>>>? = null

    private var isNewContent: Boolean = false

    private val itemTouchHelper: ItemTouchWrapper = ItemTouchWrapper(ItemTouchCallback(this))

    /**
     * Redraws the swiped row at its current position and clears its drag state so it returns to
     * place.
     */
    protected val resetPosition: (RecyclerView.ViewHolder) -> Unit = { aHolder ->
        adapter.notifyItemChanged(aHolder.absoluteAdapterPosition)
        itemTouchHelper.clearView(aHolder)
    }

    val onASError: () -> Unit = {
        navView?.viewHolder?.recyclerView?.let {
            val stringProvider = trHelper
            Snackbar.make(
                it,
                stringProvider.read("general.network_error"),
                -1
            ).show()
        }
        Unit
    }

    // Refreshes a single item when a valid position is given, otherwise the whole list
    private val updateAdapterReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when {
                intent.hasExtra("BlocksListRecyclerAdapter#UpdateAdapterPosition") -> {
                    val position =
                        intent.getIntExtra("BlocksListRecyclerAdapter#UpdateAdapterPosition", -1)
                    // A missing or negative position refreshes nothing, not the whole list.
                    if (position >= 0) {
                        adapter.notifyItemChanged(position)
                        navView?.refresh()
                    }
                }

                else -> {
                    adapter.notifyDataSetChanged()
                    navView?.refresh()
                }
            }
        }
    }

    // Fills either the search results or the full block list, then refreshes the adapter
    private val dsObserver: DataObserver<List<BlockInfo<*, *>>> =
        DataObserver { loadedBlocks ->
            val hasSearchQuery = !TextUtils.isEmpty(searchQuery)
            var itemsForView = loadedBlocks
            if (hasSearchQuery) {
                hideEmptyState()
                searchBlocks.clear()
                searchBlocks.addAll(itemsForView)
            } else {
                this.blocks.clear()
                // A null, empty or isEmptyMeetings result shows the empty state and leaves blocks
                // cleared.
                if (itemsForView.isNullOrEmpty() || isEmptyMeetings(loadedBlocks)) {
                    showEmptyState(itemsForView)
                } else {
                    hideEmptyState()
                    this.blocks.addAll(itemsForView)
                }
            }
            // Cleared first so adapterCollection mirrors exactly one load, with no duplicates from
            // earlier results.
            adapterCollection.clear()
            // The adapter is filled from the backing list, not from loadedBlocks, so an empty or
            // meetings-only result leaves the adapter with nothing to show.
            itemsForView = if (hasSearchQuery) searchBlocks else this.blocks
            adapterCollection.addAll(itemsForView)
            adapter.notifyDataSetChanged()
            // The view jumps to the top only for search results or new content; otherwise the
            // scroll position is kept.
            if (hasSearchQuery || isNewContent) {
                // contentHolder can be null when no view exists, so scrolling is skipped.
                if (navView?.viewHolder != null) {
                    navView?.viewHolder!!.recyclerView.smoothScrollToPosition(0)
                }
            }
            onDsResult()
        }

    class Holder private constructor() {
        constructor(marker: Byte) : this()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val entryCounter = flowCounter + 37
        flowState = entryCounter % 128
        val entryParity = entryCounter % 2

        // Clock used to date the cached integrity results
        val clockClassOut = arrayOfNulls<Any>(1)
        decodeString(Gravity.getAbsoluteGravity(0, 0) + 5573, charArrayOf(), clockClassOut)
        val clockClassName = clockClassOut[0] as String
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val clockMethodOut = arrayOfNulls<Any>(1)
        decodeString(
            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2748,
            charArrayOf(), clockMethodOut
        )
        val clockMethodName = clockMethodOut[0] as String

        // First integrity check: a cached result is reused while it is fresh, otherwise recomputed and stored
        val timestampKey: Byte = 53
        val firstCached = try {
            val length = PointF.length(0.0f, 0.0f)
            val holder = ClassTable.lookup(
                65 - Color.blue(0),
                ExpandableListView.getPackedPositionType(0L).toChar(),
                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 3
            ) as Class<*>
            val timestamp = holder.getField(
                decodeMemberName(timestampKey, (memberTableKey and 0xe).toByte(), memberTable[108].toShort())
            ).getLong(null)
            timestamp != -1L && timestamp + 1999L >=
                (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val firstCheck: Array<*>
        if (firstCached) {
            val holder = ClassTable.lookup(
                64 - ExpandableListView.getPackedPositionChild(0L),
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 3
            ) as Class<*>
            val table = memberTable
            val key = (-table[102]).toByte()
            firstCheck = holder.getField(
                decodeMemberName(key, (key.toInt() or 0x14).toByte(), (-table[6]).toByte().toShort())
            ).get(null) as Array<*>
        } else {
            val source = try {
                (ClassTable.lookup(
                    KeyEvent.getDeadChar(0, 0) + 103,
                    ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 36071).toChar(),
                    TextUtils.indexOf("", "") + 16
                ) as Class<*>).getDeclaredConstructor().newInstance()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val checksum = try {
                val length = PointF.length(0.0f, 0.0f)
                val holder = ClassTable.lookup(
                    65 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    View.getDefaultSize(0, 0).toChar(),
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 3
                ) as Class<*>
                val key = (-memberTable[102]).toByte()
                holder.getMethod(
                    decodeMemberName(key, (key.toInt() or 0x14).toByte(), (-memberTable[6]).toByte().toShort()),
                    ClassTable.lookup(
                        68 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (ExpandableListView.getPackedPositionType(0L) + 20522).toChar(),
                        9 - ExpandableListView.getPackedPositionGroup(0L)
                    ) as Class<*>
                ).invoke(null, source) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = arrayOf<Any?>(IntArray(1), IntArray(1))
            (result[0] as IntArray)[0] = 0
            (result[1] as IntArray)[0] = checksum
            val holder = ClassTable.lookup(
                64 - android.os.Process.getGidForName(""),
                Gravity.getAbsoluteGravity(0, 0).toChar(),
                2 - TextUtils.lastIndexOf("", '0')
            ) as Class<*>
            val table = memberTable
            val key = (-table[102]).toByte()
            holder.getField(
                decodeMemberName(key, (key.toInt() or 0x14).toByte(), (-table[6]).toByte().toShort())
            ).set(null, result)
            val now = try {
                Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            (ClassTable.lookup(
                TextUtils.lastIndexOf("", '0') + 66,
                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                4 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            ) as Class<*>).getField(
                decodeMemberName(timestampKey, (memberTableKey and 0xe).toByte(), memberTable[108].toShort())
            ).set(null, now)
            firstCheck = result
        }
        val firstExpected = (firstCheck[1] as IntArray)[0]
        val firstActual = (firstCheck[0] as IntArray)[0]
        if (firstActual != firstExpected) {
            IntegrityMismatch(firstActual, firstExpected, 4096)
            // Deliberately fails with a NullPointerException
            Toast.makeText(null, firstActual + (null as Int?)!!, 1).show()
        }

        // Second integrity check, skipped when no application context is available
        run secondCheck@{
            val checkKey: Byte = 83
            val secondCached = try {
                val complexToFloat = TypedValue.complexToFloat(0)
                val friction = ViewConfiguration.getScrollFriction()
                val holder = ClassTable.lookup(
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 77,
                    (1 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar(),
                    8 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                ) as Class<*>
                val timestamp = holder.getField(
                    decodeMemberName(checkKey, (-memberTable[62]).toByte(), memberTable[9].toShort())
                ).getLong(null)
                timestamp != -1L && timestamp + 1967L >=
                    (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val check: Array<*> = if (secondCached) {
                val holder = ClassTable.lookup(
                    77 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    View.resolveSize(0, 0).toChar(),
                    8 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                ) as Class<*>
                val table = memberTable
                holder.getField(
                    decodeMemberName(80.toByte(), table[11], (-table[34]).toByte().toShort())
                ).get(null) as Array<*>
            } else {
                val providerOut = arrayOfNulls<Any>(1)
                decodeString(TextUtils.getTrimmedLength("") + 41299, charArrayOf(), providerOut)
                val provider = Class.forName(providerOut[0] as String)
                val getterOut = arrayOfNulls<Any>(1)
                decodeString(KeyEvent.normalizeMetaState(0) + 26701, charArrayOf(), getterOut)
                var context = provider.getMethod(getterOut[0] as String).invoke(null) as Context?
                if (context != null) {
                    val counter = flowState + 113
                    flowCounter = counter % 128
                    if (counter % 2 != 0) {
                        context = context.applicationContext
                        // Deliberately throws a NullPointerException
                        val size = (null as Array<Any>?)!!.size
                    } else {
                        context = context.applicationContext
                    }
                }
                if (context == null) return@secondCheck
                val seed = try {
                    val classKey = nameTable[25]
                    val classOut = arrayOfNulls<Any>(1)
                    decodeName(classKey.toShort(), classKey.toInt(), classKey, classOut)
                    val seedClass = Class.forName(classOut[0] as String)
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeName(nameTable[31].toShort(), nameTable[7].toInt(), nameTable[25], methodOut)
                    seedClass.getMethod(methodOut[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val computed = try {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    (ClassTable.lookup(
                        76 - ExpandableListView.getPackedPositionChild(0L),
                        ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8
                    ) as Class<*>).getMethod(
                        decodeMemberName(checkKey, (-memberTable[62]).toByte(), memberTable[9].toShort()),
                        Context::class.java, Int::class.java
                    ).invoke(null, context, seed) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val holder = ClassTable.lookup(
                    125 - AndroidCharacter.getMirror('0').code,
                    (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                    Drawable.resolveOpacity(0, 0) + 8
                ) as Class<*>
                val table = memberTable
                holder.getField(
                    decodeMemberName(80.toByte(), table[11], (-table[34]).toByte().toShort())
                ).set(null, computed)
                val now = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timestampHolder = ClassTable.lookup(
                    TextUtils.indexOf("", "") + 77,
                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                    Color.alpha(0) + 8
                ) as Class<*>
                val timestampTable = memberTable
                timestampHolder.getField(
                    decodeMemberName(checkKey, (-timestampTable[62]).toByte(), timestampTable[9].toShort())
                ).set(null, now)
                computed
            }
            val expected = (check[1] as IntArray)[0]
            val actual = (check[0] as IntArray)[0]
            if (actual != expected) {
                IntegrityMismatch(actual, expected, 512)
                // Deliberately fails with a NullPointerException
                Toast.makeText(null, actual + (null as Int?)!!, 1).show()
            }
        }

        // Third integrity check, skipped when no application context is available
        run thirdCheck@{
            val thirdCached = try {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val holder = ClassTable.lookup(
                    77 - Color.blue(0),
                    (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 8
                ) as Class<*>
                val key = (-memberTable[102]).toByte()
                val timestamp = holder.getField(
                    decodeMemberName(key, (key.toInt() or 0x14).toByte(), (-memberTable[6]).toByte().toShort())
                ).getLong(null)
                timestamp != -1L && timestamp + 1984L >=
                    (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val check: Array<*> = if (thirdCached) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val holder = ClassTable.lookup(
                    77 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                    (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                    TextUtils.indexOf("", '0', 0) + 9
                ) as Class<*>
                val key = memberTable[9]
                holder.getField(
                    decodeMemberName(30.toByte(), key, (key.toInt() or 0x1b).toByte().toShort())
                ).get(null) as Array<*>
            } else {
                val uptimeMillis = SystemClock.uptimeMillis()
                val providerOut = arrayOfNulls<Any>(1)
                decodeString(
                    41300 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                    charArrayOf(), providerOut
                )
                val provider = Class.forName(providerOut[0] as String)
                val getterOut = arrayOfNulls<Any>(1)
                decodeString(26701 - TextUtils.indexOf("", "", 0), charArrayOf(), getterOut)
                var context = provider.getMethod(getterOut[0] as String).invoke(null) as Context?
                if (context != null) {
                    val counter = flowCounter + 43
                    flowState = counter % 128
                    val parity = counter % 2
                    context = context.applicationContext
                }
                if (context == null) return@thirdCheck
                val seed = try {
                    val classKey = nameTable[25]
                    val classOut = arrayOfNulls<Any>(1)
                    decodeName(classKey.toShort(), classKey.toInt(), classKey, classOut)
                    val seedClass = Class.forName(classOut[0] as String)
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeName(nameTable[31].toShort(), nameTable[7].toInt(), nameTable[25], methodOut)
                    seedClass.getMethod(methodOut[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val computed = try {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val holder = ClassTable.lookup(
                        78 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                        9 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                    ) as Class<*>
                    val key = memberTable[9]
                    holder.getMethod(
                        decodeMemberName(30.toByte(), key, (key.toInt() or 0x1b).toByte().toShort()),
                        Context::class.java, Int::class.java
                    ).invoke(null, context, seed) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val holder = ClassTable.lookup(
                    76 - TextUtils.lastIndexOf("", '0', 0),
                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 7
                ) as Class<*>
                val key = memberTable[9]
                holder.getField(
                    decodeMemberName(30.toByte(), key, (key.toInt() or 0x1b).toByte().toShort())
                ).set(null, computed)
                val now = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timestampHolder = ClassTable.lookup(
                    77 - Color.green(0),
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 8
                ) as Class<*>
                val table = memberTable
                val timestampFieldKey = (-table[102]).toByte()
                timestampHolder.getField(
                    decodeMemberName(
                        timestampFieldKey, (timestampFieldKey.toInt() or 0x14).toByte(), (-table[6]).toByte().toShort()
                    )
                ).set(null, now)
                computed
            }
            val expected = (check[1] as IntArray)[0]
            val actual = (check[0] as IntArray)[0]
            if (actual != expected) {
                IntegrityMismatch(actual, expected, 4)
                // Deliberately fails with a NullPointerException
                Toast.makeText(null, actual + (null as Int?)!!, 1).show()
            }
        }

        // Fourth integrity check
        val fourthCounter = flowCounter + 19
        flowState = fourthCounter % 128
        val fourthParity = fourthCounter % 2
        val fourthTimestamp = try {
            (ClassTable.lookup(
                77 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                8 - Color.alpha(0)
            ) as Class<*>).getField(
                decodeMemberName(timestampKey, (memberTableKey and 0xe).toByte(), memberTable[108].toShort())
            ).getLong(null)
        } catch (e: Exception) {
            throw RuntimeException()
        }
        var cachedFourthCheck: Array<*>? = null
        if (fourthTimestamp != -1L) {
            val counter = flowCounter + 115
            flowState = counter % 128
            val parity = counter % 2
            val deadline = fourthTimestamp + 1868L
            val now = try {
                Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            if (deadline >= now) {
                val cachedCounter = flowState + 107
                flowCounter = cachedCounter % 128
                val cachedParity = cachedCounter % 2
                val uptimeMillis = SystemClock.uptimeMillis()
                val holder = ClassTable.lookup(
                    78 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                    View.MeasureSpec.getSize(0).toChar(),
                    8 - View.combineMeasuredStates(0, 0)
                ) as Class<*>
                val table = memberTable
                val key = table[9]
                cachedFourthCheck = holder.getField(
                    decodeMemberName(key, key, (-table[106]).toByte().toShort())
                ).get(null) as Array<*>
            }
        }
        val fourthCheck = cachedFourthCheck ?: run {
            val seed = try {
                val classKey = nameTable[25]
                val classOut = arrayOfNulls<Any>(1)
                decodeName(classKey.toShort(), classKey.toInt(), classKey, classOut)
                val seedClass = Class.forName(classOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeName(nameTable[31].toShort(), nameTable[7].toInt(), nameTable[25], methodOut)
                seedClass.getMethod(methodOut[0] as String, Any::class.java).invoke(null, this) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val computed = try {
                val holder = ClassTable.lookup(
                    76 - TextUtils.indexOf("", '0', 0),
                    View.resolveSizeAndState(0, 0, 0).toChar(),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 8
                ) as Class<*>
                val key = memberTable[9]
                holder.getMethod(
                    decodeMemberName(30.toByte(), key, (key.toInt() or 0x1b).toByte().toShort()),
                    Int::class.java
                ).invoke(null, seed) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val holder = ClassTable.lookup(
                (ViewConfiguration.getScrollBarSize() shr 8) + 77,
                KeyEvent.keyCodeFromString("").toChar(),
                7 - TextUtils.indexOf("", '0', 0)
            ) as Class<*>
            val table = memberTable
            val key = table[9]
            holder.getField(decodeMemberName(key, key, (-table[106]).toByte().toShort())).set(null, computed)
            val now = try {
                Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            (ClassTable.lookup(
                View.resolveSizeAndState(0, 0, 0) + 77,
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                8 - ExpandableListView.getPackedPositionGroup(0L)
            ) as Class<*>).getField(
                decodeMemberName(timestampKey, (memberTableKey and 0xe).toByte(), memberTable[108].toShort())
            ).set(null, now)
            computed
        }
        val fourthExpected = (fourthCheck[1] as IntArray)[0]
        val fourthActual = (fourthCheck[0] as IntArray)[0]
        if (fourthActual != fourthExpected) {
            ArrayList<String?>().add(fourthCheck[2] as String?)
            val values = IntArray(fourthActual)
            val last = fourthActual - 1
            values[last] = 1
            Toast.makeText(null, values[fourthActual * last % 2 - 1], 1).show()
        }
        val fifthCounter = flowState + 57
        flowCounter = fifthCounter % 128
        val fifthParity = fifthCounter % 2

        // Fifth integrity check, skipped when no application context is available
        run fifthCheck@{
            val fifthCached = try {
                val timestamp = (ClassTable.lookup(
                    View.MeasureSpec.getSize(0) + 85,
                    (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                    View.resolveSizeAndState(0, 0, 0) + 18
                ) as Class<*>).getField(
                    decodeMemberName(timestampKey, (memberTableKey and 0xe).toByte(), memberTable[108].toShort())
                ).getLong(null)
                timestamp != -1L && timestamp + 1939L >=
                    (Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val check: Array<*> = if (fifthCached) {
                val holder = ClassTable.lookup(
                    84 - TextUtils.indexOf("", '0'),
                    ExpandableListView.getPackedPositionType(0L).toChar(),
                    Color.red(0) + 18
                ) as Class<*>
                val table = memberTable
                val key = (-table[102]).toByte()
                holder.getField(
                    decodeMemberName(key, (key.toInt() or 0x14).toByte(), (-table[6]).toByte().toShort())
                ).get(null) as Array<*>
            } else {
                val providerOut = arrayOfNulls<Any>(1)
                decodeString(View.resolveSize(0, 0) + 41299, charArrayOf(), providerOut)
                val provider = Class.forName(providerOut[0] as String)
                val getterOut = arrayOfNulls<Any>(1)
                decodeString((ViewConfiguration.getEdgeSlop() shr 16) + 26701, charArrayOf(), getterOut)
                var context = provider.getMethod(getterOut[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) return@fifthCheck
                val firstStep = flowCounter + 55
                flowState = firstStep % 128
                val firstParity = firstStep % 2
                val secondStep = flowState + 41
                flowCounter = secondStep % 128
                val secondParity = secondStep % 2
                val seed = try {
                    val classKey = nameTable[25]
                    val classOut = arrayOfNulls<Any>(1)
                    decodeName(classKey.toShort(), classKey.toInt(), classKey, classOut)
                    val seedClass = Class.forName(classOut[0] as String)
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeName(nameTable[31].toShort(), nameTable[7].toInt(), nameTable[25], methodOut)
                    seedClass.getMethod(methodOut[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val computed = try {
                    val classKey = symbolTable[16]
                    val target = Class.forName(decodeSymbol(classKey.toShort(), classKey.toInt(), classKey.toInt()))
                    val methodKey = symbolTable[24]
                    val methodName = decodeSymbol(methodKey.toShort(), methodKey.toInt(), methodKey.toInt())
                    val contextTypeOut = arrayOfNulls<Any>(1)
                    decodeName(37.toShort(), nameTable[32].toInt(), nameTable[7], contextTypeOut)
                    val parameterTypes = arrayOf<Class<*>>(
                        Class.forName(contextTypeOut[0] as String), Int::class.java, Int::class.java
                    )
                    target.getMethod(methodName, *parameterTypes).invoke(null, context, seed, 4) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val holder = ClassTable.lookup(
                    85 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    TextUtils.getCapsMode("", 0, 0).toChar(),
                    (KeyEvent.getMaxKeyCode() shr 16) + 18
                ) as Class<*>
                val table = memberTable
                val key = (-table[102]).toByte()
                holder.getField(
                    decodeMemberName(key, (key.toInt() or 0x14).toByte(), (-table[6]).toByte().toShort())
                ).set(null, computed)
                val now = try {
                    Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                (ClassTable.lookup(
                    85 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                    View.combineMeasuredStates(0, 0).toChar(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 18
                ) as Class<*>).getField(
                    decodeMemberName(timestampKey, (memberTableKey and 0xe).toByte(), memberTable[108].toShort())
                ).set(null, now)
                computed
            }
            val expected = (check[1] as IntArray)[0]
            val actual = (check[0] as IntArray)[0]
            if (actual != expected) {
                val reports = ArrayList<Any?>()
                val written = try {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    (ClassTable.lookup(
                        Drawable.resolveOpacity(0, 0) + 1227,
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 48
                    ) as Class<*>).getMethod("write", Array<Any>::class.java).invoke(null, check)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                reports.add(written)
                val converted = try {
                    (ClassTable.lookup(
                        1226 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        AndroidCharacter.getMirror('0').code
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        .invoke(null, check)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                reports.add(converted)
                val values = IntArray(actual)
                val last = actual - 1
                values[last] = 1
                Toast.makeText(null, values[actual * last % 2 - 1], 1).show()
            }
        }

        super.onCreate(savedInstanceState)
        hasToolbar = false

        searchQuery = if(savedInstanceState != null) {
            val counter = flowCounter + 43
            flowState = counter % 128
            val parity = counter % 2
            savedInstanceState.getString("search_query")
        } else {
            navDoc!!.searchTerm
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AppInitializer.instance.ensureInitialized()
        LocalBroadcastManager.getInstance(App.instance).registerReceiver(updateAdapterReceiver, IntentFilter("BlocksListRecyclerAdapter#UpdateAdapter"))

        // Throws if inflation returns null or a view that is not a ViewGroup.
        navView = BlocksListNavView(this, navDoc, inflateFragmentView(inflater, container, R.layout.fragment_blocks_list_nav)!! as ViewGroup)

        if (searchBlocks == null) searchBlocks = mutableListOf()

        // blocks survives view recreation: on first creation it starts empty and the "page"
        // parameter is captured once; on later creations the saved header state is restored
        // instead.
        if (!::blocks.isInitialized) {
            blocks = mutableListOf()
            if (navDoc!!.dataSource.params != null && navDoc!!.dataSource.params["page"] != null) {
                initialPaginationInfo = navDoc!!.dataSource.params["page"]
            }
        } else navView?.setAppBarExpanded(headerExpanded)

        // The adapter is built once and wraps adapterCollection, which is cleared first so it
        // holds exactly the current blocks; later views reuse the adapter and reload with the
        // default argument.
        if (!::adapter.isInitialized) {
            adapterCollection.clear()
            adapterCollection.addAll(blocks)
            adapter = BlocksListRecyclerAdapter(adapterCollection, getNavThemeDirectives())
            loadBlocks(false)
        } else loadBlocks()

        // Bound to the view lifecycle so the observer is dropped when the view is destroyed and
        // not stacked on recreation; skipped while dsLiveData is unassigned, since reading it
        // would throw.
        dsLiveData?.observe(this.viewLifecycleOwner, dsObserver)

        return navView?.apply {
            setAdapter(this@BlocksListNavFragment.adapter)
            // The header counts as expanded until the app bar is scrolled all the way up
            addOnOffsetChangedListener { layout, verticalOffset ->
                headerExpanded = Math.abs(verticalOffset) != layout.totalScrollRange
            }
            initViews()
            initListeners()

            val recyclerView = viewHolder.recyclerView
            recyclerView.addOnScrollListener(scrollListener.onScrollListener)
            scrollListener.attach(recyclerView)
            viewHolder.recyclerView.let { itemTouchHelper.attachToRecyclerView(it) }
        }?.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.blocks_toolbar)
        Themer.applyBackgroundTo("tool_bar", toolbar, themeHelper.theme.getNav(navDoc), ContrastModeColor.Background3)
        Themer.themeToolbar(toolbar)

        setTitle()
        // Inside a ScannerNavFragment the toolbar keeps its title but is not installed as the
        // activity's action bar.
        if (parentFragment != null && parentFragment is ScannerNavFragment) return

        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(toolbar)
        }

        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(hasNavIcon)
        }
    }


    private fun loadBlocks(cache: Boolean = true) {
        val blocksListView = navView ?: return
        isBusy = true
        blocksListView.refreshLayout?.setRefreshing(true)
        val isSearching = !TextUtils.isEmpty(searchQuery)
        // An empty or null query removes the "search" param, so a cleared search does not keep
        // filtering.
        if (isSearching) {
            navDoc!!.dataSource.params["search"] = searchQuery
        } else {
            navDoc!!.dataSource.params.remove("search")
        }
        if (!::sourceLoader.isInitialized) {
            // Create the source loader on first load
            sourceLoader = SourceLoader.forDataSource(navDoc!!.dataSource, navDoc!!.id)
        }
        // A fresh flow is collected when nothing is observed yet, when a search is active, or when
        // the cache is bypassed; only otherwise is the existing loader reloaded.
        if (dsLiveData == null || isSearching || !cache) {
            // Collection waits until the view lifecycle is started.
            sourceLoaderJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                dsLiveData = sourceLoader.load<List<BlockInfo<*, *>>>(isHome)
                    .catch { onASError(); onDsResult() }
                    .asLiveData()
                    .also { it.observe(viewLifecycleOwner, dsObserver) }
            }
        } else {
            // The existing LiveData stays subscribed; the loader refreshes its data
            sourceLoader.reload(cache)
        }
    }

    private fun search(query: String?) {
        searchQuery = query
        // The view is reset first so the new results replace the old list.
        navView?.reset()
        loadBlocks()
    }



    override fun setNavMenu() {
        val inflatedMenu: Menu? = inflateMenu(R.menu.menu_events)
        // With no menu inflated, only the base menu setup runs.
        if (inflatedMenu == null) {
            super.setNavMenu()
            return
        }

        hideFiltersMenu(inflatedMenu)

        val isSearchable = navDoc?.isSearchable() ?: false

        searchMenuItem = inflatedMenu.findItem(R.id.menu_search)
        if (!isSearchable && searchMenuItem != null) {
            searchMenuItem?.isVisible = false
        }

        if (isSearchable) {
            // A searchable doc whose menu has no search item gets neither a title nor tinting,
            // only the base menu.
            if (searchMenuItem == null) {
                super.setNavMenu()
                return
            }
            searchMenuItem?.title = trHelper.translate("general.search") as CharSequence?
            initSearchView()
        }

        Themer.applyMenuIcons(inflatedMenu, ContrastModeColor.Primary)
        super.setNavMenu()
    }

    private fun hideFiltersMenu(inflatedMenu: Menu) {
        inflatedMenu.findItem(R.id.menu_filtering_trigger)?.isVisible = false
    }

    private fun initSearchView() {
        searchView = searchMenuItem!!.actionView as SearchView
        Themer.applySearchView(searchView!!, ContrastModeColor.Primary)
        searchView!!.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                InputType.TYPE_TEXT_VARIATION_FILTER

        searchView!!.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        searchView!!.maxWidth = android.R.attr.width
        addSearchViewListeners()
        showSearchTextIfNecessary()
    }

    fun addSearchViewListeners() {
        searchView!!.setOnSearchClickListener { trackSearchEvent() }

        searchView!!.setOnCloseListener {
            showOriginalBlocks()
            // Returning true marks the close as handled, so SearchView skips its own
            // clear-and-collapse step.
            true
        }

        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                hideKeyboardFromFocus(activity)
                // When offline, no search runs; closing the dialog clears the query without
                // submitting and collapses the view.
                if (!NetworkInfo.isConnected()) {
                    val dialog = NoInternetDialog()
                    dialog.setNoInternetDialogListener {
                        if (searchView != null) {
                            searchView!!.setQuery("", false)
                            searchView!!.isIconified = true
                        }
                    }
                    dialog.show(fragmentManager!!, "no_internet_dialog")
                    return true
                }

                // Searches with the text last stored by onQueryTextChange, not with the submitted
                // argument.
                search(searchQuery)
                searchView!!.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                searchQuery = newText
                return true
            }
        })
    }

    private fun showOriginalBlocks() {
        // Drops the search parameter first so the uncached reload below fetches the full list, not
        // filtered results.
        navDoc!!.dataSource.params.remove("search")
        searchQuery = null
        searchBlocks!!.clear()
        adapterCollection.clear()
        adapterCollection.addAll(blocks)
        adapter!!.notifyDataSetChanged()
        navView?.refresh()
        loadBlocks(cache = false)
    }

    fun showSearchTextIfNecessary() {
        // A query kept from before the menu was rebuilt is shown again, expanded but unfocused so
        // the keyboard stays closed.
        if (TextUtils.isEmpty(searchQuery)) return
        searchView!!.setQuery(searchQuery, false)
        searchView!!.isIconified = false
        searchView!!.clearFocus()
    }

    private fun trackSearchEvent() {
        val tracker = AnalyticsTracker.getInstance()
        val searchEvent = SearchEvent(false)
        if (AnalyticsTracker.isValid(searchEvent)) {
            if (AnalyticsTracker.isDoNotTrack()) return
            tracker.track(searchEvent)
        }
    }

    fun refreshPage() {
        // While a load is running, only stop the spinner instead of starting a second reload.
        if (isBusy) {
            navView?.refreshLayout?.setRefreshing(false)

        } else {

            onReloadTriggered()

            // Deliver the data-source result once the maximum refresh time has passed
            lifecycle.coroutineScope.launch {
                delay(maxRefreshTime)
                onDsResult()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners and the receiver are released here so the destroyed view is not kept alive by
        // them.
        itemTouchHelper.attachToRecyclerView(null)
        LocalBroadcastManager.getInstance(App.instance)
                .unregisterReceiver(updateAdapterReceiver)
        scrollListener.taskReference.get()?.stop()
        if (searchView != null) {
            searchView!!.setOnCloseListener(null)
            searchView!!.setOnQueryTextListener(null)
            searchView!!.setOnSearchClickListener(null)
            searchView = null
        }
        navView = null
        searchMenuItem = null
    }

    /**
     * Each access builds a new receiver instance.
     */
    override fun getAppReloadReceiver(): BaseAppReloadReceiver =
        object : NavReloadReceiver() {
            override fun onDocumentChanged(changedDocs: List<HashMap<String, Any>>) {
                onReloadTriggered()
            }

            override fun onNotify() {
                onReloadTriggered()
            }

            override fun onNotificationData(notificationsData: Map<String, ArrayList<HashMap<String, Any>>>?) {
                notificationsData?.forEach { (notificationType, notices) ->
                    notices.forEach { this@BlocksListNavFragment.onNotificationData(notificationType, it) }
                }
            }
        }

    private fun onNotificationData(type: String, data: HashMap<String, Any>) {
        @Suppress("UNCHECKED_CAST")
        val targetId = data["target"] as String?
        when (type) {
            "set-loading" -> {
                // Ids are compared case-insensitively. Notifications aimed at another nav are
                // ignored.
                if (navDoc!!.id.equals(targetId, true)) {
                    val isLoading: Boolean = ObjectMapperFactory.getMapper().convertValue(data["value"], Boolean::class.java)
                    navView?.refreshLayout?.setRefreshing(isLoading)
                }
            }
            "blocks:new-content" -> {
                if (navDoc!!.id.equals(targetId, true)) {
                    // Converted blocks build up across notifications in newBlocks, which is
                    // created the first time it is needed.
                    if (newBlocks == null) {
                        newBlocks = ArrayList<BlockInfo<*, *>>()
                    }
                    val mapper = ObjectMapperFactory.getMapper()
                    val blocks = data["blocks"] as ArrayList<Any>
                    blocks.forEach { blockData ->
                        val blockInfo: BlockInfo<*, *> = mapper.convertValue(blockData, BlockInfo::class.java)
                        newBlocks!!.add(blockInfo)
                    }
                    onNewItemsAvailable(data["action_label"] as String?)
                }
            }
            "blocks:insert" -> {
                if (navDoc!!.id.equals(targetId, true)) {
                    val mapper: ObjectMapper = ObjectMapperFactory.getMapper()
                    // The list form under "blocks" takes priority. The single "block" key is used
                    // only when that conversion gives null.
                    val newBlocks: List<BlockInfo<*, *>>? = mapper.convertValue(data["blocks"], object : TypeReference<List<BlockInfo<*, *>>>() {})
                    if (newBlocks != null) {
                        addBlocksOnTopOrBottom(newBlocks, data)
                    } else {
                        val newBlock: BlockInfo<*, *> = ObjectMapperFactory.getMapper().convertValue(data["block"], BlockInfo::class.java)
                        addBlockOnTopOrBottom(newBlock, data)
                    }
                }
            }
            "blocks:remove" -> {
                // The target here is a block id, not the nav doc id, so this case runs for every
                // nav. A block may be in either list, both, or neither (-1), so each list is
                // checked on its own.
                val removeIndex = findInCollection(targetId, blocks)
                val removeSearchIndex = findInCollection(targetId, searchBlocks)

                if (removeIndex != -1) {
                    blocks.removeAt(removeIndex)
                    // Update the visible collection only if there is not a running a search;
                    if (navDoc!!.dataSource.params["search"] == null) {
                        // With no search running, adapterCollection mirrors blocks, so the same
                        // index applies to the adapter.
                        adapterCollection.removeAt(removeIndex)
                        adapter.notifyItemRemoved(removeIndex)
                        navView?.scrollToTop()

                        //trigger load if blocks is empty
                        if (blocks.isEmpty()) {
                            // Removing the last block would leave an empty screen, so a fresh load
                            // is started.
                            loadBlocks(false)
                        }
                    }
                }

                if (removeSearchIndex != -1) {
                    searchBlocks.removeAt(removeSearchIndex)
                    // Update the visible collection only if a search is running
                    if (navDoc!!.dataSource.params["search"] != null) {
                        // During a search, adapterCollection mirrors searchBlocks, so the search
                        // index is the one to use.
                        adapterCollection.removeAt(removeSearchIndex)
                        adapter.notifyItemRemoved(removeSearchIndex)
                        navView?.scrollToTop()
                    }
                }
            }
            "blocks:update" -> return
            "reload-with" -> if (navDoc!!.id.equals(targetId, true)) {
                // The params are stored before the reload is triggered.
                reloadWithParams = data.get("params")
                onReloadTriggered()
            }
            else -> onReloadTriggered()
        }
    }

    private fun addBlocksOnTopOrBottom(blocks: List<BlockInfo<*, *>>, data: HashMap<String, Any>) {

        //trying to add blocks to top by default instead of replacing them
        if (data["add_to"] != null &&
                (data["add_to"] as String?).equals("bottom", true)) {
            this.blocks.addAll(blocks)
        } else {
            // Blocks go on top unless add_to is "bottom", compared case-insensitively. For
            // example, [A, B] plus [C, D] gives [C, D, A, B].
            this.blocks.addAll(0, blocks)
        }

        // adapterCollection is rebuilt from blocks so adapter positions match the merged order.
        adapterCollection.clear()
        adapterCollection.addAll(this.blocks)

        adapter.notifyDataSetChanged()
        navView?.scrollToTop()
    }


    private fun addBlockOnTopOrBottom(block: BlockInfo<*, *>, blockJson: HashMap<String, Any>) {
        // Only an "add_to" of "bottom", in any case, appends; a missing or other value puts the
        // block on top.
        if (blockJson["add_to"] != null &&
            (blockJson["add_to"] as String).equals("bottom", ignoreCase = true)) {
            blocks.add(block)
            // Appended after the last shown row, which while a search runs is not the last of blocks.
            adapterCollection.add(block)
            adapter.notifyItemInserted(adapterCollection.size - 1)
        } else {
            blocks.add(0, block)
            adapterCollection.add(0, block)
            adapter.notifyItemInserted(0)
            navView?.viewHolder!!.recyclerView.smoothScrollToPosition(0)
        }
        navView?.refresh()
    }

    override fun onReloadTriggered() {
        // Reported through isBusy() to the endless scroll; nothing here resets it.
        isBusy = true
        val navDoc = navDoc as BlocksListNavDoc?
        val dataSource = navDoc!!.dataSource
        val params = dataSource.params
        params?.let {
            // A reload goes back to the first page. With null params, nothing is set.
            params["page"] = initialPaginationInfo
            if (reloadWithParams != null) {
                params["reload_with_params"] = reloadWithParams
            }
        }

        toggleLoadNewVisibility(false)
        if (newBlocks != null) {
            newBlocks!!.clear()
        }

        // A null or empty query means a plain load; otherwise the search is run again.
        if (TextUtils.isEmpty(searchQuery)) {
            loadBlocks(false)
        } else {
            search(searchQuery!!)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!TextUtils.isEmpty(searchQuery)) {
            outState.putString("search_query", searchQuery)
        }
    }

    override fun isBusy(): Boolean {
        return isBusy
    }

    override fun loadMore(params: Map<String, Any?>) {
        // Stays true until a result reaches onDsResult.
        isBusy = true

        adapter.isLoading = true
        // The whole paging request is stored under "page" in the data source params
        val pageParams = navDoc!!.dataSource.params
        // This writes into the data source's own params map, replacing any earlier page request
        // before the loader reads it.
        pageParams["page"] = params

        viewLifecycleOwner.lifecycleScope.launch {
            val loader = SourceLoader.forDataSource(navDoc!!.dataSource, navDoc!!.id)
            val dataFlow: Flow<List<Any>> = loader.load()
            // Every emission of the flow runs onDsResult, so the busy and new-content flags are
            // reset after each delivered result.
            dataFlow.catch { onASError(); onDsResult() }.asLiveData().observe(viewLifecycleOwner) { onDsResult() }
        }
    }

    private fun onDsResult() {
        // With no view there is nothing to refresh.
        if (navView == null) {
            return
        }
        isBusy = false
        isNewContent = false
        navView?.refreshLayout?.isRefreshing = false
        navView?.refresh()
        executeProgressEvent()
    }


    private fun toggleLoadNewVisibility(toggle: Boolean) {
        val loadNewHolder = navView?.viewHolder

        loadNewHolder?.apply {
            if (loadNewText.visibility == View.GONE && !toggle) return

            if (loadNewText.visibility == View.VISIBLE && toggle) return

            loadNewText.alpha = if (toggle) 0f else .95f
            loadNewText.scaleX = if (toggle) .5f else 1f
            loadNewText.scaleY = if (toggle) .5f else 1f

            loadNewText.animate()
                    .alpha(if (toggle) .95f else 0f)
                    .scaleX(if (toggle) 1f else .5f)
                    .scaleY(if (toggle) 1f else .5f)
                    .setListener(LoadNewAnimatorListener(toggle, loadNewText))
                    .setDuration(300)
                    .start()
        }
    }

    private fun onNewItemsAvailable(actionLabel: String?) {
        val textButton: TextView = navView?.viewHolder?.loadNewText ?: return

        textButton.text = actionLabel
        toggleLoadNewVisibility(true)

        textButton.setOnClickListener {
            adapter.clearEventsCache()
            // Position 0 exists only when the list has items.
            if (adapter.itemCount > 0) {
                recyclerView?.scrollToPosition(0)
            }

            isNewContent = false
            loadBlocks(cache = false)

            toggleLoadNewVisibility(false)
        }
    }

    private fun findInCollection(target: String?, collection: List<BlockInfo<*, *>>?): Int {
        for (index in collection!!.indices) {
            if (collection[index].id.equals(target, true)) {
                return index
            }
        }

        return -1
    }

    private fun isEmptyMeetings(blocks: List<BlockInfo<*, *>>): Boolean {
        // the nav doc ids are kept encoded and resolved at runtime
        val isMeetingsEmpty = navDoc.id == run {
            val os = arrayOfNulls<Any>(1)
            decodeString(charArrayOf(), Gravity.getAbsoluteGravity(0, 0).toChar(), charArrayOf(), charArrayOf(),
                    ImageFormat.getBitsPerPixel(0) + 1, os)
            (os[0] as String).intern()
        } && blocks.size == 1 && blocks.all { it is TextBlockInfo }

        return isMeetingsEmpty
    }

    private fun hideEmptyState() {
        navView.hideEmptyContent()
    }

    private fun showEmptyState(blocks: List<BlockInfo<*, *>>) {
        val eligibleIds = listOf(
                run {
                    val os = arrayOfNulls<Any>(1)
                    decodeString(charArrayOf(), (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            charArrayOf(), charArrayOf(), ViewConfiguration.getEdgeSlop() shr 16, os)
                    (os[0] as String).intern()
                },
                run {
                    val os = arrayOfNulls<Any>(1)
                    decodeString(charArrayOf(), (Gravity.getAbsoluteGravity(0, 0) + 45599).toChar(),
                            charArrayOf(), charArrayOf(), TextUtils.indexOf("", "", 0, 0), os)
                    (os[0] as String).intern()
                }
        )

        val emptyStateEligible = eligibleIds.contains(navDoc.id)
        if (!emptyStateEligible) return

        val emptyStateIcon = getEmptyStateDrawable()
        val emptyStateTitle = getEmptyStateTitle()
        val emptyStateDescription = getEmptyStateDescription(blocks)
        val emptyStateCta = getEmptyStateButtonTitle()

        navView.showEmptyContent(
                drawable = emptyStateIcon,
                title = emptyStateTitle,
                description = emptyStateDescription,
                ctaTitle = emptyStateCta?.first,
                ctaScript = emptyStateCta?.second)
    }

    private fun getEmptyStateDrawable(): Drawable? {
        var drawable: Drawable? = null

        when (navDoc.id) {
            run {
                val os = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), (ViewConfiguration.getTapTimeout() shr 16).toChar(), charArrayOf(),
                        charArrayOf(), View.MeasureSpec.makeMeasureSpec(0, 0), os)
                (os[0] as String).intern()
            } -> context?.let {
                drawable = it.getDrawable(R.drawable.ic_empty_meetings)
            }
            run {
                val os = arrayOfNulls<Any>(1)
                val length = PointF.length(0.0f, 0.0f)
                decodeString(charArrayOf(), (45647 - AndroidCharacter.getMirror('0').code).toChar(), charArrayOf(),
                        charArrayOf(), if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1, os)
                (os[0] as String).intern()
            } -> context?.let {
                drawable = it.getDrawable(R.drawable.ic_empty_contacts)
            }
        }
        return drawable
    }

    private fun getEmptyStateTitle(): String {
        var title = ""

        when (navDoc.id) {
            run {
                val os = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), (AndroidCharacter.getMirror('0').code - 48).toChar(), charArrayOf(),
                        charArrayOf(), ViewConfiguration.getKeyRepeatDelay() shr 16, os)
                (os[0] as String).intern()
            } -> {
                title = trHelper.read("section_title.meetings")
            }
            run {
                val os = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), (TextUtils.indexOf("", '0', 0) + 45600).toChar(), charArrayOf(),
                        charArrayOf(), KeyEvent.getModifierMetaStateMask().toByte() + 1, os)
                (os[0] as String).intern()
            } -> {
                title = trHelper.read("nav_scan.bcx.nocontents.title")
            }
        }
        return title
    }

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
                description = trHelper.read("nav_scan.bcx.exchanged.instructions")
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
            buttonTitle = trHelper.read("section_title.new_meeting")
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
                buttonTitle = trHelper.read("nav_scan.bcx.exchange.add-by-code")
                (null as BlocksListNavFragment?)!!.hashCode()
            } else {
                buttonTitle = trHelper.read("nav_scan.bcx.exchange.add-by-code")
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

    override val recyclerView: RecyclerView get() {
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
        private const val KEY_BLOCKS = "blocks"

        const val SET_LOADING = "set-loading"

        private val TAG = BlocksListNavFragment::class.java.simpleName

        private const val NOT_FOUND = -1

        const val NEW_CONTENT = "blocks:new-content"

        const val RELOAD_ON_INSERT = "blocks:insert"

        const val RELOAD_ON_UPDATE = "blocks:update"

        const val RELOAD_ON_REMOVE = "blocks:remove"

        const val RELOAD_WITH = "reload-with"

        const val KEY_PARAMS = "params"

        const val KEY_PAGE = "page"

        const val KEY_RELOAD_WITH_PARAMS = "reload_with_params"

        const val ERROR_NO_CONNECTION = "No connection"

        const val KEY_SEARCH = "search"

        const val KEY_TARGET = "target"

        const val KEY_VALUE = "value"

        const val KEY_ADD_TO = "add_to"

        const val KEY_ACTION_LABEL = "action_label"

        // The string tables below are filled by the protected build; here they stay empty
        // (stubs/com/prirero/android/fragments/BlocksListNavFragmentStrings.kt decodes nothing).
        private var decodeKey = 0L

        private var nameKey = 0L

        @JvmField
        val symbolTable: ByteArray = byteArrayOf()

        @JvmField
        val memberTable: ByteArray = byteArrayOf()

        @JvmField
        val memberTableKey: Int = 0

        internal var flowCounter = 0

        internal var flowState = 0

        private lateinit var nameTable: ByteArray

        private var xorCharKey: Char = '\u0000'

        private var xorLongKey: Long = 0L

        private var xorIntKey: Int = 0

        private var readKey: Long = 0L

        @JvmField
        val padBytes: ByteArray = byteArrayOf()

        private var indexA: Int = 0

        private var indexB: Int = 0

        @JvmField
        val offsetTable: ByteArray? = null

        @JvmField
        val byteTable: ByteArray? = null

        @JvmField
        var stateA: Int = 0

        @JvmField
        var stateB: Int = 1

        private var stringBytes: ByteArray? = null

        @JvmField
        val cipherSeed: Int = 0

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
                keyChars[secondIndex] = state.key.toChar()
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
