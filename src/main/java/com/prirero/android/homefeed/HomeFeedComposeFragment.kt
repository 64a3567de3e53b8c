package com.prirero.android.homefeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.navdoc.BlocksListNavDoc
import common.ComposeEnvironment
import common.HomeFeedViewModel
import common.LocalComposeEnvironment
import common.LocalNavTheme
import org.joda.time.DateTime

class HomeFeedComposeFragment :
    NavFrg<BlocksListNavDoc>() {

    companion object {
        const val BANNER_MIN_HEIGHT = 45

        // With ratio 2.15, the height for device with width 1080dp is about 500dp
        const val DEFAULT_BANNER_IMAGE_RATIO = 2.15f
    }

    private val viewModel: HomeFeedViewModel by viewModels { HomeFeedViewModel.Factory(this, arguments) }

    // Previous and current avatar cache keys, rotated each time the view is created
    private var cacheKeys = Pair("", "")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        cacheKeys = Pair(cacheKeys.second, "AVATAR_${DateTime.now()}")

        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)

        setContent {
            val nav: JsonNode = ThemeHelper.getInstance().getCurrentTheme().getNav(navDoc)
            CompositionLocalProvider(
                LocalComposeEnvironment provides ComposeEnvironment.current,
                LocalNavTheme provides nav
            ) {
                HomeFeedContent(nav)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        if (activity?.isChangingConfigurations == false) viewModel.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onStop()
    }

}
