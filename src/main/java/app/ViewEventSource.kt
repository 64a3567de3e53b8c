package app

import androidx.compose.runtime.Composable

/** The compose layer of the scanner screen (ScannerNavFragment's compose view), built once. */
object ViewEventSource {
    private val content: @Composable () -> Unit = { ScannerScreen() }

    @JvmStatic
    fun getContent(): @Composable () -> Unit = content
}

/** What the scanner draws over its camera in compose; the tree holds none of its content. */
@Composable
fun ScannerScreen() {
}
