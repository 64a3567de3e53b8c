/*
 * A single stateless bar at least 56dp tall, with the title start-aligned and centred vertically.
 * The whole bar, not a separate icon, acts as the back control.
 */
package common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A screen's title bar: the title in [color] on [background]; with [onBack], tapping it goes back. */
@Composable
fun TitleBar(title: String, color: Color, background: Color, onBack: (() -> Unit)?) {
    // clickable is added only with onBack, so otherwise the bar takes no taps. It comes after
    // background and before padding, so the whole coloured area responds.
    Box(
        Modifier.fillMaxWidth().heightIn(min = 56.dp).background(background)
            .let { if (onBack != null) it.clickable(onClick = onBack) else it }
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Text(title, color = color, fontSize = 20.sp)
    }
}
