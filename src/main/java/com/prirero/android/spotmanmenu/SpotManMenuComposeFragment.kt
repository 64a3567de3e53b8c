package com.prirero.android.spotmanmenu

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.fragment.app.activityViewModels
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.EnumNavDoc
import com.prirero.android.spotmanmenu.rows.ProfileRow
import com.prirero.android.spotmanmenu.rows.Row
import com.prirero.android.utils.ObjectMapperFactory
import org.joda.time.DateTime
import shared.CipherState
import shared.ClassTable
import common.Logger
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.AppDependencies
import com.prirero.android.functions.OpenEventsListFunction
import com.prirero.android.spotmanmenu.rows.HeaderRow
import com.prirero.android.spotmanmenu.rows.ItemRow
import com.prirero.android.spotmanmenu.rows.SyncRow
import com.prirero.android.spotmanmenu.rows.TabBarItemRow
import common.SpotManRows
import o.NavDocRegistry

class SpotManMenuComposeFragment : NavFrg<EnumNavDoc>() {

    private var cacheKeys: Pair<String, String> = "" to ""

    internal val viewModel: SpotManMenuViewModel by activityViewModels()

    private val navDocUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            reloadWithCurrentNavDoc()
        }
    }

    override fun onReloadTriggered() {
        super.onReloadTriggered()
        reloadWithCurrentNavDoc()
    }

    private fun reloadWithCurrentNavDoc() {
        NavDocRegistry.instance.navDocuments().let { sourceSetMap ->
            sourceSetMap[decodeString(
                charArrayOf(),
                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                charArrayOf(),
                -1188871783 - (Process.myTid() shr 22),
                charArrayOf()
            ).intern()]?.let {
                try {
                    val newNavDoc = ObjectMapperFactory.getObjectMapper().convertValue(it, EnumNavDoc::class.java)
                    viewModel.updateNavDoc(newNavDoc, true)
                    navDoc = newNavDoc
                } catch (e: Exception) {
                    Logger.error("Exception mapping new navdoc")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppDependencies.localBroadcaster.registerReceiver(navDocUpdateReceiver, IntentFilter("event_data_replicated_and_calculated"))
    }

    override fun onDestroy() {
        super.onDestroy()

        AppDependencies.localBroadcaster.unregisterReceiver(navDocUpdateReceiver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())

        cacheKeys = cacheKeys.copy(
            first = cacheKeys.second,
            second = "AVATAR_" + DateTime.now(),
        )

        val settingsNav: JsonNode = themeHelper.getTheme().getNav(getNavDoc())
        (settingsNav as ObjectNode).set<JsonNode>("profile_new_row_nav", settingsNav.get("profilerow_nav"))

        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // The menu loads its rows from the nav doc once the content is first composed.
            LaunchedEffect(Unit) { viewModel.updateNavDoc(navDoc, false) }
            val state = viewModel.state

            val rows = buildList {
                add(ProfileRow(settingsNav, cacheKeys.second))
                if (state is SpotManMenuViewModel.State.Loaded) {
                    addAll(state.rows)
                }
            }

            SpotManList(
                rows,
                rememberLazyListState(),
                AppDependencies.contrastModeHelper.isEnabled(),
                state !is SpotManMenuViewModel.State.Loaded
            )
        }

        return composeView
    }

    @Composable
    fun CenteredProgressIndicator() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = Color(Themer.primaryColor() ?: android.graphics.Color.GRAY))
        }
    }

    @Composable
    fun SpotManList(
        rows: List<Row>,
        listState: LazyListState,
        isContrastModeOn: Boolean,
        showProgressIndicator: Boolean
    ) {
        LazyColumn(
            modifier = Modifier.testTag("SpotMan Menu Content"),
            state = listState
        ) {
            items(rows.size) { index ->
                RowContent(rows, index)
            }
            if (showProgressIndicator) {
                item { CenteredProgressIndicator() }
            }
        }
    }

    /** One row by its type; a footer goes under the last row and under a row just before a sync row. */
    @Composable
    private fun RowContent(rows: List<Row>, index: Int) {
        val row = rows[index]
        val needsFooter = index == rows.lastIndex || rows.getOrNull(index + 1) is SyncRow
        val context = LocalContext.current
        // A tap runs the row's functions in order through the main activity's receiver.
        val runTargets = { targets: List<String>? ->
            targets?.forEach { target ->
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION").putExtra("target", target))
            }
        }
        when (row) {
            is HeaderRow -> SpotManRows.HeaderRow(row)
            is ItemRow -> SpotManRows.ItemRow(row, needsFooter, false) { runTargets(row.target) }
            is ProfileRow -> SpotManRows.ProfileRow(row, true, { runTargets(row.target) }) {
                OpenEventsListFunction().execute(this)
            }
            is SyncRow -> SpotManRows.SyncRow(row, needsFooter) {}
            // Tab bar items are not rendered in this list
            is TabBarItemRow -> Unit
        }
    }

    override val viewName: String get() = "app-menu"
    
    companion object {
        @JvmStatic private val labelBytesV = byteArrayOf()
        private const val labelSeedW = 145

        private const val cipherKeyLong = -5420305851470761695L
        private const val cipherKeyInt = -853724895
        private const val cipherKeyChar = '\u80cc'
    }

    // Decodes an obfuscated string; the per-character steps are resolved reflectively.
    private fun decodeString(seed: CharArray, mask: Char, data: CharArray, shift: Int, key: CharArray): String {
        val state = CipherState()
        val keyChars = key.clone()
        val seedChars = seed.clone()
        keyChars[0] = (keyChars[0].code xor mask.code).toChar()
        seedChars[2] = (seedChars[2].code + shift.toChar().code).toChar()
        val length = data.size
        val result = CharArray(length)
        state.index = 0
        while (state.index < length) {
            val seedIndex = try {
                (ClassTable.lookup(
                    TextUtils.getCapsMode("", 0, 0) + 495,
                    TextUtils.getTrimmedLength("").toChar(),
                    android.graphics.Color.green(0) + 29
                ) as Class<*>).getMethod(decodeNameC(3, 0, -1), Any::class.java).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val keyIndex = try {
                val b = labelSeedW and 7
                val b1 = b - 1
                (ClassTable.lookup(
                    371 - TextUtils.indexOf("", '0', 0),
                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                    3 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                ) as Class<*>).getMethod(decodeNameC(b, b1, b1 - 1), Any::class.java).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val keyRound = keyChars[state.index % 4].code * 32718
            val seedValue = seedChars[seedIndex]
            try {
                (ClassTable.lookup(
                    TextUtils.getTrimmedLength("") + 850,
                    (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 54851).toChar(),
                    3 - View.MeasureSpec.getMode(0)
                ) as Class<*>).getMethod(decodeNameC(2, 0, -1), Any::class.java, Int::class.java, Int::class.java)
                    .invoke(null, state, keyRound, seedValue.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val nextKeyRound = keyChars[keyIndex].code * 32718
            val nextSeedValue = seedChars[seedIndex]
            val charValue = try {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                (ClassTable.lookup(
                    ExpandableListView.getPackedPositionType(0L) + 335,
                    android.graphics.Color.green(0).toChar(),
                    3 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                ) as Class<*>).getMethod(decodeNameC(0, 0, -1), Int::class.java, Int::class.java)
                    .invoke(null, nextKeyRound, nextSeedValue.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            seedChars[keyIndex] = charValue
            keyChars[keyIndex] = state.carry
            val index = state.index
            val dataChar = data[state.index]
            result[index] = (keyChars[keyIndex].code.toLong()
                    xor dataChar.code.toLong()
                    xor (cipherKeyLong xor -0x4b38cb7432e2cedfL)
                    xor (cipherKeyInt.toLong() xor -0x4b38cb7432e2cedfL).toInt().toLong()
                    xor (cipherKeyChar.code.toLong() xor -0x4b38cb7432e2cedfL).toInt().toChar().code.toLong())
                .toInt().toChar()
            state.index++
        }
        return String(result)
    }
    
    private fun decodeNameC(s: Int, b: Int, i: Int): String {
        var index = i + 4
        val chars = labelBytesV
        var key = s + 113
        val result = ByteArray(1 - b * 4)
        val last = result.size - 1
        var pos = -1
        while (true) {
            pos++
            result[pos] = key.toByte()
            index++
            if (pos == last) {
                return String(result, Charsets.ISO_8859_1)
            }
            key -= chars[index]
        }
    }
}
