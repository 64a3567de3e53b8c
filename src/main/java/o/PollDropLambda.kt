package o

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import shared.LiveStreamTheme

/**
 * The poll's send row: a filled button once answers are chosen, else a text button, both with the label in the
 * given colour, followed by 8 dp of space (the row's layout does not depend on selected).
 */
@Composable
fun PollSendRow(selected: Boolean, enabled: Boolean, label: String, color: Color, onClick: () -> Unit) {
    Row {
        if (selected) {
            Button(onClick, enabled = enabled, colors = ButtonDefaults.buttonColors(color, LiveStreamTheme.current().onEnableColor)) { Text(label) }
        } else {
            TextButton(onClick, enabled = enabled) { Text(label, color = color) }
        }
    }
    Spacer(Modifier.height(8.dp))
}
