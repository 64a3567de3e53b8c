package com.prirero.android.ui.livestream.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * The live stream screen's own view state: whether the overlay (the viewers' sheet) is shown, whether the poll panel
 * is, and the poll whose card the user closed.
 */
class LiveStreamViewState(
    val isOverlayShown: MutableState<Boolean>,
    val isPollShown: MutableState<Boolean> = mutableStateOf(false),
    val closedPollCard: MutableState<String?> = mutableStateOf(null)
)

@Composable
fun rememberLiveStreamViewState(): LiveStreamViewState =
    LiveStreamViewState(
        rememberSaveable { mutableStateOf(false) },
        rememberSaveable { mutableStateOf(false) },
        rememberSaveable { mutableStateOf<String?>(null) }
    )
