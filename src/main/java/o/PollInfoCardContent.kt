package o

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/** The expanded poll card's button label: the whole button's width, centred. */
@Composable
fun PollInfoCardContent(label: String) {
    Text(label, Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
}
