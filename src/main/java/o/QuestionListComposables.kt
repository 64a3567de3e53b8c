package o

import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import app.ImageLoader
import coil.compose.rememberImagePainter
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.honda.hondaevents.R
import com.prirero.android.ui.livestream.model.Question
import common.TranslationHelper
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import shared.LiveStreamTheme

/**
 * The live stream's Q&A: the list of questions (one row a question, each followed by a thin divider) beside the
 * question being answered now, and the animated card of the highlighted question.
 */
object QuestionListComposables {

    /**
     * An empty list shows only emptyText, centred with 32 dp padding. Otherwise the rows, keyed by question id, with
     * the answered-now question's card before them when there is one; once the last row is in view, a new question
     * scrolls the list to its end.
     */
    @Composable
    fun QuestionList(
        modifier: Modifier = Modifier.fillMaxSize(),
        list: List<Question>,
        emptyText: String,
        imageUrl: String,
        onParticipantClick: (String) -> Unit,
        question: Question?,
        showAvatars: Boolean
    ) {
        val colors = LiveStreamTheme.current()
        // An empty list shows only emptyText, centered with 32 dp padding on every side. No
        // list state, constraints or highlighted card are created in this branch.
        if (list.isEmpty()) {
            Text(emptyText, modifier.padding(32.dp), color = colors.textColor, textAlign = TextAlign.Center)
            return
        }
        val listState = rememberLazyListState()
        val scrolled = remember(list) { derivedStateOf(HasMoreItemsLambda(listState, list)) }
        Column(modifier) {
            if (question != null) {
                HighlightedQuestionCard(Modifier, false, question, imageUrl, showAvatars, onParticipantClick)
            }
            LazyColumn(Modifier.weight(1f), state = listState) {
                items(list, key = { QuestionIdLambda(it) ?: it }) { item ->
                    QuestionRow(item, false, imageUrl, showAvatars = showAvatars, onParticipantClick = onParticipantClick)
                    Divider(color = colors.textColor.copy(alpha = 0.5f), thickness = 0.5.dp)
                }
            }
        }
        if (scrolled.value) {
            LaunchedEffect(scrolled.value, QuestionCountSuspendLambda(listState, list))
        }
    }

    /** The highlighted question's card, sliding in while visible holds and there is a question; its close button hides it. */
    @Composable
    fun ColumnScope.AnimatedHighlightedQuestionCard(
        modifier: Modifier,
        visible: MutableState<Boolean>,
        question: Question?,
        imageUrl: String?,
        onParticipantClick: (String) -> Unit,
        showAvatars: Boolean
    ) {
        AnimatedVisibility(visible.value && question != null, modifier, slideInVertically(), fadeOut()) {
            HighlightedQuestionCard(
                Modifier.padding(16.dp).fillMaxWidth(), true, question, imageUrl ?: "", showAvatars, onParticipantClick,
                onDismiss = { visible.value = false }
            )
        }
    }

    /**
     * The question with the answering-now badge on an elevated card: another's question on the first card colour, an
     * anonymous one on the second; a dismissible card has the larger rounding and a close button.
     */
    @Composable
    fun HighlightedQuestionCard(
        modifier: Modifier = Modifier.fillMaxWidth(),
        dismissible: Boolean = false,
        question: Question?,
        imageUrl: String,
        showAvatars: Boolean,
        onParticipantClick: (String) -> Unit,
        onDismiss: () -> Unit = createNoOpAction()
    ) {
        val colors = LiveStreamTheme.current()
        val background = cardColor(question?.pid)
        val shape = RoundedCornerShape(if (dismissible) 16.dp else 8.dp)
        Surface(modifier.shadow(8.dp, shape), shape = shape, color = background, contentColor = Color.Transparent) {
            Box(Modifier.animateContentSize()) {
                if (question != null) {
                    QuestionRow(question, true, imageUrl, background = Color.Transparent, showAvatars = showAvatars,
                        onParticipantClick = onParticipantClick)
                }
                if (dismissible) {
                    Icon(painterResource(R.drawable.ic_close), "close",
                        Modifier.align(Alignment.TopEnd).clickable(onClick = onDismiss).padding(12.dp), tint = colors.textColor)
                }
            }
        }
    }

    /**
     * One question: the answering-now badge when asked for, the asker's avatar (an anonymous question shows imageUrl
     * in a circle; another's shows its initials, or the no-photo icon when avatars are off), the asker's name (a tap
     * opens their profile; anonymous questions show the anonymous label and do nothing), when it was sent, and the text.
     */
    @Composable
    fun QuestionRow(
        question: Question,
        answeringNow: Boolean = false,
        imageUrl: String,
        modifier: Modifier = Modifier.fillMaxWidth(),
        background: Color? = null,
        showAvatars: Boolean,
        onParticipantClick: (String) -> Unit
    ) {
        val strings = TranslationHelper.getInstance()
        val colors = LiveStreamTheme.current()
        // The sent time is in seconds; it shows in the device's date and time format.
        val sentText = DateFormat.getDateTimeInstance().format(Date(question.sent * 1000L))
        Box(modifier.background(background ?: cardColor(question.pid)).padding(16.dp)) {
            Column(Modifier.fillMaxWidth()) {
                if (answeringNow) {
                    Text(
                        strings.translate("qna.answering_now").uppercase(Locale.ROOT),
                        Modifier.padding(bottom = 8.dp).background(colors.enableColor, RoundedCornerShape(4.dp)).padding(4.dp),
                        color = Color.White, fontSize = 10.sp
                    )
                }
                Row {
                    val avatarModifier = Modifier.size(32.dp).align(Alignment.CenterVertically)
                    // A question without a pid shows imageUrl clipped to a circle. A question with a
                    // pid shows a generated avatar or, when showAvatars is off, a placeholder icon.
                    if (question.pid == null) {
                        val painter = rememberImagePainter(imageUrl) { scale(Scale.FILL) }
                        Image(painter, "", avatarModifier.clip(CircleShape))
                    } else if (showAvatars) {
                        // Drawn once, 32 times the system display density in pixels (88 px at density 2.75).
                        val avatar = remember(question) {
                            val size = (Resources.getSystem().displayMetrics.density * 32f).toInt()
                            AvatarColors.forQuestion(question).toBitmap(size, size).asImageBitmap()
                        }
                        Image(avatar, "", avatarModifier)
                    } else {
                        val painter = rememberImagePainter(ImageLoader.resolveImageUrl("icon.nophoto/file.png")) {
                            transformations(CircleCropTransformation())
                            scale(Scale.FILL)
                        }
                        Image(painter, "", avatarModifier)
                    }
                    Column(Modifier.weight(1f).padding(start = 8.dp, end = 40.dp)) {
                        Text(
                            question.participant ?: strings.translate("qna.input.anonymous"),
                            Modifier.clickable { question.pid?.let(onParticipantClick) },
                            color = colors.textColor, maxLines = 1, overflow = TextOverflow.Ellipsis
                        )
                        Text(sentText, color = colors.textColor.copy(alpha = 0.7f), fontSize = 12.sp, maxLines = 1,
                            overflow = TextOverflow.Ellipsis)
                    }
                }
                Text(question.question ?: "", Modifier.fillMaxWidth().padding(top = 8.dp), color = colors.textColor)
            }
        }
    }

    /** A question without a pid (anonymous) takes the second card colour, another's the first. */
    @Composable
    private fun cardColor(pid: String?): Color {
        val colors = LiveStreamTheme.current()
        return if (pid == null) colors.gradientColors[1] else colors.backgroundColor
    }
}
