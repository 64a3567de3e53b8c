/*
 * Shows a list of stream viewers in Compose: a translated empty message when there are no
 * participants, otherwise one clickable row per participant. ViewersList walks the participants
 * and hands each one to ViewerRow, passing along the click callback, which receives the
 * participant's pid. ViewerRow draws either a locally generated initials avatar or a fixed image
 * loaded through Coil, depending on showPlaceholder. ViewersListComposition pairs a view with a
 * pending image request and, when disposed, acts on the object ConfigKeys returns for that view.
 */
package o

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import coil.compose.rememberImagePainter
import coil.size.Scale
import coil.size.Size
import coil.transform.CircleCropTransformation
import app.ImageLoader
import app.InteractionUiState as ViewersState
import coil.request.ImageResult as RequestResult
import com.prirero.android.ui.livestream.model.Participant
import common.TranslationHelper
import shared.LiveStreamTheme
import kotlinx.coroutines.Deferred

/**
 * The job property is volatile, so a new request assigned on one thread is seen by readers on
 * another.
 */
class ViewersListComposition(private val view: View, @Volatile var job: Deferred<RequestResult>) : Disposable {
    override fun dispose() {
        // When remove returns true, dispose stops here; cancel is called only when remove returns
        // false.
        if (ConfigKeys.forView(view).remove(this))
            return
        ConfigKeys.forView(view).cancel()
    }
}

/**
 * Chooses between the empty message and the list from the participants alone; showPlaceholder is
 * passed unchanged to every row.
 */
@Composable
fun ViewersList(
    modifier: Modifier = Modifier.fillMaxSize(),
    viewers: ViewersState,
    showPlaceholder: Boolean,
    onViewerClick: (String) -> Unit
) {
    val strings = TranslationHelper.getInstance()

    val colors = LiveStreamTheme.current()

    val listState = rememberLazyListState()

    Box(modifier = modifier) {
        if (viewers.participants.isEmpty()) {
            val empty: String = strings.translate("live-stream.who_is_watching.empty")
            // The caller's modifier is applied here a second time, so its size settings also
            // constrain the text, with 32dp padding added on top.
            Text(
                modifier = modifier.padding(32.dp),
                text = empty,
                color = colors.textColor,
                textAlign = TextAlign.Center
            )
        } else {
            LazyColumn(
                modifier = modifier,
                state = listState
            ) {
                // Rows are keyed by pid, so every pid must be unique in the list, because
                // LazyColumn rejects duplicate keys.
                items(
                    items = viewers.participants,
                    key = { participant -> participant.pid }
                ) { participant ->
                    ViewerRow(participant = participant, showPlaceholder = showPlaceholder, onClick = onViewerClick)
                    // The theme must supply at least one highlight colour for the divider, and
                    // ViewerRow's subtitle needs a second one.
                    Divider(color = colors.highlightColors[0])
                }
            }
        }
    }
}

@Composable
fun ViewerRow(modifier: Modifier = Modifier.fillMaxWidth(), participant: Participant, showPlaceholder: Boolean, onClick: (String) -> Unit) {
    val colors = LiveStreamTheme.current()
    Row(modifier = modifier.padding(8.dp).clickable { onClick(participant.pid) }) {
        if (showPlaceholder) {
            // Generated avatar drawable rendered at 32dp
            val avatar = remember {
                val name = participant.participant
                // With no name, the letter comes from the pid's hash, and the colour always does,
                // so a given pid keeps the same colour.
                val avatarDrawable: Drawable = AvatarColors.create(
                    if (name != null) AvatarColors.initials(name) else AvatarColors.letterFor(participant.pid.hashCode()),
                    AvatarColors.colorFor(participant.pid.hashCode())
                )
                // Pixel size is the system density times 32, truncated; at density 2.75 that gives
                // 88 by 88 pixels.
                avatarDrawable.toBitmap(
                    (Resources.getSystem().displayMetrics.density * 32f).toInt(),
                    (Resources.getSystem().displayMetrics.density * 32f).toInt()
                ).asImageBitmap()
            }
            Image(
                bitmap = avatar,
                contentDescription = "",
                modifier = Modifier.size(32.dp).align(Alignment.CenterVertically)
            )
        } else {
            // Every row requests the same fixed image, cropped to a circle and loaded at its
            // original size before the 32dp box scales it.
            val avatar = rememberImagePainter(ImageLoader.resolveImageUrl("icon.nophoto/file.png")) {
                transformations(CircleCropTransformation())
                scale(Scale.FILL)
                size(Size.ORIGINAL)
            }
            Image(
                painter = avatar,
                contentDescription = "",
                modifier = Modifier.size(32.dp).align(Alignment.CenterVertically)
            )
        }
        // weight(1f) gives the texts the width left after the avatar, so long names and subtitles
        // ellipsize on one line.
        Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
            // Name
            Text(
                text = participant.participant ?: "",
                color = colors.textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // A null subtitle is shown as an empty string.
            Text(
                text = participant.subtitle ?: "",
                color = colors.highlightColors[1],
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
