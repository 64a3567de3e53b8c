package o

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.TranslationHelper
import shared.LiveStreamColors

/** The hint of how many answers the poll takes ({0} = the limit), the number in bold, 14 sp, then 16 dp of space. */
@Composable
fun PollAnswerLimitHint(resource: TranslationHelper, poll: PollUiState, colors: LiveStreamColors) {
    val limitText = poll.answerLimit.toString()
    val hint = resource.translate("live-stream.polling.answer_limit_hint").replace("{0}", limitText)
    val text = buildAnnotatedString {
        append(hint)
        val start = hint.indexOf(limitText)
        if (start >= 0) addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, start + limitText.length)
    }
    BasicText(text, Modifier.fillMaxWidth(), style = TextStyle(color = colors.textColor, fontSize = 14.sp))
    Spacer(Modifier.height(16.dp))
}
