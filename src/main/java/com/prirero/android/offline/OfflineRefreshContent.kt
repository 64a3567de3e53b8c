/*
 * Composable row content for the refresh notice: a translated label followed by a refresh icon
 * that spins while visible is true. Because visible.value is read during composition, changing it
 * recomposes this content and swaps the animation's target angle.
 */
package com.prirero.android.offline

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.honda.hondaevents.R
import androidx.compose.runtime.MutableState as BooleanState
import common.TranslationHelper as StringResources

@Composable
internal fun RowScope.OfflineRefreshContent(
    resources: StringResources,
    contentColor: Color,
    visible: BooleanState<Boolean>,
) {
    // The end padding keeps 8 dp between the label and the icon.
    Text(
        text = resources.getString("offline.notification.refresh"),
        modifier = Modifier.padding(end = 8.dp),
        color = contentColor,
    )

    val transition = rememberInfiniteTransition()
    // Each cycle runs linearly from 0 to 360 degrees over 2000 ms and then restarts at 0, so the
    // icon turns at 180 degrees per second with no visible jump. When visible is false, both ends
    // are 0 and the icon holds still.
    val rotation by transition.animateFloat(
        initialValue = 0f,
        targetValue = if (visible.value) 360f else 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    Icon(
        painter = painterResource(R.drawable.ic_offline_refresh),
        contentDescription = null,
        modifier = Modifier.rotate(rotation),
        tint = contentColor,
    )
}
