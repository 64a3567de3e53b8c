package o

import android.util.SparseArray
import android.view.View
import androidx.collection.LongSparseArray
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.transition.TransitionValues as ViewValues
import shared.LiveStreamTheme
import androidx.collection.ArrayMap as KeyValueMap

/**
 * Holds lookup tables from views, ids, item ids and names to their values, plus the Content
 * composable in the companion.
 */
class StreamLessScreen {
    @JvmField
    val viewValues: KeyValueMap<View, ViewValues> = KeyValueMap()

    @JvmField
    val idValues: SparseArray<View> = SparseArray()

    @JvmField
    val itemIdValues: LongSparseArray<View> = LongSparseArray()

    @JvmField
    val nameValues: KeyValueMap<String, View> = KeyValueMap()

    companion object {
        /**
         * The screen of a stream without video: the panel at full width and, while there is a status to tell and no
         * text is being typed, the status bar sliding in at the bottom (unless hidden). Typing removes it from
         * composition rather than hiding it.
         */
        @Composable
        fun Content(
            modifier: Modifier,
            status: String?,
            inputText: String,
            hideStatus: Boolean,
            panel: @Composable (Modifier) -> Unit
        ) {
            Box(modifier) {
                panel(Modifier.fillMaxWidth())
                if (status != null && inputText.isEmpty()) {
                    AnimatedVisibility(
                        !hideStatus, Modifier.align(Alignment.BottomCenter),
                        slideInVertically { IntArgExtractor(it) }, slideOutVertically { StateIntExtractor(it) }
                    ) {
                        // The status view of the stream (StreamStatusEffect).
                        val colors = LiveStreamTheme.current()
                        Text(status, Modifier.fillMaxWidth().background(colors.backgroundColor).padding(16.dp),
                            color = colors.textColor, textAlign = TextAlign.Center)
                    }
                }
            }
        }
    }
}
