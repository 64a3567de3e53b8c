/*
 * Draws a horizontal row of equally wide, tappable moderator buttons, each with a small icon
 * loaded asynchronously and a text label. A tap sends the row's id and that button's action to the
 * caller's callback, and selected buttons are shown on a grey background.
 */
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
import app.ImageLoader
import coil.compose.rememberAsyncImagePainter
import com.prirero.android.models.AppScriptInfo
import elements.ModeratorButton as ModeratorButtonData
import elements.ModeratorButtons as ModeratorRowData

/**
 * Every button gets the same name from moderators.id(), so the callback can tell buttons apart
 * only by their action, which may be null.
 */
@Composable
internal fun ModeratorRow(
    moderators: ModeratorRowData,
    onClick: (String, AppScriptInfo?) -> Unit
) {
    Row(
        modifier = Modifier.padding(top = 16.dp)
    ) {
        // Buttons appear left to right in list order; an empty list leaves an empty padded row.
        moderators.buttons.forEach { moderatorInfo ->
            ModeratorButtonComposable(
                moderatorName = moderators.id(),
                information = moderatorInfo,
                onClick = onClick
            )
        }
    }
}

@Composable
internal fun RowScope.ModeratorButtonComposable(
    moderatorName: String,
    information: ModeratorButtonData,
    onClick: (String, AppScriptInfo?) -> Unit
) {
    // Highlighted buttons get a light grey background, the others none.
    val backgroundColor = if (information.isSelected) Color(0xFFF2F2F2) else Color.Transparent
    // Because clickable comes before padding, the padded area also takes taps, and weight(1f,
    // true) splits the row width equally among the buttons.
    Row(
        modifier = Modifier
            .clickable { onClick(moderatorName, information.action) }
            .background(backgroundColor, RectangleShape)
            .padding(8.dp)
            .weight(1f, true),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val iconPath = ImageLoader.resolveImageUrl(information.imageUrl)
        // A null content description leaves the icon out of accessibility output, so the label
        // carries the meaning.
        Image(
            painter = rememberAsyncImagePainter(iconPath),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        // A null label becomes empty text, so only the icon shows.
        Text(text = information.label ?: "")
    }
}
