/*
 * Builds a Compose bottom bar for a live stream where a viewer types either a question or a word
 * cloud answer into one shared text field. InteractionState holds the mode flag, the typed text
 * and the focus as observable state, so the caller can read or reset them and the bar recomposes
 * on each change. Each edit passes through the field's change lambda, which in word cloud mode
 * trims the text and reports it through onInput before storing it. The send button then hands the
 * text to onSend or onPlaceholder, depending on the mode, and clears it. Poll data sets the
 * per-word length cap and whether answers are still accepted.
 */
package o

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.honda.hondaevents.R
import common.TranslationHelper
import shared.LiveStreamTheme

/** The bottom bar's state: word cloud mode (else a question), the text typed, whether the field has focus. */
class InteractionState(
    val isValid: MutableState<Boolean> = mutableStateOf(false),
    val input: MutableState<String> = mutableStateOf(""),
    val focused: MutableState<Boolean> = mutableStateOf(false)
)

object Interactions {

    /**
     * Bottom bar with a text field and send button, an optional anonymous switch, and a word cloud header. isValid
     * switches between question mode (onSend gets the text and the anonymous switch) and word cloud mode (onPlaceholder
     * gets the word; onInput each edit). In word cloud mode the field takes words while the poll still accepts answers.
     */
    @JvmStatic
    @Composable
    fun BottomInteractionBar(
        modifier: Modifier = Modifier.fillMaxWidth(),
        state: InteractionState,
        poll: PollUiState? = null,
        onSend: (String, Boolean) -> Unit,
        onInput: (String) -> Unit,
        onPlaceholder: (String) -> Unit,
        enabled: Boolean,
        reserveSendSpace: Boolean,
        alwaysShowAnonymous: Boolean = false
    ) {
        val strings = TranslationHelper.getInstance()
        // Theme colours used below: gradientColors[0] fills the field, enableColor marks the
        // cursor, button, icon and active switch knob, and textColor draws the text and the switch
        // track.
        val colors = LiveStreamTheme.current()
        // Translated once, on first composition.
        val questionHint = remember { strings.translate("qna.input.hint") }
        val wordPlaceholder = remember { strings.translate("live-stream.polling.wordcloud.input_placeholder") }
        val wordCloudTitle = remember { strings.translate("live-stream.polling.wordcloud.title") }
        val anonymousLabel = remember { strings.translate("qna.input.anonymous") }
        // This is the send icon's content description for accessibility services, and unlike the
        // other labels it is not translated.
        val sendLabel = "Send question button"
        // rememberSaveable keeps the anonymous choice across configuration changes, and sending
        // does not reset it, because only the input is cleared.
        val anonymousState = rememberSaveable { mutableStateOf(false) }
        // Without a poll: a limit of 1, a max length of 30 and spaces removed.
        val maxLength = poll?.wordCloudState?.maxChars ?: 30
        Surface(modifier, RoundedCornerShape(8.dp), colors.backgroundColor, colors.textColor) {
            Column(Modifier.padding(8.dp)) {
                // The field takes all remaining width through weight(1f), so the button or spacer
                // on its right keeps its own size.
                Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
                    // Word cloud mode: enabled while submitted answers are below the limit and the limit was not hit.
                    val inputEnabled = if (state.isValid.value) {
                        (poll?.userAnswers?.size ?: 0) < (poll?.answerLimit ?: 1) && poll?.isAnswersLimitExceeded != true
                    } else true
                    BasicTextField(
                        state.input.value,
                        { newValue ->
                            var text = newValue
                            if (state.isValid.value) {
                                // Removing spaces before truncating means the limit counts only
                                // the kept characters, e.g. "ab cdefg" with maxLength 5 becomes
                                // "abcdefg" and then "abcde".
                                if (poll?.wordCloudState?.allowMultipleWords != true) text = text.replace(" ", "")
                                // The cut counts code points, not UTF-16 chars, so a surrogate
                                // pair is never split: "😀😀😀" with maxLength 2 has 3 code points,
                                // the offset after 2 of them is char 4, and both emoji are kept
                                // whole.
                                text = text.take(text.offsetByCodePoints(0, minOf(text.codePointCount(0, text.length), maxLength)))
                                // onInput only ever sees the already trimmed text, and question
                                // mode never calls it.
                                onInput(text)
                            }
                            // Question text is stored as typed, with no length or space limit.
                            state.input.value = text
                        },
                        Modifier.weight(1f).onFocusChanged { state.focused.value = it.hasFocus }
                            .background(colors.gradientColors[0], RoundedCornerShape(percent = 100)).padding(12.dp),
                        enabled = inputEnabled,
                        textStyle = TextStyle(color = colors.textColor),
                        singleLine = true,
                        cursorBrush = SolidColor(colors.enableColor),
                        decorationBox = { field ->
                            Box {
                                // The hint shows only while the field is empty, and the mode picks
                                // which translated hint to use.
                                if (state.input.value.isEmpty()) {
                                    Text(if (state.isValid.value) wordPlaceholder else questionHint,
                                        color = colors.textColor.copy(alpha = 0.6f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                                }
                                // field() draws the editable text itself; it comes after the hint
                                // so it is layered above it in the Box.
                                field()
                            }
                        }
                    )
                    // heightIn(max = 48.dp) together with aspectRatio(1f) makes the button a
                    // square of at most 48dp that follows the row's height.
                    val buttonModifier = Modifier.wrapContentSize().align(Alignment.CenterVertically).heightIn(max = 48.dp).aspectRatio(1f)
                    // The button shows once there is text (disabled while the word cloud takes no more).
                    if (state.input.value.isNotEmpty()) {
                        Button(
                            {
                                // In word cloud mode the anonymous switch is ignored and only the
                                // word is passed on.
                                if (state.isValid.value) onPlaceholder(state.input.value)
                                else onSend(state.input.value, anonymousState.value)
                                // The callbacks run before the clear, so they receive the text;
                                // emptying it then removes the button on the next composition.
                                state.input.value = ""
                            },
                            buttonModifier, inputEnabled, shape = CircleShape,
                            colors = ButtonDefaults.buttonColors(colors.enableColor, colors.onEnableColor), contentPadding = PaddingValues(0.dp)
                        ) { Icon(painterResource(R.drawable.send), sendLabel) }
                    } else if (reserveSendSpace && !state.isValid.value) {
                        // In question mode the empty slot keeps the field the same width whether
                        // the button is shown or not, while word cloud mode lets the field widen.
                        Spacer(buttonModifier.size(48.dp))
                    }
                }
                // The anonymous switch: questions only, when enabled and asked for or while typing.
                if (enabled && (alwaysShowAnonymous || state.focused.value) && !state.isValid.value) {
                    Row(Modifier.fillMaxWidth().height(40.dp), verticalAlignment = Alignment.CenterVertically) {
                        val on = anonymousState.value
                        // A hand-built switch: a 36x20dp track whose toggleable modifier flips
                        // anonymousState and gives the box toggle semantics for accessibility.
                        Box(
                            Modifier.size(36.dp, 20.dp)
                                .background(if (on) colors.textColor else colors.textColor.copy(alpha = 0.4f), CircleShape)
                                .toggleable(on) { anonymousState.value = it }
                        ) {
                            // The 16dp knob with 2dp padding sits at the end when on and at the
                            // start when off, so its position and colour show the state.
                            Box(Modifier.align(if (on) Alignment.CenterEnd else Alignment.CenterStart).padding(2.dp).size(16.dp)
                                .background(if (on) colors.enableColor else Color(0xFFFCFCFC), CircleShape))
                        }
                        Text(anonymousLabel, Modifier.padding(start = 8.dp), color = colors.textColor)
                    }
                }
                // The word cloud header: icon, title and the length counter ("7/30").
                if (state.isValid.value) {
                    Row(Modifier.fillMaxWidth().height(40.dp), verticalAlignment = Alignment.CenterVertically) {
                        Icon(painterResource(R.drawable.word_cloud_icon), null, tint = colors.enableColor)
                        // weight(1f) stretches the title, which pushes the counter to the row's
                        // end.
                        Text(wordCloudTitle, Modifier.weight(1f).padding(horizontal = 8.dp), color = colors.textColor, fontSize = 12.sp)
                        // The counter counts code points, the same way the truncation does, so an
                        // emoji counts as 1, e.g. "héllo" shows 5/30.
                        Text("${state.input.value.let { it.codePointCount(0, it.length) }}/$maxLength", color = colors.textColor, fontSize = 12.sp)
                    }
                }
            }
        }
    }
}
