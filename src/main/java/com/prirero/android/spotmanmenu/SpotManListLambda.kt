/*
 * Renders the spot menu content from one shared UI state: a centered spinner while loading, the
 * row list whenever a value is present, and a syncing card over everything while a sync is
 * flagged. The loading, value and syncing checks are independent, so more than one part can draw
 * in the same frame. The sync flag also drives the animation holder, hiding it while syncing and
 * showing it otherwise, through coroutines on the given scope.
 */
package com.prirero.android.spotmanmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.spotmanmenu.rows.Row
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import o.AnimationHolder
import o.StateHolder
import o.UiState

/**
 * Implements the composable function type itself, so an instance can be passed wherever composable
 * content is expected.
 */
internal class SpotManListLambda(
    private val fragment: SpotManMenuComposeFragment,
    private val scope: CoroutineScope,
    private val state: AnimationHolder,
    private val rows: StateHolder<UiState<List<Row>>>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (rows.current.loading) {
            fragment.CenteredProgressIndicator()
        }

        // A null value draws no list; the current selection and its callback come from the same
        // state snapshot.
        rows.current.value?.also { list ->
            fragment.SpotManList(list, state, rows.current.selected, rows.current.onSelect)
        }

        if (rows.current.showSyncing) {
            // This launch runs during composition, so a new coroutine starts on every
            // recomposition while syncing holds, not once per change.
            scope.launch { state.hide() }
            // Card with a spinner and a label, centered over the menu while a sync runs
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier
                        .shadow(8.dp, RoundedCornerShape(8.dp))
                        .background(
                            if (fragment.contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) Color(fragment.contrastModeHelper.color(ContrastModeColor.Background2)) else Color.White,
                            RoundedCornerShape(8.dp),
                        )
                        .padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CircularProgressIndicator(color = Color(Themer.getPrimaryColor()))
                    Text(
                        text = fragment.trHelper.translate("sync.syncing"),
                        color = if (fragment.contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) Color(fragment.contrastModeHelper.color(ContrastModeColor.Foreground1)) else Color.Black,
                        modifier = Modifier.padding(top = 16.dp),
                    )
                }
            }
        } else {
            // Each recomposition without syncing launches show again.
            scope.launch { state.show() }
        }
    }
}
