/*
 * Lays out the session details screen as a Material Scaffold with the chip as top bar and the body
 * as content, both sharing one fragment.
 */
package com.prirero.android.offline.sessiondetails

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class SessionDetailsScaffoldContent(
    private val useAlternate: Boolean,
    private val color: Color,
    private val contentColor: Color,
    private val fragment: SessionDetailsFragment
) {

    @Composable
    operator fun invoke() {
        Scaffold(
            topBar = { SessionDetailsChipContent(color = color, contentColor = contentColor, fragment = fragment)() },
            backgroundColor = if (useAlternate) Color(0xFF18191A) else Color(0xFFF2F2F2),
            content = { paddingValues -> SessionDetailsBodyContent(fragment)(paddingValues) },
        )
    }
}
