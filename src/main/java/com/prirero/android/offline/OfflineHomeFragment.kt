/*
 * Shows an offline home screen built in Compose inside a single ComposeView, and leaves it for the
 * event home as soon as the network monitor reports an online state. onCreateView first starts
 * collecting connection states on the view lifecycle scope, then sets content that reads the view
 * model's uiState: a banner sized from its loaded image, a refresh button whose icon spins while
 * refreshing, and a list of rows that send broadcasts or switch bottom-bar tabs. On going online,
 * the companion's decode builds a string that picks one nav document from the registry before
 * navigating. decode assembles that string one character at a time through static methods resolved
 * by reflection, whose names come from methodName.
 */
package com.prirero.android.offline

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.honda.hondaevents.R
import com.prirero.android.fragments.CoreFragment as Fragment
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.analytics.events.Event
import com.prirero.android.utils.analytics.events.PrireRoAnalyticsEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import o.AnalyticsTracker
import o.ClassResolver
import o.DecoderState
import o.NavDocRegistry
import o.OfflineHomeViewModel
import android.content.Intent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.prirero.android.spotmanmenu.rows.ItemRow
import com.prirero.android.spotmanmenu.rows.TabBarItemRow
import common.TitleBar
import kotlin.math.max
import kotlin.math.min
import androidx.fragment.app.activityViewModels
import app.AppDependencies
import app.CallbackHelperFactory
import com.prirero.android.bottombar.BottomNavigationViewModel
import common.SpotManRows
import common.ConnectionState
import common.NetworkMonitor
import common.TranslationHelper

/**
 * Home screen shown while the app is offline: a title bar, the event's offline banner, a refresh action
 * and the rows available offline (tab rows first). When the connection is back, the event's home opens.
 */
class OfflineHomeFragment : Fragment() {

    /**
     * Scoped to this fragment; the factory receives the fragment and its arguments bundle, so the
     * view model is built from whatever arguments the fragment was given.
     */
    private val viewModel: OfflineHomeViewModel by viewModels {
        OfflineHomeViewModel.Factory(this, arguments)
    }

    /** The bottom bar's view model, whose navigator opens a tab row's tab. */
    private val bottomNavigation: BottomNavigationViewModel by activityViewModels()

    /**
     * Runs on every resume, so each return to the screen records another view event; the event is
     * dropped when it is invalid or do-not-track is on.
     */
    override fun onResume() {
        super.onResume()
        val tracker = AnalyticsTracker.getInstance()
        val event: Event = PrireRoAnalyticsEvent("view", "offline_home", "nav")
        if (AnalyticsTracker.isValid(event) && !AnalyticsTracker.isDoNotTrack()) {
            tracker.track(event)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is the fragment's whole view.
        return ComposeView(requireContext()).apply {
            val translations = TranslationHelper.getInstance()
            // Collection is launched in the view lifecycle scope, so it stops when the view is
            // destroyed and starts again with each new view.
            NetworkMonitor().connectionStates().onEach {
                when (it) {
                    // Only the Online state acts; every other state falls through to the empty
                    // branch and the offline screen stays.
                    ConnectionState.Online -> {
                        val navController = NavHostFragment.findNavController(this@OfflineHomeFragment)
                        val mapper = ObjectMapperFactory.getMapper()
                        val navDocs = NavDocRegistry.instance.navDocuments()
                        // The lookup key is stored encoded and decoded at runtime
                        val key = arrayOfNulls<Any>(1)
                        // decode writes its string into key[0]; that string selects an entry of
                        // the registry's nav documents, which the mapper converts to a NavDoc.
                        decode(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            8 - ExpandableListView.getPackedPositionGroup(0L),
                            key
                        )
                        val navDoc: NavDoc = mapper.convertValue(navDocs[(key[0] as String).intern()], NavDoc::class.java)
                        // Popping up to nav_graph inclusively empties the back stack, so pressing
                        // back on the event home does not return to this offline screen.
                        navController.navigate(
                            CallbackHelperFactory.HomeDirection(navDoc),
                            NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
                        )
                    }

                    else -> {}
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            // Ties disposal of the composition to the view tree's lifecycle, matching the
            // fragment's view rather than the window it is attached to.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    val state = viewModel.uiState.value
                    val titleColor = MaterialTheme.colors.onPrimary
                    // The title bar takes the theme's navigation bar colour, the accent the app's primary colour.
                    val titleBackgroundColor = themeHelper.parseColor(
                        themeHelper.getTheme().getDefault().path("navigation_bar").path("background_color").asText()
                    )?.let { androidx.compose.ui.graphics.Color(it) } ?: MaterialTheme.colors.primary
                    // Falls back to the theme's primary colour when the app has no primary colour
                    // set, as the title background does.
                    val accentColor = com.prirero.android.helpers.Themer.primaryColor()
                        ?.let { androidx.compose.ui.graphics.Color(it) } ?: MaterialTheme.colors.primary
                    Scaffold(
                        topBar = {
                            TitleBar(
                                translations.translate(translations.translate("offline.home.screen_title")),
                                titleColor,
                                titleBackgroundColor,
                                null,
                            )
                        },
                    ) { padding ->
                        Column(Modifier.padding(padding)) {
                            val screenWidth = LocalConfiguration.current.screenWidthDp
                            val painter = rememberAsyncImagePainter(state.bannerUrl)
                            // Null until the image has loaded successfully; until then the Image is
                            // 45 dp high (0 when it failed to load). With a 360 dp wide screen, a 400×300 image gives 0.75 ×
                            // 360 = 270, capped at 360 / 2.15 ≈ 167.4 dp. A 1000×50 banner gives 18,
                            // raised to the 45 dp floor.
                            val maxHeight by remember {
                                derivedStateOf {
                                    (painter.state as? AsyncImagePainter.State.Success)?.let { success ->
                                        val size = success.painter.intrinsicSize
                                        // Height over width, so multiplying by the screen width
                                        // gives the image's height when drawn at full width.
                                        val aspectRatio = size.height / size.width
                                        val width = screenWidth.toFloat()
                                        // Height scaled to the screen width, capped at width / 2.15 and never below 45
                                        max(45f, min(aspectRatio * width, width / 2.15f))
                                    }
                                }
                            }
                            // fillMaxWidth comes first and fixes the width constraint, so the
                            // width given to size is overridden and only its height takes effect;
                            // on error that height is 0 dp, which hides the banner.
                            Image(
                                painter = painter,
                                contentDescription = null,
                                modifier = (painter.state is AsyncImagePainter.State.Error).let { failed ->
                                    Modifier.fillMaxWidth().size(if (failed) 0.dp else 45.dp, if (failed) 0.dp else (maxHeight?.toInt() ?: 45).dp)
                                },
                            )
                            // A method reference, so each tap calls the view model's refresh
                            // directly; the icon's spin depends only on state.refreshing.
                            TextButton(onClick = viewModel::refresh) {
                                Text(
                                    translations.translate("offline.notification.refresh"),
                                    Modifier.padding(end = 8.dp),
                                    accentColor,
                                )
                                val infiniteTransition = rememberInfiniteTransition()
                                // Animates from 0 to 360 degrees every 1000 ms with linear easing
                                // and repeats; when not refreshing the target equals the start, so
                                // the icon stays at 0 degrees.
                                val rotation by infiniteTransition.animateFloat(
                                    0f,
                                    if (state.refreshing) 360f else 0f,
                                    infiniteRepeatable(tween(1000, easing = LinearEasing)),
                                )
                                Icon(
                                    painterResource(R.drawable.ic_offline_refresh),
                                    null,
                                    Modifier.rotate(rotation),
                                    accentColor,
                                )
                            }
                            LazyColumn {
                                val data by derivedStateOf { state.navigationElements }
                                // isLast is true for one row only, e.g. in a list of 3 rows just
                                // index 2 gets true.
                                itemsIndexed(data) { index, row ->
                                    val isLast = index == data.lastIndex
                                    // Rows that are neither ItemRow nor TabBarItemRow take the
                                    // empty branch and draw nothing.
                                    when (row) {
                                        is ItemRow -> SpotManRows.ItemRow(row, isLast, false) {
                                            // Each target is executed through a local broadcast
                                            row.target?.forEach { target ->
                                                val intent = Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION")
                                                // One intent per target, so a row with two targets
                                                // sends two broadcasts and a row whose target list
                                                // is null sends none.
                                                intent.putExtra("target", target)
                                                AppDependencies.localBroadcaster.sendBroadcast(intent)
                                            }
                                        }
                                        is TabBarItemRow -> SpotManRows.TabBarItemRow(row, isLast, false) {
                                            // A null title becomes an empty string before the tab
                                            // is selected.
                                            bottomNavigation.navigator().selectTab(row.title.orEmpty())
                                        }
                                        else -> {}
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the inputs shared by decode and methodName: the byte table read by methodName, the
     * char table read by decode, and the two seeds.
     */
    private companion object {
        private val encodedBytes = byteArrayOf()
        private const val stringSeed = 3
        private var longSeed = 1207364771442933478L
        private val charSeed = charArrayOf()

        /**
         * Decodes [length] characters of [charSeed] starting at [offset] through the runtime helper
         * classes and stores the resulting string in `result[0]`.
         */
        private fun decode(offset: Int, key: Char, length: Int, result: Array<Any?>) {
            // state.index is the loop counter shared with the helper methods; neither loop
            // increments it itself, so advancing relies on the helper call that receives state
            // twice.
            val state = DecoderState()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                // Captured before the helper calls, which may change state.index, so the result is
                // stored in this pass's slot.
                val index = state.index
                // Reads charSeed from offset plus the pass number, so offset + length must not
                // exceed the size of charSeed.
                val encoded = charSeed[offset + state.index]
                val mixed: Long
                try {
                    val args = arrayOf<Any?>(encoded.code)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val classId = 78 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                    val classKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    // First call: a static method taking one int, found by name on the resolved
                    // class, maps the character code to a long.
                    val helper = ClassResolver.resolve(
                        classId, classKey,
                        (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 7
                    ) as Class<*>
                    // With stringSeed 3 the name arguments become 1, -1 and 0.
                    val first = (stringSeed - 2).toByte()
                    val second = (-first).toByte()
                    mixed = helper.getMethod(
                        methodName(first.toInt(), second.toInt(), (second + 1).toByte().toInt()),
                        Int::class.javaPrimitiveType
                    ).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException;
                    // rethrowing the cause surfaces the helper's own exception, or the original
                    // when there is no cause.
                    throw e.cause ?: e
                }
                val position = state.index.toLong()
                val seed = longSeed
                val decoded: Long
                try {
                    // Second call takes the first call's long, this pass's position, longSeed and
                    // the key's char code, and returns the decoded value.
                    val args = arrayOf<Any?>(mixed, position, seed, key.code)
                    val helper = ClassResolver.resolve(
                        465 - ImageFormat.getBitsPerPixel(0),
                        TextUtils.getCapsMode("", 0, 0).toChar(),
                        TextUtils.lastIndexOf("", '0', 0) + 27
                    ) as Class<*>
                    // With stringSeed 3 the name arguments become 0, -1 and 0.
                    val first = (stringSeed - 3).toByte()
                    val second = (first - 1).toByte()
                    decoded = helper.getMethod(
                        methodName(first.toInt(), second.toInt(), (second + 1).toByte().toInt()),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    ).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Results are kept as longs until every character has been produced, then
                // converted in the second loop.
                values[index] = decoded
                try {
                    // Third call receives state as both arguments and must move state.index on, or
                    // the loop never ends.
                    val args = arrayOf<Any?>(state, state)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val helper = ClassResolver.resolve(
                        -16776449 - Color.rgb(0, 0, 0),
                        (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        3 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                    ) as Class<*>
                    // With stringSeed 3 the name arguments become 3, -1 and 0, the same as in the
                    // second loop.
                    val first = stringSeed.toByte()
                    val second = (first - 4).toByte()
                    helper.getMethod(
                        methodName(first.toInt(), second.toInt(), (second + 1).toByte().toInt()),
                        Any::class.java,
                        Any::class.java
                    ).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Each long is cut to an Int and then to a Char, keeping its low 16 bits, so for
            // example 65L becomes 'A'.
            val chars = CharArray(length)
            // The first loop left state.index at length, so it is reset before the second pass.
            state.index = 0
            while (state.index < length) {
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    // Same name arguments as the third call above, and again this call is what
                    // advances state.index.
                    val helper = ClassResolver.resolve(
                        767 - TextUtils.getOffsetAfter("", 0),
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        3 - (KeyEvent.getMaxKeyCode() shr 16)
                    ) as Class<*>
                    val first = stringSeed.toByte()
                    val second = (first - 4).toByte()
                    helper.getMethod(
                        methodName(first.toInt(), second.toInt(), (second + 1).toByte().toInt()),
                        Any::class.java,
                        Any::class.java
                    ).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads result[0], casts it to String and interns it before using it as the
            // lookup key.
            result[0] = String(chars)
        }

        /** Builds a reflective method name from [encodedBytes]. */
        private fun methodName(start: Int, offset: Int, count: Int): String {
            // Builds count × 4 + 1 bytes; for count 1 that is 5 bytes, taking table entries offset
            // + 5 through offset + 8, while count 0 gives one byte and reads no table entry.
            val table = encodedBytes
            // The first byte is start + 117, and each following one subtracts the next table entry
            // from the previous value.
            var value = start + 117
            var position = offset + 4
            val size = count * 4 + 1
            val bytes = ByteArray(size)
            val last = size - 1
            var i = 0
            while (true) {
                // value is an Int and may leave the byte range; toByte keeps only its low eight
                // bits.
                bytes[i] = value.toByte()
                if (i == last) {
                    // Each byte becomes the low eight bits of one char, with a zero high byte
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // position moves before the read, so the first entry used is offset + 5, not
                // offset + 4.
                position++
                i++
                value = -table[position] + value
            }
        }
    }
}
