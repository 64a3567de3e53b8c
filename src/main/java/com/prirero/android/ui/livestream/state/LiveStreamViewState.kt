package com.prirero.android.ui.livestream.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable

/** The live stream screen's own view state: whether the overlay (the viewers' sheet) is shown. */
class LiveStreamViewState(val isOverlayShown: MutableState<Boolean>)

@Composable
fun rememberLiveStreamViewState(): LiveStreamViewState =
    LiveStreamViewState(rememberSaveable { mutableStateOf(false) })
