package shared

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.prirero.android.ui.livestream.LiveStreamViewModel
import com.prirero.android.ui.livestream.state.LiveStreamViewState
import common.TranslationHelper
import app.PollingComponents
import o.ClapsComposables
import o.StudioScreen
import o.StreamLessScreen
import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalConfiguration
import com.prirero.android.domain.model.livestream.LiveStream
import o.InteractionState
import o.Interactions
import o.LiveStreamContract
import o.PlayerComposables
import o.QuestionListComposables
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import player.PlayerScreenState
import o.Polling
import o.ClapsState
import o.ViewersList
import app.InteractionUiState
import o.HighlightedQuestionCardView
import o.NdkCrashLogRepository
import o.QuestionLimitNotice
import com.prirero.android.ui.livestream.model.Question
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.OnPictureInPictureModeChangedProvider
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer

/**
 * The live stream screen: top bar (back, title, viewers, picture-in-picture), the stream on the app's shared
 * player (or the button to a third party's stream), the claps, the highlighted question, the stream's questions and
 * the field to ask one; the running poll's card and, opened from it, the poll panel.
 */
@Composable
fun LiveStreamScreen(
    viewModel: LiveStreamViewModel,
    viewState: LiveStreamViewState,
    onBackPressed: () -> Unit,
    onFinish: () -> Unit,
    activityEnterPipMode: () -> Unit,
    onRedirect: (Uri) -> Unit,
    onPrireRoUrl: (String) -> Unit,
    onThirdPartyButtonClick: () -> Unit
) {
    val colors = LiveStreamTheme.current()
    val tr = TranslationHelper.getInstance()
    val state by viewModel.uiState.collectAsState()
    val pending by viewModel.pendingState.collectAsState()
    val qnaItems by viewModel.qnaItems.collectAsState()
    val liveState by viewModel.stateFlow.collectAsState()
    val highlighted = liveState.highlightedQuestion
    val limitedPolls by viewModel.limitedPollIds.collectAsState()
    val poll = viewModel.pollUiState(liveState.poll, limitedPolls)
    val pollAlert by viewModel.pollAlert.collectAsState()
    val isVoting by viewModel.isVoting.collectAsState()
    val interaction by viewModel.interaction.collectAsState()
    val stream = (state as? StreamUiState.Active)?.stream
    val playerState = rememberSaveable(saver = PlayerScreenState.saver) { PlayerScreenState() }
    // The picture-in-picture window shows the player alone, as the player box lays itself out for it (PlayerScreenState.pictureInPicture).
    val pipHost = LocalContext.current as? OnPictureInPictureModeChangedProvider
    DisposableEffect(pipHost) {
        val listener = Consumer<PictureInPictureModeChangedInfo> {
            playerState.pictureInPicture.value = it.isInPictureInPictureMode
        }
        pipHost?.addOnPictureInPictureModeChangedListener(listener)
        onDispose { pipHost?.removeOnPictureInPictureModeChangedListener(listener) }
    }
    val pip = playerState.pictureInPicture.value
    // The question's bar and the poll panel keep their saved state (the anonymous switch, the word typed) while fullscreen or the window hides them.
    val barState = rememberSaveableStateHolder()

    Column(Modifier.fillMaxSize().background(Brush.verticalGradient(colors.gradientColors))) {
        if (!pip) Row(Modifier.fillMaxWidth().padding(8.dp)) {
            StudioScreen.BackIcon(onBackPressed, colors.navigationIconColor)
            Text(stream?.title ?: "", Modifier.weight(1f).padding(8.dp), color = colors.textColor, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (stream != null) {
                Text("⧉", Modifier.clickable(onClick = activityEnterPipMode).padding(8.dp), color = colors.navigationIconColor)
            }
        }
        // The panel: highlighted question, poll card, and the poll panel, viewers' sheet or questions, the claps over its bottom corner.
        val panel: @Composable (Modifier) -> Unit = { modifier ->
            Box(modifier) { Column(Modifier.fillMaxSize()) {
                highlighted?.let { question ->
                    AndroidView(
                        factory = { context -> HighlightedQuestionCardView(context) },
                        modifier = Modifier.fillMaxWidth(),
                        update = { it.setQuestion(question) }
                    )
                }
                // The running poll's card, until closed or opened; its button opens the poll panel. Closed, it comes back when the
                // poll's results are released (LiveStreamPollPresenter shows the same execution again then).
                val pollCard = poll?.let { "${it.id}/${it.resultsReleased}" }
                Polling.AnimatedPollInformationCard(
                    Modifier.fillMaxWidth(),
                    expanded = !viewState.isPollShown.value && pollCard != viewState.closedPollCard.value,
                    highlighted = true,
                    poll = poll,
                    onClose = { viewState.closedPollCard.value = pollCard },
                    onOpen = { viewState.isPollShown.value = true }
                )
                // The viewers' sheet or the poll panel (closed by back) takes the place of the questions.
                if (viewState.isPollShown.value) {
                    pollAlert?.let { Text(tr.translate(it), Modifier.padding(12.dp), color = colors.highlightColors[0]) }
                    barState.SaveableStateProvider("poll") {
                        PollingComponents.write(Modifier.weight(1f).fillMaxWidth(), poll, viewModel.pollSelection, viewModel::postAnswer, !isVoting)
                    }
                } else if (viewState.isOverlayShown.value) {
                    ViewersList(
                        Modifier.weight(1f).fillMaxWidth(),
                        InteractionUiState(null, interaction?.viewers ?: stream?.viewers, interaction?.participants.orEmpty()),
                        showPlaceholder = true,
                        onViewerClick = viewModel::openDocument
                    )
                } else {
                    QuestionListComposables.QuestionList(
                        Modifier.weight(1f).fillMaxWidth(),
                        qnaItems.filterIsInstance<Question>(),
                        // Rendered with the participant's values, as the stream's view model does (LiveStreamComposeViewModel.kt:123).
                        emptyText = common.TemplateRenderer.render(tr.translate("qna.empty"), viewModel.openEvent?.user),
                        // An anonymous asker has no picture to show (the no-photo icon resolves through a hidden-string block).
                        imageUrl = "",
                        onParticipantClick = viewModel::openDocument,
                        question = null,
                        showAvatars = true
                    )
                    qnaItems.filterIsInstance<QuestionLimitNotice>().forEach {
                        Text(it.message, Modifier.padding(12.dp), color = colors.highlightColors[0])
                    }
                }
            }
                stream?.id?.let {
                    // The claps come with the player's metadata while the stream plays here, else by the stream's signals.
                    ClapsComposables.ClappingBox(
                        Modifier.align(Alignment.BottomEnd),
                        state = remember { ClapsState(mutableStateOf(false), mutableStateOf(false)) },
                        liveStreamId = it,
                        isVisible = stream.url != null && pending !is PendingState.ThirdParty
                    )
                }
            }
        }
        // A stream without video shows its panel only, with its status at the bottom once it has ended.
        if (stream?.streamLess == true) {
            StreamLessScreen.Content(
                Modifier.weight(1f),
                status = tr.translate("live-stream.countdown.countdown_ended")
                    .takeIf { stream.state == LiveStream.State.FINISHED || stream.state == LiveStream.State.ENDED },
                inputText = viewModel.draft.value,
                hideStatus = false,
                panel = panel
            )
        } else {
            // The studio: the player beside the panel in landscape, above it in portrait; the viewers' badge opens who
            // is watching.
            StudioScreen.StudioScreenContent(
                Modifier.weight(1f),
                portrait = LocalConfiguration.current.orientation != Configuration.ORIENTATION_LANDSCAPE,
                playerFillsScreen = playerState.fullScreen.value || pip,
                viewerCounts = stream?.let { (interaction?.viewers ?: it.viewers) to null },
                onViewersClick = { viewState.isOverlayShown.value = true },
                player = { modifier ->
                    Box(modifier) {
                        when {
                            state == StreamUiState.Loading -> CircularProgressIndicator(Modifier.padding(16.dp), color = colors.enableColor)
                            state == StreamUiState.Error -> Button(onClick = onFinish, Modifier.padding(16.dp)) {
                                Text(tr.translate("live-stream.error"))
                            }
                            // Before its start the stream counts down.
                            stream?.state == LiveStream.State.PENDING -> PlayerComposables.CountDownTimer(
                                Modifier.fillMaxSize(), stream.startTime ?: 0L, false
                            )
                            // A third party's stream asks first (its continue opens the third party's page); else it plays here.
                            stream?.url != null -> PlayerComposables.PlayerBox(
                                Modifier.fillMaxSize(),
                                LiveStreamContract.UiState(
                                    streamUrl = stream.url.takeIf { pending !is PendingState.ThirdParty },
                                    isEmbedded = pending is PendingState.ThirdParty,
                                    embedConfirmed = (state as StreamUiState.Active).handled,
                                    isMuted = remember { NdkCrashLogRepository.requireWriter().player.volume == 0f },
                                    answeringNow = highlighted,
                                    avatarUrl = null
                                ),
                                playerState,
                                onFullscreenChanged = { playerState.fullScreen.value = it },
                                onStarted = {},
                                onStopped = {},
                                onActionClick = {
                                    NdkCrashLogRepository.requireWriter().setMuted(false)
                                    playerState.tapToUnMuteClicked.value = true
                                },
                                onContinueClick = onThirdPartyButtonClick
                            )
                        }
                    }
                },
                panel = panel,
                bottomBar = {}
            )
        }
        // In fullscreen and in the picture-in-picture window the player takes the whole screen.
        if (playerState.fullScreen.value || pip) return@Column
        // The question's field (its draft is the view model's) with the anonymous switch.
        val interactionState = remember { InteractionState(input = viewModel.draft) }
        barState.SaveableStateProvider("bar") {
            Interactions.BottomInteractionBar(
                Modifier.fillMaxWidth(), interactionState,
                onSend = { text, anonymous -> viewModel.askQuestion(text, anonymous) },
                onInput = {}, onPlaceholder = {}, enabled = true, reserveSendSpace = true
            )
        }
    }
}
