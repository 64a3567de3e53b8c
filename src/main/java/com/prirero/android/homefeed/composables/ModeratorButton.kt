package com.prirero.android.homefeed.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.prirero.android.models.AppScriptInfo

@Composable
internal fun ModeratorRow(
    moderators: ModeratorRowData,
    onClick: (String, AppScriptInfo) -> Unit
) {
    Row(
        modifier = Modifier.padding(top = 16.dp)
    ) {
        // Every button reports the row's shared name, not a per-button one, alongside its own
        // script.
        moderators.buttons.forEach { moderatorInfo ->
            ModeratorButtonComposable(
                moderatorName = moderators.name,
                information = moderatorInfo,
                onClick = onClick
            )
        }
    }
}

@Composable
fun RowScope.ModeratorButtonComposable(
    moderatorName: String,
    information: ModeratorButtonData,
    onClick: (String, AppScriptInfo) -> Unit
) {
    // Highlighted buttons get a light grey background, the others none.
    val backgroundColor = if (information.isHighlighted) Color(0xFFF2F2F2) else Color.Transparent
    // Modifier order matters: clickable comes first so the whole padded area reacts to taps;
    // background precedes padding so the colour fills the padding; weight(1f, true) gives every
    // button an equal share of the row's width.
    Row(
        modifier = Modifier
            .clickable { onClick(moderatorName, information.appScript) }
            .background(backgroundColor, RectangleShape)
            .padding(8.dp)
            .weight(1f, true),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val iconPath = resolveIconPath(information.icon)
        Image(
            painter = rememberIconPainter(iconPath),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        // A null label renders empty text, leaving only the icon.
        Text(text = information.label ?: "")
    }
}
