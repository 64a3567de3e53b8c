/*
 * Draws a rounded card that announces a poll, in one of two layouts picked by isInLeader. Both
 * layouts take their colours from LiveStreamTheme and their label from TranslationHelper, and keep
 * no state of their own. The close icon calls onClose and the button calls onOpen, so the caller
 * decides what either action does. isClosed only chooses which translation key is shown.
 */
package app

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.honda.hondaevents.R
import common.TranslationHelper
import o.PollInfoCardContent
import o.PollInfoCardLabel
import shared.LiveStreamTheme

/** The card telling of a running poll (PollInformationCard). */
object Polling {

    /**
     * The card: a poll's question with its close icon and the button to the poll ("open", or "results" once closed).
     * In the leader (expanded) form the title, question and button stack, with the close icon at the top end; else
     * all sit in one row: close icon, question (one line), button.
     */
    @JvmStatic
    @Composable
    fun pollInformationCard(
        modifier: Modifier,
        isInLeader: Boolean,
        isClosed: Boolean,
        question: String,
        onClose: () -> Unit,
        onOpen: () -> Unit
    ) {
        // The leader form indexes highlightColors[0], so the theme's highlight list needs at least
        // one entry.
        val colors = LiveStreamTheme.current()
        val tr = TranslationHelper.getInstance()
        // The header and the button show the same key.
        val buttonLabel = if (isClosed) tr.translate("live-stream.polling.alert.results") else tr.translate("live-stream.polling.alert.open")
        // The surface paints backgroundColor behind the card, and textColor becomes the default
        // colour of its content.
        Surface(modifier, RoundedCornerShape(8.dp), colors.backgroundColor, colors.textColor) {
            if (isInLeader) {
                // A Box lets the close icon overlay the column; the icon comes after the column,
                // so it is drawn on top of it.
                Box(Modifier.fillMaxWidth()) {
                    Column(Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(buttonLabel, Modifier.fillMaxWidth(), color = colors.highlightColors[0], fontWeight = FontWeight.Bold)
                        Spacer(Modifier.height(8.dp))
                        // In the leader form the question uses the highlight colour, while the row
                        // form uses textColor.
                        Text(question, Modifier.fillMaxWidth(), color = colors.highlightColors[0])
                        Spacer(Modifier.height(8.dp))
                        // The button's background is enableColor and its text and icon colour is
                        // onEnableColor.
                        Button(onOpen, colors = ButtonDefaults.buttonColors(colors.enableColor, colors.onEnableColor)) {
                            PollInfoCardContent(buttonLabel)
                        }
                    }
                    // clickable comes before padding, so the touch area takes in the 8dp padding
                    // around the icon.
                    Icon(painterResource(R.drawable.ic_close), "close",
                        Modifier.align(Alignment.TopEnd).clickable(onClick = onClose).padding(8.dp), tint = colors.textColor)
                }
            } else {
                // Start padding is 0 because the close icon's own 8dp padding already insets it
                // from the edge.
                Row(Modifier.fillMaxWidth().padding(start = 0.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    Icon(painterResource(R.drawable.ic_close), "close",
                        Modifier.clickable(onClick = onClose).padding(8.dp), tint = colors.textColor)
                    Spacer(Modifier.width(8.dp))
                    // The question gets the width left after the icon, spacers and button, and it
                    // is cut off after one line.
                    Text(question, Modifier.weight(1f), maxLines = 1, color = colors.textColor)
                    Spacer(Modifier.width(8.dp))
                    Button(onOpen, colors = ButtonDefaults.buttonColors(colors.enableColor, colors.onEnableColor)) {
                        PollInfoCardLabel(buttonLabel)
                    }
                }
            }
        }
    }
}
