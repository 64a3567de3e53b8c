package o

import androidx.compose.ui.text.TextLayoutResult

// Default text layout callback; ignores the layout result.
object RumMonitorBuilderCompanionNoop : (TextLayoutResult) -> Unit {
    /**
     * One shared object serves as the default for every field.
     */
    override fun invoke(result: TextLayoutResult) {
    }

}
