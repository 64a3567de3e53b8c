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
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.honda.hondaevents.R
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.analytics.events.Event
import com.prirero.android.utils.analytics.events.PrireRoAnalyticsEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import o.AnalyticsTracker
import o.AppLocals
import o.ClassResolver
import o.ConnectionState
import o.ConnectivityLocals
import o.ConnectivityMonitor
import o.DecoderState
import o.NavDocStore
import o.OfflineHomeDirections
import o.OfflineHomeViewModel

class OfflineHomeFragment : CoreFragment() {

    private val viewModel: OfflineHomeViewModel by viewModels {
        OfflineHomeViewModel.Factory(this, arguments)
    }

    override fun onResume() {
        super.onResume()
        val tracker = AnalyticsTracker.getInstance()
        val event: Event = PrireRoAnalyticsEvent("view", "offline_home", "nav")
        if (AnalyticsTracker.isTrackable(event) && !AnalyticsTracker.isTrackingDisabled()) {
            tracker.track(event)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            ConnectivityMonitor.getStatusProvider().observeStatus().onEach {
                when (it) {
                    is ConnectionState.Online -> {
                        val navController = NavHostFragment.findNavController(this@OfflineHomeFragment)
                        val mapper = ObjectMapperFactory.getMapper()
                        val navDocs = NavDocStore.getInstance().getNavDocs()
                        // The lookup key is stored encoded and decoded at runtime
                        val key = arrayOfNulls<Any>(1)
                        decode(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            8 - ExpandableListView.getPackedPositionGroup(0L),
                            key
                        )
                        val navDoc: NavDoc = mapper.convertValue(navDocs[(key[0] as String).intern()], NavDoc::class.java)
                        navController.navigate(
                            OfflineHomeDirections.ShowNavDoc(navDoc),
                            NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
                        )
                    }

                    else -> {}
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val primaryColor = AppLocals.getLocalColors().current.primary
                val secondaryColor = AppLocals.getLocalColors().current.secondary
                val themeHelper = AppLocals.getLocalThemeHelper().current
                val navigationBarColor = ComposeColor(
                    themeHelper.parseColor(
                        themeHelper.getTheme().getDefault().path("navigation_bar").path("background_color").asText(),
                        -1
                    )
                )
                val accentColor = ComposeColor(AppLocals.getLocalThemeHelper().current.getAccentColor())
                val isDarkMode =
                    AppLocals.getLocalContrastModeHelper().current.appearance == ContrastModeHelper.Appearance.Dark
                val uiState = viewModel.uiState.value
                val resourceProvider = AppLocals.getLocalResourceProvider().current
                CompositionLocalProvider(
                    ConnectivityLocals.getLocalConnectivity() provides ConnectivityMonitor.getCurrentStatus()
                ) {
                    OfflineHomeFragmentContent(
                        fragment = this@OfflineHomeFragment,
                        isDarkMode = isDarkMode,
                        resourceProvider = resourceProvider,
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor,
                        uiState = uiState,
                        navigationBarColor = navigationBarColor,
                        accentColor = accentColor,
                        composeView = this,
                    )
                }
            }
        }
    }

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
            val state = DecoderState()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                val encoded = charSeed[offset + state.index]
                val mixed: Long
                try {
                    val args = arrayOf<Any?>(encoded.code)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val classId = 78 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                    val classKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val helper = ClassResolver.resolve(
                        classId, classKey,
                        (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 7
                    ) as Class<*>
                    val first = (stringSeed - 2).toByte()
                    val second = (-first).toByte()
                    mixed = helper.getMethod(
                        methodName(first.toInt(), second.toInt(), (second + 1).toByte().toInt()),
                        Int::class.javaPrimitiveType
                    ).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = state.index.toLong()
                val seed = longSeed
                val decoded: Long
                try {
                    val args = arrayOf<Any?>(mixed, position, seed, key.code)
                    val helper = ClassResolver.resolve(
                        465 - ImageFormat.getBitsPerPixel(0),
                        TextUtils.getCapsMode("", 0, 0).toChar(),
                        TextUtils.lastIndexOf("", '0', 0) + 27
                    ) as Class<*>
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
                values[index] = decoded
                try {
                    val args = arrayOf<Any?>(state, state)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val helper = ClassResolver.resolve(
                        -16776449 - Color.rgb(0, 0, 0),
                        (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        3 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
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
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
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
            result[0] = String(chars)
        }

        /** Builds a reflective method name from [encodedBytes]. */
        private fun methodName(start: Int, offset: Int, count: Int): String {
            val table = encodedBytes
            var value = start + 117
            var position = offset + 4
            val size = count * 4 + 1
            val bytes = ByteArray(size)
            val last = size - 1
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (i == last) {
                    // Each byte becomes the low eight bits of one char, with a zero high byte
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                i++
                value = -table[position] + value
            }
        }
    }
}
