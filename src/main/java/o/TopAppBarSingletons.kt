package o

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

/**
 * Being an object, this holds one lambda that every caller shares.
 */
internal object TopAppBarSingletons {

    // Content slot of the top app bar that renders nothing
    val emptyContent: @Composable RowScope.() -> Unit = {}
}
