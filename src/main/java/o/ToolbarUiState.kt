/*
 * Carries the toolbar's colors and its back-button accessibility text as one comparable value.
 */
package o

import androidx.compose.ui.graphics.Color

public data class ToolbarUiState(
    public val bgColor: Color,
    public val contentColor: Color,
    public val backContentDescription: String,
)
