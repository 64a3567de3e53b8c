/*
 * Shows one agenda session's details offline in a Compose screen hosted by a fragment. The
 * companion turns an agenda row plus a day label into a SessionDetails value. The view model is
 * built lazily from the fragment's arguments, and its state flow is the single source for both
 * rendering and analytics. onCreateView hosts a ComposeView that collects that state and passes
 * each emission to SessionDetailsContent. onResume reads the current state to log a view event, so
 * it depends on the state already holding an id.
 */
package com.prirero.android.offline.sessiondetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.honda.hondaevents.R
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.models.agenda.BaseAgendaRowInfo
import com.prirero.android.models.agenda.RegularAgendaRowInfo
import com.prirero.android.utils.analytics.events.Event
import com.prirero.android.utils.analytics.events.PrireRoAnalyticsEvent
import o.AnalyticsTracker
import common.DescriptionText
import common.LocalContrastColors
import common.LocalTranslations
import core.SessionDetailsViewModel
import common.TagChip
import common.TagsRow

/**
 * Holds no UI state of its own; everything drawn or tracked comes from viewModel.state.
 */
class SessionDetailsFragment : CoreFragment() {

    companion object {
        const val ARGS_SESSION_DETAILS = "ARGS_SESSION_DETAILS"

        /**
         * Only RegularAgendaRowInfo rows supply speakers and tags; any other BaseAgendaRowInfo
         * subtype gets empty lists for both. Speakers come from inline image titles, and images
         * whose title is null are dropped.
         */
        fun BaseAgendaRowInfo.toSessionDetails(day: String): SessionDetails = SessionDetails(
            id = id,
            title = title,
            date = day,
            hours = buildString {
                // For example, start "9:00" with end "10:00" gives "9:00 - 10:00", while a null
                // end leaves just "9:00".
                append(start)
                end?.let { append(" - $it") }
            },
            location = subtitle.takeIf { it != null },
            isUserRegistered = isRegistered,
            description = description,
            speakers = (this as? RegularAgendaRowInfo)?.inlineImages
                ?.mapNotNull { it.title }
                .orEmpty(),
            tags = (this as? RegularAgendaRowInfo)?.tags
                .orEmpty()
        )
    }

    /**
     * Created on first access, not at construction, with the factory receiving this fragment and
     * its current arguments bundle.
     */
    internal val viewModel by viewModels<SessionDetailsViewModel> {
        SessionDetailsViewModel.Factory(this, arguments)
    }

    override fun onResume() {
        super.onResume()

        // Reads the state's current value once rather than collecting it, so no event is sent if
        // the id is still null at resume time.
        val sessionId = viewModel.state.value.id ?: return

        val tracker = AnalyticsTracker.getInstance()
        val event: Event = PrireRoAnalyticsEvent("view", sessionId, "session")
        // The event is sent only when it passes the tracker's validity check and do-not-track is
        // off. Because this runs in onResume, it fires again each time the fragment comes back to
        // the foreground.
        if (AnalyticsTracker.isValid(event) && !AnalyticsTracker.isDoNotTrack()) {
            tracker.track(event)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())

        // Tears down the composition when the view leaves the window, so the state collection
        // inside it stops with the view.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindow
        )
        composeView.setContent {
            val contrastColors = LocalContrastColors.current
            val backgroundColor = contrastColors.backgroundColor
            val contentColor = contrastColors.contentColor

            MaterialTheme {
                Surface(color = backgroundColor, contentColor = contentColor) {
                    // collectAsState makes the content recompose whenever the view model's state
                    // emits a new value.
                    SessionDetailsContent(state = viewModel.state.collectAsState().value)
                }
            }
        }

        return composeView
    }

    /**
     * Draws sections top to bottom: the header row, then the registration banner, description and
     * speakers. Each optional section is omitted when its state field is null, and description and
     * speakers are also omitted when empty.
     */
    @Composable
    fun SessionDetailsContent(state: SessionDetailsViewModel.SessionDetailsState) {
        val contrastColors = LocalContrastColors.current
        val isDark = contrastColors.isDark

        Column {
            // These four colors come from colorFor, which takes a literal color, a contrast-mode
            // slot and a flag. They are reused by the header, description and speakers sections
            // below.
            val background3 = contrastColors.colorFor(Color(0xFFFFFFFF), ContrastModeColor.Background3, true)
            val background1 = contrastColors.colorFor(Color(0xFFF3F3F3), ContrastModeColor.Background1, true)
            val foreground1 = contrastColors.colorFor(Color(0xFF19191A), ContrastModeColor.Foreground1, true)
            val foreground2 = contrastColors.colorFor(Color(0xFF4B4C4E), ContrastModeColor.Foreground2, true)

            Row(
                modifier = Modifier
                    .background(background3, RectangleShape)
                    .padding(16.dp)
            ) {
                // Day badge: first word small on a tinted top, last word below it
                Column(
                    modifier = Modifier.border(1.dp, background1, RoundedCornerShape(4.dp)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The date is split on single spaces. "Tue 14" shows "Tue" on top and "14"
                    // below; a one-word date shows the same word twice; a three-word date drops
                    // the middle word. A null date leaves an empty bordered badge.
                    state.date?.let {
                        Text(
                            text = it.split(" ").first(),
                            modifier = Modifier
                                .background(background1, RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                            color = foreground1,
                            fontSize = 12.sp
                        )
                        Text(
                            text = it.split(" ").last(),
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                            color = foreground1,
                            fontSize = 15.sp
                        )
                    }
                }

                // The title column takes the row's remaining width through weight(1f) and appears
                // only when getTitle() is non-null, so hours, location and tags also depend on the
                // title.
                state.getTitle()?.let {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp)
                    ) {
                        Text(text = it, color = foreground1, fontSize = 24.sp)
                        Text(
                            text = "${state.hours} \u2022 ${state.location}",
                            color = foreground2,
                            fontSize = 15.sp
                        )

                        // A null tag list skips the row. An empty list still draws a TagsRow with
                        // no chips.
                        state.tags?.let { tags ->
                            TagsRow {
                                tags.forEach { tag -> TagChip(tag) }
                            }
                        }
                    }
                }
            }

            // A registered session gets a fixed green banner. An unregistered one gets a gray
            // passed through colorFor, and in both cases the text is white.
            state.isUserRegistered?.let {
                val registrationColor = if (it) {
                    Color(0xFF1F9449)
                } else {
                    contrastColors.colorFor(Color(0xFF7D8082), ContrastModeColor.Background3, true)
                }

                Row(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .background(registrationColor, RectangleShape)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The registered icon is the same in both themes, while the not-registered
                    // icon switches to its dark variant when isDark is true.
                    Image(
                        painter = painterResource(
                            if (it) {
                                R.drawable.ic_registered_default
                            } else if (isDark) {
                                R.drawable.ic_not_registered_dark
                            } else {
                                R.drawable.ic_not_registered_default
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(20.dp)
                    )

                    // The banner text is looked up from translations by key, with a separate key
                    // for the offline not-registered case.
                    val text = LocalTranslations.current.get(
                        if (it) {
                            "fstg_blocks.session_registrations.registered"
                        } else {
                            "fstg_blocks.session_registrations.not_registered_offline"
                        }
                    )

                    Text(text = text, color = Color.White, fontSize = 14.sp)
                }
            }

            // takeIf turns an empty description into null, so both null and "" hide the whole
            // section.
            state.description?.takeIf { it.isNotEmpty() }?.let {
                Row(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .background(background3, RectangleShape)
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    DescriptionText(text = it, color = foreground1, fontSize = 15.sp)
                }
            }

            // Same empty-to-null pattern as the description: with no speakers, the heading and
            // divider are not drawn either.
            state.speakers?.takeIf { it.isNotEmpty() }?.let {
                Column(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .background(background3, RectangleShape)
                        .padding(horizontal = 0.dp, vertical = 12.dp)
                ) {
                    Text(
                        text = "Speakers",
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                        color = foreground1,
                        fontSize = 15.sp
                    )

                    // The divider color is picked straight from isDark instead of through
                    // colorFor, so it has only two possible values.
                    Divider(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        color = if (contrastColors.isDark) Color(0xFF484C51) else Color(0xFFE3E6E8)
                    )

                    // Each speaker name becomes one plain text item in the lazy list, indented
                    // 16dp to line up with the heading.
                    LazyColumn(contentPadding = PaddingValues(horizontal = 16.dp)) {
                        items(it) { speaker ->
                            Text(text = speaker, color = foreground1)
                        }
                    }
                }
            }
        }
    }
}
