/*
 * Holds a composable wrapper that just calls the given content unchanged.
 */
package o

import androidx.compose.runtime.Composable

object HoverableContentHolder {
    @JvmStatic
    val passThroughContent: @Composable (@Composable ()->Unit)->Unit = { content -> content() }
}
