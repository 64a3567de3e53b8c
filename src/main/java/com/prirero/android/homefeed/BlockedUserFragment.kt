/*
 * Shows a Compose screen telling the user that an author is blocked, with a button to unblock
 * them. The view model is built by a factory from this fragment and its arguments, then passed
 * into the content composable. The unblock button opens a confirmation dialog. Confirming it asks
 * the view model's repository to unblock the author, then leaves the screen. The top bar and the
 * button both take their colours from the navigation bar values of themeHelper, so the two always
 * match.
 */
package com.prirero.android.homefeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.honda.hondaevents.R
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import common.LocalContrastColors
import common.LocalContrastModeHelper
import common.LocalTranslations as LocalTranslationResources
import common.TitleBar as TopNavigationBar
import o.AuthorViewModel as BlockUserViewModel

class BlockedUserFragment : CoreFragment() {

    /**
     * The view model is created lazily on first access by the factory, which receives this
     * fragment and its arguments Bundle. Because it comes from viewModels, it is scoped to this
     * fragment and survives configuration changes.
     */
    val viewModel by viewModels<BlockUserViewModel> {
        BlockUserViewModel.Factory(
            this,
            arguments
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle. It is disposed when that view is
        // destroyed, for example when the fragment goes onto the back stack, rather than when the
        // ComposeView is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Read from a composition local, so the Scaffold background switches between black and
            // white whenever the appearance changes.
            val isDarkAppearance = LocalContrastModeHelper.current.appearance == ContrastModeHelper.Appearance.Dark
            MaterialTheme {
                // The top bar has an empty title. Its back action finds the NavController through
                // the ComposeView's hierarchy via this@apply, because the composable lambda has no
                // fragment receiver there.
                Scaffold(
                    topBar = {
                        val themeHelper = themeHelper
                        TopNavigationBar(
                            "",
                            Color(themeHelper.getNavigationBarTextColor()),
                            Color(themeHelper.parseColor(themeHelper.getTheme().getDefault().path("navigation_bar").path("background_color").asText(), -1)),
                            { this@apply.findNavController().navigateUp() }
                        )
                    },
                    backgroundColor = if (isDarkAppearance) Color.Black else Color.White
                ) {
                    BlockedUserContent(viewModel)
                }
            }
        }
    }

    /**
     * This is a member of the fragment so it can reach themeHelper and unblockUser().
     */
    @Composable
    fun BlockedUserContent(viewModel: BlockUserViewModel) {
        // All three values are composition locals, so this content must run under the providers
        // that supply them.
        val contrastColors = LocalContrastColors.current
        val isDarkAppearance = LocalContrastModeHelper.current.appearance == ContrastModeHelper.Appearance.Dark
        val translations = LocalTranslationResources.current

        // The background colour is resolved by contrastColors from Color.White and the Background3
        // contrast colour, rather than hard-coded.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(contrastColors.colorFor(Color.White, ContrastModeColor.Background3, false)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_blocked_user),
                contentDescription = "blocked user icon",
                modifier = Modifier
                    .padding(top = 63.dp)
                    .size(32.dp)
            )

            // Title colour follows dark or light appearance, while the message below keeps one
            // fixed grey in both modes.
            Text(
                text = translations.get("block_user.blocked_screen.title"),
                modifier = Modifier.padding(start = 57.dp, top = 16.dp, end = 57.dp),
                color = if (isDarkAppearance) Color.White else Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis
            )

            Text(
                text = translations.get("block_user.blocked_screen.message"),
                modifier = Modifier.padding(start = 57.dp, end = 57.dp, bottom = 16.dp),
                color = Color(0xFF7D8082),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )

            val themeHelper = themeHelper
            // The background uses the same theme expression as the top bar, so the button matches
            // the navigation bar. The click does not unblock directly; it only opens the
            // confirmation dialog.
            Button(
                onClick = { unblockUser(viewModel) },
                modifier = Modifier.padding(bottom = 63.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(themeHelper.parseColor(themeHelper.getTheme().getDefault().path("navigation_bar").path("background_color").asText(), -1)),
                    contentColor = Color(themeHelper.getNavigationBarTextColor())
                )
            ) {
                // Sets the same colour as the button's contentColor explicitly, so the label does
                // not depend on the button's default content colour.
                Text(
                    text = translations.get("block_user.blocked_screen.button_unblock"),
                    modifier = Modifier,
                    color = Color(themeHelper.getNavigationBarTextColor()),
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    private fun unblockUser(viewModel: BlockUserViewModel) {
        // If the fragment is no longer attached to an activity, the method returns without showing
        // anything.
        val activity = getActivity() ?: return
        val builder = AlertDialog.Builder(activity)

        builder.setTitle(trHelper.translate("block_user.unblock_modal.title"))
        builder.setMessage(trHelper.translate("block_user.unblock_modal.message"))
        // The repository call runs only when authorId is non-null, but navigating up runs either
        // way. Confirming therefore always leaves the screen, even if nothing was unblocked.
        builder.setPositiveButton(trHelper.translate("block_user.unblock_modal.button_confirm")) { _, _ ->
            viewModel.authorId?.let { userId ->
                val repository = viewModel.repository
                repository.unblockUser(repository.event.appEIDPID, userId)
            }

            // Unlike the top bar, this finds the NavController from the fragment itself rather
            // than from a view.
            NavHostFragment.findNavController(this).navigateUp()
        }
        // The handler is empty because AlertDialog dismisses itself when a button is clicked, so
        // cancelling just closes the dialog.
        builder.setNegativeButton(trHelper.translate("block_user.unblock_modal.button_cancel")) { _, _ ->
        }

        builder.create().show()
    }
}
