package o

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.FooterBlockElement
import app.TextBlock
import coil.compose.AsyncImage
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.utils.analytics.events.LiveStreamEvent
import com.prirero.android.homefeed.composables.ModeratorRow
import common.LocalContrastColors
import elements.ModeratorButtons
import elements.Supplementary
import feed.Author

/** A feed card: full width, on the contrast palette's card background, tapping it runs [action] as [id]. */
@Composable
private fun BlockCard(
    id: String,
    action: AppScriptInfo?,
    onScriptExecute: (String, AppScriptInfo?) -> Unit,
    content: @Composable () -> Unit,
) {
    val colors = LocalContrastColors.current
    Column(
        Modifier.fillMaxWidth().padding(top = 8.dp)
            .background(colors.colorFor(Color.White, ContrastModeColor.Background3, false))
            .clickable(action != null) { onScriptExecute(id, action) }
            .padding(16.dp, 12.dp)
    ) { content() }
}

/** A text block: its body, then its subtitle; each of its buttons runs its script. */
@Composable
fun renderText(block: TextBlock, onScriptExecute: (String, AppScriptInfo?) -> Unit) {
    BlockCard(block.id, null, onScriptExecute) {
        block.bodyText?.let { Text(it, fontSize = 14.sp) }
        block.subtitleText?.let { Text(it, fontSize = 12.sp, color = Color(0xFF7D8082)) }
        block.actions?.forEach { button ->
            Text(button.label ?: "", Modifier.clickable { onScriptExecute(block.id, button.action) }.padding(top = 8.dp))
        }
    }
}

/**
 * A feed comment: its elements in order (author, message, attachments, footer). Comments of
 * blocked authors are not shown; [isExpanded] shows the whole message.
 */
@Composable
internal fun renderComment(
    block: CommentBlock,
    onScriptExecute: (String, AppScriptInfo?) -> Unit,
    onLiveStreamTrack: (LiveStreamEvent) -> Unit,
    sessionId: String?,
    isExpanded: Boolean,
    homeFeedState: HomeFeedUiState,
) {
    if (block.authorId != null && block.authorId in homeFeedState.blockedUsers) return
    BlockCard(block.id, block.blockAction, onScriptExecute) {
        block.data.forEach { element ->
            when (element) {
                is Author -> Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.clickable(element.action != null) { onScriptExecute(element.id, element.action) }) {
                        element.authorTitle?.let { Text(it, fontWeight = FontWeight.Bold) }
                        element.authorSubtitle?.let { Text(it, fontSize = 12.sp, color = Color(0xFF7D8082)) }
                    }
                }
                is Message -> {
                    element.message?.let {
                        Text(it, Modifier.padding(top = 8.dp), maxLines = if (isExpanded || element.showFullText) Int.MAX_VALUE else 3)
                    }
                    // A tap on the image plays the post's video, else shows the image full screen; the
                    // feed's playing post ([sessionId], the first visible one) shows the shared inline player over its image.
                    if (element.imageUrl != null || element.videoUrl != null) Box {
                        element.imageUrl?.let { FeedImage(it, element.videoUrl, null, element.imageAspectRatio, showPlay = true) }
                        element.videoUrl?.let { url ->
                            if (sessionId == block.id) {
                                FeedPlayerRunnable.FeedVideo(this, true, element.id, url, element.videoId, onLiveStreamTrack)
                            }
                        }
                    }
                }
                is Attachment -> Text(element.title ?: "", Modifier.clickable { onScriptExecute(element.id, element.action) }.padding(top = 8.dp))
                is ModeratorButtons -> ModeratorRow(element, onScriptExecute)
                is Supplementary -> SupplementaryRow.toComposable(element, onScriptExecute)
                is FooterBlockElement -> Box(Modifier.padding(top = 8.dp)) {
                    FooterBlockElementComposable.toComposable(element, onScriptExecute, LocalTextStyle.current)
                }
                else -> {}
            }
        }
    }
}

/** An image block: the image across the feed with its title; [isExpanded] shows the whole title. */
@Composable
internal fun renderImage(
    block: ImageBlock,
    onScriptExecute: (String, AppScriptInfo?) -> Unit,
    onLiveStreamTrack: (LiveStreamEvent) -> Unit,
    sessionId: String?,
    isExpanded: Boolean,
    homeFeedState: HomeFeedUiState,
) {
    BlockCard(block.id, block.action, onScriptExecute) {
        block.imageUrl?.let { AsyncImage(it, null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth) }
        block.title?.let { Text(it, Modifier.padding(top = 8.dp), maxLines = if (isExpanded) Int.MAX_VALUE else 2) }
    }
}

/** A video block: its 16:9 preview image; tapping it runs the block's script. */
@Composable
fun renderVideo(block: VideoBlock, onScriptExecute: (String, AppScriptInfo?) -> Unit) {
    BlockCard(block.id, block.action, onScriptExecute) {
        AsyncImage(block.imageUrl, null, Modifier.fillMaxWidth().aspectRatio(16f / 9f), contentScale = ContentScale.Crop)
    }
}

/** A button block: one button that runs the block's script. */
@Composable
fun renderButton(block: ButtonBlock, onScriptExecute: (String, AppScriptInfo?) -> Unit) {
    Button(onClick = { onScriptExecute(block.id, block.action) }, Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
        Text(block.label ?: "")
    }
}
