package o

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.prirero.android.ui.livestream.model.PollAnswer
import shared.LiveStreamTheme

/**
 * PollButton: one answer of a poll. Its border tells a sent answer (right or wrong once results show), a chosen one
 * (the theme's colour) from the others; a sent answer is tinted. With results shown, a bar animates to the answer's
 * share of the votes (percentage, 0–100) with its value beside it.
 */
@Composable
fun PollButton(
    answer: PollAnswer,
    percentage: Float,
    isSent: Boolean,
    showsResult: Boolean,
    isChosen: Boolean,
    isClickable: Boolean,
    onClick: () -> Unit,
    isMultiple: Boolean
) {
    val theme = LiveStreamTheme.current()
    // Order matters: the first two need a sent answer whose results show, and differ on answer.isCorrect.
    val borderColor = when {
        showsResult && answer.isCorrect && isSent -> Color(0xFF2E7D32)
        showsResult && !answer.isCorrect && isSent -> Color(0xFF4A4A4A)
        !isSent && !isChosen -> Color(0xFFF3F3F3)
        else -> theme.enableColor
    }
    // Only a sent answer whose results don't show yet is tinted with the theme's colour.
    val backgroundColor by animateColorAsState(
        if (!showsResult && isSent) theme.enableColor.copy(alpha = 0.2f) else Color.Transparent, label = "pollButton"
    )
    // The progress restarts from 0 for another answer in the same place.
    val progress = remember(answer.id) { Animatable(0f) }
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().border(BorderStroke(1.dp, borderColor), RoundedCornerShape(8.dp)),
        enabled = isClickable,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor, theme.textColor, backgroundColor, theme.textColor),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(8.dp)
    ) {
        Column(Modifier.fillMaxWidth()) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(if (isMultiple) (if (isChosen || isSent) "☑" else "☐") else (if (isChosen || isSent) "◉" else "○"),
                    color = theme.textColor)
                Spacer(Modifier.width(8.dp))
                Text(answer.text ?: "", Modifier.weight(1f), color = theme.textColor)
            }
            // The result row shows only with the results.
            if (showsResult) {
                LaunchedEffect(progress, percentage) { progress.animateTo(percentage) }
                val barColor = if (answer.isCorrect) Color(0xFF4A4A4A) else Color(0xFFDDDDDD)
                Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Row(Modifier.weight(1f).height(8.dp).clip(RoundedCornerShape(8.dp)).background(Color(0x33FFFFFF))) {
                        val fraction = (progress.value / 100f).coerceIn(0f, 1f)
                        if (fraction > 0f) Spacer(Modifier.fillMaxWidth(fraction).height(8.dp).background(barColor))
                    }
                    Text(percentText(percentage, progress.value), Modifier.width(60.dp).padding(start = 8.dp), color = theme.textColor)
                }
            }
        }
    }
}

/**
 * The share as shown: while animating the value is cut to a whole number ("12%"); once the bar reached it, up to two
 * decimals without trailing zeros ("33.3%", "50%"); 0 or less shows "0%".
 */
fun percentText(percentage: Float, animated: Float): String {
    if (percentage <= 0f) return "0%"
    if (percentage != animated) return "${animated.toInt()}%"
    var formatted = String.format("%.2f", animated)
    if (formatted.indexOf(".") >= 0 || formatted.indexOf(",") >= 0) {
        formatted = Regex("0*$").replace(formatted, "")
        formatted = Regex("\\.$").replace(formatted, "")
        formatted = Regex("\\,$").replace(formatted, "")
    }
    return "$formatted%"
}
