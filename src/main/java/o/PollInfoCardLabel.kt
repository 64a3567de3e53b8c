package o

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** The compact poll card's button label (no card modifier, unlike PollInfoCardContent). */
@Composable
fun PollInfoCardLabel(label: String) {
    Text(label)
}
