package com.prirero.android.fragments.agenda

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import common.NetworkInfo
import common.TranslationHelper

/** The agenda's Compose slot above the day pages: the offline notice while the app has no connection. */
@Composable
fun AgendaNavScreen() {
    if (!NetworkInfo.isConnected()) {
        Text(TranslationHelper.getInstance().translate("offline.header.offline"))
    }
}
