/*
 * Defines four fixed ARGB colors as private values, each exposed through a read-only public
 * property whose getter returns it.
 */
package shared

import androidx.compose.ui.graphics.Color

private val lightPurpleColor = Color(0xFFBB86FC)

private val purpleColor = Color(0xFF6200EE)

private val darkPurpleColor = Color(0xFF3700B3)

private val tealColor = Color(0xFF03DAC5)

val LightPurple: Color
    get() = lightPurpleColor

val Purple: Color
    get() = purpleColor

val DarkPurple: Color
    get() = darkPurpleColor

val Teal: Color
    get() = tealColor
