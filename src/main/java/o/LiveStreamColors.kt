package o

import androidx.compose.ui.graphics.Color

/**
 * As a data class, equals compares each list element by element.
 */
data class LiveStreamColors(
    val content: List<Color>,
    val background: List<Color>,
    val extras: List<Color>,
    val primary: Color,
    val onPrimary: Color
)
