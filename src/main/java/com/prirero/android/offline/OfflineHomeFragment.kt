package com.prirero.android.offline

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.honda.hondaevents.R
import com.prirero.android.spotmanmenu.rows.ItemRow
import com.prirero.android.spotmanmenu.rows.TabBarItemRow
import common.ItemRowEntry
import o.LocalBroadcaster
import common.OfflineHomeViewModel
import common.TabBarItemRowEntry
import common.TabBarNavigator
import common.TitleBar
import common.Translations
import kotlin.math.max
import kotlin.math.min

/**
 * Home screen shown while the app is offline: a title bar, an image, a refresh action and the menu rows.
 */
class OfflineHomeFragment : Fragment() {

    /**
     * viewModels() scopes the view model to this fragment, so refresh state survives configuration
     * changes.
     */
    private val viewModel: OfflineHomeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The ComposeView is the fragment's whole view, and its context is reused later when
        // sending broadcasts.
        val composeView = ComposeView(requireContext())
        val translations = Translations.getInstance()
        composeView.setContent {
            MaterialTheme {
                val state = viewModel.state.value
                val titleColor = MaterialTheme.colors.onPrimary
                val titleBackgroundColor = MaterialTheme.colors.primary
                val accentColor = MaterialTheme.colors.primary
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
                        val painter = rememberAsyncImagePainter(state.imageUrl)
                        // Null until the image has loaded successfully; until then the Image gets
                        // no height limit. With a 360 dp wide screen, a 400×300 image gives 0.75 ×
                        // 360 = 270, capped at 360 / 2.15 ≈ 167.4 dp. A 1000×50 banner gives 18,
                        // raised to the 45 dp floor.
                        val maxHeight by remember {
                            derivedStateOf {
                                (painter.state as? AsyncImagePainter.State.Success)?.let { success ->
                                    val size = success.painter.intrinsicSize
                                    val aspectRatio = size.height / size.width
                                    val width = screenWidth.toFloat()
                                    // Height scaled to the screen width, capped at width / 2.15 and never below 45
                                    max(45f, min(aspectRatio * width, width / 2.15f))
                                }
                            }
                        }
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = maxHeight?.let { Modifier.height(it.dp) } ?: Modifier,
                        )
                        TextButton(onClick = viewModel::refresh) {
                            Text(
                                translations.translate("offline.notification.refresh"),
                                Modifier.padding(end = 8.dp),
                                accentColor,
                            )
                            val infiniteTransition = rememberInfiniteTransition()
                            // The target is 0 while not refreshing, so the icon stays still. While
                            // refreshing, linear easing over 1000 ms makes one full turn per
                            // second, repeated without pause.
                            val rotation by infiniteTransition.animateFloat(
                                0f,
                                if (state.isRefreshing) 360f else 0f,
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
                            val data by derivedStateOf { state.rows }
                            // isLast is true only for the final row, so each entry can tell
                            // whether it ends the list.
                            itemsIndexed(data) { index, row ->
                                val isLast = index == data.lastIndex
                                // Rows that are neither ItemRow nor TabBarItemRow are drawn as
                                // nothing.
                                when (row) {
                                    is ItemRow -> ItemRowEntry(row, isLast, false) {
                                        // Each target is executed through a local broadcast
                                        row.target?.forEach { target ->
                                            val context = composeView.context
                                            // Each target gets its own intent, sent in list order.
                                            // A row with a null target list sends nothing.
                                            val intent = Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION")
                                            intent.putExtra("target", target)
                                            LocalBroadcaster.getInstance(context).send(intent)
                                        }
                                    }
                                    is TabBarItemRow -> TabBarItemRowEntry(row, isLast, false) {
                                        // The tab is looked up by the row's title, so the title
                                        // must match the navigator's tab name.
                                        TabBarNavigator.instance.openTab(row.title)
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
        }
        return composeView
    }

}
