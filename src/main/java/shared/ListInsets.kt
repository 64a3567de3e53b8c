package shared

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** The room a full-screen list leaves below its last item. */
object ListInsets {
    /** The height of the system navigation bar over the list's bottom edge. */
    @Composable
    fun bottom(): Dp = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
}
