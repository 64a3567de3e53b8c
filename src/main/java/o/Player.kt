package o

import android.content.res.Resources
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.VideoPlayerView
import androidx.core.content.ContextCompat
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import app.VideoPlayerViewListener
import coil.compose.rememberImagePainter
import coil.size.Scale
import com.honda.hondaevents.R
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.ui.livestream.model.Question
import common.Logger
import common.TranslationHelper
import player.PlayerScreenState
import shared.LiveStreamTheme

/** What the player area shows of the stream. */
object LiveStreamContract {
    /**
     * The stream's URL, whether it failed (with its message) or finished, whether a third party embeds it and the
     * user confirmed that, whether the player is muted, the question being answered now with its asker's picture, and
     * whether playback failed or the app is in the background.
     */
    data class UiState(
        val streamUrl: String?,
        val hasError: Boolean = false,
        val message: String? = null,
        val streamState: LiveStream.State? = null,
        val isEmbedded: Boolean = false,
        val embedConfirmed: Boolean = false,
        val isMuted: Boolean = false,
        val answeringNow: Question? = null,
        val avatarUrl: String? = null,
        val hasPlaybackError: Boolean = false,
        val isInBackground: Boolean = false
    )
}

/**
 * Composables for the live-stream player: the player box, the embedded-stream confirmation prompt and the native
 * player view on the app's shared player.
 */
internal object PlayerComposables {
    /** The view the shared player was bound to last. */
    private var bound: VideoPlayerView? = null

    /**
     * A black box holding a status view, the embed confirmation prompt or the player; the tap-to-unmute button and, in
     * fullscreen, the answering-now card are laid over it.
     */
    @Composable
    fun PlayerBox(
        modifier: Modifier,
        uiState: LiveStreamContract.UiState,
        playerState: PlayerScreenState,
        onFullscreenChanged: (Boolean) -> Unit,
        onStarted: () -> Unit,
        onStopped: () -> Unit,
        onActionClick: () -> Unit,
        onContinueClick: (() -> Unit)?
    ) {
        val colors = LiveStreamTheme.current()
        Box(modifier.background(Color.Black)) {
            val playerModifier = Modifier.align(Alignment.Center).let {
                if (playerState.fullScreen.value || playerState.pictureInPicture.value) it.fillMaxSize()
                else it.aspectRatio(1.77f).fillMaxWidth()
            }
            // A status view wins over the embed prompt and the player, and hides the action button.
            val showStatus = uiState.hasError || uiState.hasPlaybackError
            if (showStatus) {
                Text(
                    uiState.message ?: TranslationHelper.getInstance().translate(
                        if (LiveStream.State.FINISHED == uiState.streamState) "live-stream.countdown.countdown_ended" else "live-stream.error"
                    ),
                    playerModifier.wrapContentSize().padding(16.dp), color = Color.White
                )
            } else if (uiState.isEmbedded && !uiState.embedConfirmed) {
                ThirdPartyView(playerModifier, onContinueClick)
            } else {
                PlayerView(playerModifier, uiState, playerState, onFullscreenChanged, onStarted, onStopped)
            }
            if (uiState.isMuted && !playerState.tapToUnMuteClicked.value && !uiState.isInBackground &&
                !playerState.pictureInPicture.value && !showStatus
            ) {
                Button(
                    onActionClick, Modifier.align(Alignment.Center),
                    colors = ButtonDefaults.buttonColors(colors.enableColor, colors.onEnableColor)
                ) {
                    Icon(painterResource(R.drawable.ic_live_unmute), "", Modifier.padding(8.dp))
                    Text(TranslationHelper.getInstance().translate("player.controls.tap_to_unmute"))
                }
            }
            // The question being answered, over the player in fullscreen only.
            val answering = uiState.answeringNow
            if (playerState.fullScreen.value && answering?.question != null) {
                AnsweringNowCard(Modifier.align(Alignment.BottomCenter), answering, uiState.avatarUrl, playerState)
            }
        }
    }

    /**
     * The answering-now card: its header (title and a chevron that expands or collapses it), and while expanded the
     * asker and the question; expanded it is opaque when highlighted, else 70% opaque.
     */
    @Composable
    private fun AnsweringNowCard(modifier: Modifier, answering: Question, avatarUrl: String?, playerState: PlayerScreenState) {
        val translator = TranslationHelper.getInstance()
        val question = remember(answering) { derivedStateOf { answering } }
        val expanded = playerState.highlightedQuestionExpanded.value
        val highlighted = playerState.showHighlighted.value
        val bottom = if (playerState.showPollAnswerButton.value && !highlighted) 64.dp else 24.dp
        Column(
            modifier.then(if (expanded) Modifier.alpha(if (highlighted) 1f else 0.7f) else Modifier)
                .padding(start = 16.dp, end = 16.dp, bottom = bottom)
                .background(Color.White, RoundedCornerShape(8.dp))
                .wrapContentSize()
        ) {
            Row(
                if (expanded) Modifier.fillMaxWidth() else Modifier,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val theme = ThemeHelper.getInstance()
                val titleColor = Color(theme.parseColor(
                    theme.getTheme().default.path("navigation_bar").path("background_color").asText(), -1))
                Text(translator.translate("qna.answering_now"), Modifier.padding(start = 12.dp, end = 16.dp),
                    color = titleColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                Icon(
                    rememberDrawablePainter(ContextCompat.getDrawable(LocalContext.current, R.drawable.pspdf__ic_chevron_up)), "expand",
                    Modifier.clickable { playerState.highlightedQuestionExpanded.value = !expanded }.padding(12.dp)
                        .rotate(if (expanded) 180f else 0f),
                    tint = Color(0xFF7F7F82)
                )
            }
            if (expanded) {
                Row(Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    val avatarModifier = Modifier.size(32.dp)
                    if (question.value.pid == null) {
                        Image(rememberImagePainter(avatarUrl) { scale(Scale.FILL) }, "", avatarModifier.clip(CircleShape))
                    } else {
                        val avatar = remember(question.value) {
                            val size = (Resources.getSystem().displayMetrics.density * 32f).toInt()
                            AvatarColors.forQuestion(question.value).toBitmap(size, size).asImageBitmap()
                        }
                        Image(avatar, "", avatarModifier)
                    }
                    Text(question.value.participant ?: translator.translate("qna.input.anonymous"),
                        Modifier.padding(horizontal = 4.dp), color = Color(0xFF1A1A1A), fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
                Text(question.value.question ?: "", Modifier.fillMaxWidth().padding(12.dp, 8.dp, 12.dp, 12.dp),
                    color = Color(0xFF1A1A1A), fontSize = 14.sp, fontWeight = FontWeight.Normal)
            }
        }
    }

    /** A centred title and a full-width continue button (a null action renders a button that does nothing). */
    @Composable
    fun ThirdPartyView(modifier: Modifier, onContinueClick: (() -> Unit)?) {
        val translator = TranslationHelper.getInstance()
        Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(translator.translate("live-stream.embedded.title"), Modifier.padding(16.dp), color = Color.White, fontSize = 17.sp)
            Button(
                onContinueClick ?: {}, Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                shape = RoundedCornerShape(12.dp), colors = ButtonDefaults.buttonColors(Color.White, Color.Black)
            ) {
                Text(translator.translate("live-stream.embedded.continue"), fontSize = 17.sp)
            }
        }
    }

    /**
     * The countdown to a stream's start (time, in seconds) on a CountdownView; running, it tells that the replay is
     * pending. A change of either value drops the pending ticks and restarts the countdown; the view's leaving (the stream
     * started, the screen closed) drops them too.
     */
    @Composable
    fun CountDownTimer(modifier: Modifier, time: Long, isRunning: Boolean) {
        val update = remember(time, isRunning) {
            { view: CountdownView ->
                view.endTimeSeconds = time
                view.isLive = isRunning
                view.handler?.removeCallbacksAndMessages(null)
                view.updateCountdown()
            }
        }
        AndroidView({ context -> CountdownView(context).also(update) }, modifier, onRelease = { it.handler?.removeCallbacksAndMessages(null) }, update = update)
    }

    /**
     * The stream on the app's shared player: the view is made once per call site; it takes the player, its listener
     * and the stream when it enters composition (playing unless the app is in the background) and lets them go when it
     * leaves. Subtitles and the fullscreen button follow the player state.
     */
    @Composable
    fun PlayerView(
        modifier: Modifier,
        uiState: LiveStreamContract.UiState,
        playerState: PlayerScreenState,
        onFullscreenChanged: (Boolean) -> Unit,
        onStarted: () -> Unit,
        onStopped: () -> Unit
    ) {
        val context = LocalContext.current
        val playerView = remember { VideoPlayerView(context).apply { setShowControls(true) } }
        AndroidView({ playerView }, modifier) { view ->
            view.setShowSubtitles(playerState.showSubtitles.value)
            view.fullscreenButton?.visibility = if (!playerState.pictureInPicture.value) View.VISIBLE else View.GONE
        }
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        DisposableEffect(playerView) {
            val writer = NdkCrashLogRepository.requireWriter()
            playerView.setListener(object : VideoPlayerViewListener {
                override fun onControlsVisibilityChanged(visible: Boolean) = if (visible) onStarted() else onStopped()
                override fun onSubtitlesClicked() {
                    playerState.showSubtitles.value = !playerState.showSubtitles.value
                }
                override fun onFullscreenClicked() = onFullscreenChanged(!playerState.fullScreen.value)
            })
            uiState.streamUrl?.let { url ->
                runCatching { writer.play(url) }.onFailure { Logger.warn("Live stream not playable: $url") }
            }
            // after play, which builds a new player once an earlier screen's reset released the old one
            playerView.setController(writer)
            bound = playerView
            if (!uiState.isInBackground) writer.player.playWhenReady = true
            // Back from the background the shared player was reset (ComponentManager.onStop): the stream plays again, on the new player.
            val replay = LifecycleEventObserver { _, event ->
                val url = uiState.streamUrl
                if (event == Lifecycle.Event.ON_START && url != null && writer.mediaUrl == null && bound === playerView)
                    runCatching { writer.play(url) }.onSuccess { playerView.setController(writer) }
            }
            lifecycle.addObserver(replay)
            onDispose {
                lifecycle.removeObserver(replay)
                playerView.setListener(null)
                playerView.setController(null)
                // The shared player goes with the view bound last only: an older window closing leaves the newer screen's stream playing.
                if (bound === playerView) { bound = null; writer.reset() }
            }
        }
    }
}
