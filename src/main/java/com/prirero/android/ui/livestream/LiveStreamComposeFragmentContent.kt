/*
 * Builds the Compose UI for the live stream fragment. It picks stream colors from the current
 * theme, turns back handling, picture-in-picture, link opening and the third-party prompt into
 * callbacks, and renders LiveStreamScreen with those colors provided as a composition local. Each
 * callback reads the fragment's activity, view model or nav controller only when it runs. The view
 * state from rememberLiveStreamViewState is shared between the back handler and the screen.
 */
package com.prirero.android.ui.livestream

import android.app.PictureInPictureParams
import android.net.Uri
import android.util.Rational
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.honda.hondaevents.R
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.ui.livestream.state.rememberLiveStreamViewState
import com.prirero.android.utils.RenderValues
import shared.ContrastModes
import shared.DynamicTheme
import shared.LinkTarget
import shared.LiveStreamActivity
import shared.LiveStreamColors
import shared.LiveStreamScreen
import shared.LiveStreamTheme
import shared.PendingState
import shared.open

class LiveStreamComposeFragmentContent(private val fragment: LiveStreamComposeFragment) {

    @Composable
    operator fun invoke() {
        val localTheme = DynamicTheme.localTheme.current
        val liveStreamColors: LiveStreamColors

        // Interactive themes take the highlight, gradient and enable colors from the contrast-mode
        // helper. Other themes keep the default colors and change only the navigation icon and
        // enable colors.
        if (localTheme.isInteractive) {
            val contrastModeHelper = ContrastModes.helper()
            val backgroundStroke = contrastModeHelper.getColor(ContrastModeColor.Foreground1)
            val textColorPrimary = contrastModeHelper.getColor(ContrastModeColor.Foreground2)
            val gradientColorStart = contrastModeHelper.getColor(ContrastModeColor.Background3)
            val gradientColorEnd = contrastModeHelper.getColor(ContrastModeColor.Background4)

            // The highlight list has three entries: the two helper colors and a fixed literal
            // color. Its enable color reuses the Foreground1 stroke.
            liveStreamColors = LiveStreamTheme.colors().copy(
                highlightColors = listOf(Color(backgroundStroke), Color(textColorPrimary), Color(0xFFF3F3F3)),
                gradientColors = listOf(Color(gradientColorStart), Color(gradientColorEnd)),
                navigationIconColor = localTheme.primaryColor(),
                enableColor = Color(backgroundStroke)
            )
        } else {
            liveStreamColors = LiveStreamTheme.colors().copy(
                navigationIconColor = localTheme.secondaryColor(),
                enableColor = localTheme.primaryColor()
            )
        }

        val viewState = rememberLiveStreamViewState()
        val keyboardController = LocalSoftwareKeyboardController.current

        // If the fragment is detached, activity is null and the safe call does nothing. Otherwise
        // the activity finishes and its task is removed too.
        val onFinish: () -> Unit = {
            fragment.activity?.finishAndRemoveTask()
        }

        // Picture-in-picture is requested at a 16:9 aspect ratio. It is requested only when the
        // host activity is a LiveStreamActivity; any other host does nothing.
        val activityEnterPipMode: () -> Unit = {
            (fragment.activity as? LiveStreamActivity)?.enterPictureInPictureMode(
                PictureInPictureParams.Builder()
                    .setAspectRatio(Rational(16, 9))
                    .build()
            )
        }

        // Each back press does one step: close the poll panel (or else the overlay) if it is shown; else, if the view model
        // allows back, only hide the keyboard and stay; else hide the keyboard and finish.
        val onBackPressed: () -> Unit = {
            when {
                viewState.isPollShown.value -> viewState.isPollShown.value = false
                viewState.isOverlayShown.value -> viewState.isOverlayShown.value = false
                fragment.viewModel.isBackAllowed() -> keyboardController?.hide()
                else -> {
                    keyboardController?.hide()
                    onFinish()
                }
            }
        }

        // The dispatcher callback is registered once per fragment, but it calls through this
        // State, so it always runs the onBackPressed built by the latest composition.
        val currentOnBackPressed = rememberUpdatedState(onBackPressed)
        DisposableEffect(fragment) {
            // The callback is bound to the view lifecycle and starts enabled. It is also removed
            // in onDispose, so it does not outlive this composition.
            val callback: OnBackPressedCallback = fragment.requireActivity().onBackPressedDispatcher.addCallback(
                fragment.viewLifecycleOwner,
                true
            ) { currentOnBackPressed.value() }
            onDispose { callback.remove() }
        }

        // The URI is passed to the custom tab destination in the bundle under the navigator's URI
        // key.
        val onRedirect: (Uri) -> Unit = { uri ->
            fragment.findNavController().navigate(
                R.id.to_custom_tab,
                bundleOf("ChromeCustomTabsNavigator.URI_KEY" to uri),
                navOptions = null,
                navigatorExtras = null
            )
        }

        val onPrireRoUrl: (String) -> Unit = { url ->
            RenderValues().open(LinkTarget.DEFAULT, url)
        }

        // The view model's pending state is cleared first and read afterwards. A redirect happens
        // only if a ThirdParty state with a non-null url is read.
        val onThirdPartyButtonClick: () -> Unit = {
            fragment.viewModel.clearPending()
            (fragment.viewModel.pendingState.value as? PendingState.ThirdParty)?.url?.let {
                onRedirect(it.toUri())
            }
        }

        // Back from a third party's stream (resume): a third-party prompt not yet handled redirects again.
        val isThirdParty = remember(fragment) {
            object : State<Boolean> {
                /**
                 * The getter reads pendingState on every access, so callers see the current value
                 * rather than a copy taken when it was remembered.
                 */
                override val value get() = fragment.viewModel.pendingState.value is PendingState.ThirdParty
            }
        }
        DisposableEffect(fragment) {
            // The factory is invoked with the DisposableEffectScope, and its result becomes this
            // effect's dispose result.
            LiveStreamObserverFactory(fragment, isThirdParty, onThirdPartyButtonClick)(this)
        }

        CompositionLocalProvider(
            LiveStreamTheme.localColors() provides
                    liveStreamColors

        ) {
            // The screen receives the same onBackPressed lambda as the system back callback, so
            // in-app and system back follow the same steps.
            LiveStreamScreen(
                fragment.viewModel,
                viewState,
                onBackPressed,
                onFinish,
                activityEnterPipMode,
                onRedirect,
                onPrireRoUrl,
                onThirdPartyButtonClick
            )
        }
    }
}
