/*
 * Lays out the back icon and then the text across the full width, both drawn in contentColor on a
 * background of color.
 */
package o

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.honda.hondaevents.R

/** The session details' top bar: a back icon (tapping it runs [onIconTap]) and [text], in [color]. */
@Composable
fun SessionDetailsChip(text: String, color: Color, contentColor: Color, onIconTap: () -> Unit) {
    // Background comes before padding, so the color also covers the 8 dp inset.
    Row(Modifier.fillMaxWidth().background(color).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Clickable sits outside the padding, so the tap area includes the 8 dp around the icon.
        // The null description means screen readers do not announce the icon.
        Image(
            painter = painterResource(R.drawable.pspdf__ic_arrow_back),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onIconTap).padding(8.dp),
            colorFilter = ColorFilter.tint(contentColor)
        )
        Text(text = text, color = contentColor)
    }
}
