package common

import androidx.compose.runtime.staticCompositionLocalOf
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.MissingNode

/** The theme's node for the nav doc a Compose screen shows (ThemeSet.getNav), provided by the screen. */
val LocalNavTheme = staticCompositionLocalOf<JsonNode> { MissingNode.getInstance() }
