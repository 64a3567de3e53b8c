/*
 * Builds the offline dialog as Compose content with two clickable rows. A refreshing flag is
 * remembered in composition and passed to ShowOfflineAction and to the refresh row's content. A
 * LaunchedEffect runs refreshOffline whenever that flag changes. observeOffline is started on the
 * fragment's lifecycle scope, and DismissOfflineAction is given the dialog itself.
 */
package com.prirero.android.offline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import common.TranslationHelper

/**
 * Shown when the connection is lost: "refresh" checks the connection again (the dialog goes once it is
 * back), "use offline" turns offline mode on and closes the dialog.
 */
class OfflineDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Given the fragment's scope rather than the view's, so its work is tied to the dialog's
        // lifecycle and not to this view.
        observeOffline(lifecycleScope)
        val resources = TranslationHelper.getInstance()
        return ComposeView(requireContext()).apply {
            setContent {
                val color = MaterialTheme.colors.primary
                // The flag starts false and survives recomposition, but not a new view.
                val refreshing = remember { mutableStateOf(false) }
                // Keyed on the flag: each change cancels the running effect and starts
                // refreshOffline again. The first composition, with false, also starts it once.
                LaunchedEffect(refreshing.value) { refreshOffline(refreshing) }
                Column(Modifier.padding(16.dp)) {
                    Row(Modifier.clickable(onClick = ShowOfflineAction(refreshing)).padding(8.dp)) {
                        OfflineRefreshContent(resources, color, refreshing)
                    }
                    Row(Modifier.clickable(onClick = DismissOfflineAction(this@OfflineDialog)).padding(8.dp)) {
                        OfflineUseContent(resources, color)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Lets Java callers write OfflineDialog.newInstance().
         */
        @JvmStatic
        fun newInstance(): OfflineDialog = OfflineDialog()
    }
}
