/*
 * Shows the live stream screen as a Compose view, building its content from this fragment on the
 * fragment-scoped stream view model.
 */
package com.prirero.android.ui.livestream

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

/** The live stream screen (nav destination fragment_live_stream): its Compose content on the stream's view model. */
class LiveStreamComposeFragment : Fragment() {

    val viewModel: LiveStreamViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val content = LiveStreamComposeFragmentContent(this@LiveStreamComposeFragment)
            setContent { content() }
        }

    companion object {
        /**
         * The stream id is passed in the fragment arguments under this key; the view model reads
         * it from its SavedStateHandle, and a missing id becomes an empty string.
         */
        const val LIVE_STREAM_ID_KEY = "LiveStreamComposeFragment.LIVE_STREAM_ID_KEY"
    }
}
