// Stand-in for Compose material's Surface, Scaffold, Divider and Icon (androidx.compose.material, not
// served here), built on foundation layouts: the parameters the app passes.
package androidx.compose.material

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colors.surface,
    contentColor: Color = MaterialTheme.colors.onSurface,
    content: @Composable () -> Unit
) {
    Box(modifier.background(color, shape)) {
        CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
    }
}

@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    backgroundColor: Color = MaterialTheme.colors.background,
    contentColor: Color = MaterialTheme.colors.onBackground,
    content: @Composable (PaddingValues) -> Unit
) {
    Surface(modifier.fillMaxSize(), color = backgroundColor, contentColor = contentColor) {
        Column {
            topBar()
            Box(Modifier.fillMaxSize()) { content(PaddingValues(0.dp)) }
        }
    }
}

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
    thickness: Dp = 1.dp
) {
    Box(modifier.fillMaxWidth().height(thickness).background(color))
}

@Composable
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current
) {
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier.then(if (painter.intrinsicSize.isUnspecifiedSize()) Modifier.size(24.dp) else Modifier),
        colorFilter = if (tint == Color.Unspecified) null else ColorFilter.tint(tint)
    )
}

private fun androidx.compose.ui.geometry.Size.isUnspecifiedSize() = this == androidx.compose.ui.geometry.Size.Unspecified
