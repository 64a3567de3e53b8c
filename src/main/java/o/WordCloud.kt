/*
 * Renders a list of voted words as a cloud: the composable resolves theme color names into a color
 * list, finds the lowest and highest vote counts, and emits one single-line Text chip per entry.
 * Each chip's font size is scaled between 12 and 24 sp by its votes, and its color is picked by
 * text length. The chips are handed to WordCloudLayout, which places them on a spiral. Separately,
 * the class is an image PostProcessor that reports a PixelFormat chosen from holder.value.
 */
package o

import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.PostProcessor
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.transform.PixelOpacity
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.ui.livestream.model.WordCloudEntry
import kotlin.math.max

/**
 * Displays the "word cloud" - entries in a cloud-like graph.
 */
public class WordCloud(private val holder: OpacitySource.Holder) : PostProcessor {
    public companion object {
        @JvmStatic
        @Composable
        public fun WordCloud(
            entries: List<WordCloudEntry> = emptyList(),
            colorMap: List<String>
        ) {
            // theme colors for the words, with a single fallback color
            val wordColors = remember(colorMap) {
                // An empty colorMap falls back to black alone, so the color list is never empty
                // and the modulo in toComposable never divides by zero.
                colorMap.takeIf { it.isNotEmpty() }
                    ?.map { Color(ThemeHelper.getInstance().colorOrDefault(it, android.graphics.Color.BLACK)) }
                    ?: listOf(Color.Black)
            }

            // With no entries both bounds become 0; they are recomputed only when the entries list
            // changes.
            val minVotes = remember(entries) { entries.minOfOrNull { it.votes } ?: 0 }
            val maxVotes = remember(entries) { entries.maxOfOrNull { it.votes } ?: 0 }

            // Children are emitted in entry order, which is also the order the layout places them
            // along the spiral.
            Layout(
                content = {
                    entries.map {
                        it.toComposable(
                            colors = wordColors,
                            maxFontSize = 24.0,
                            minFontSize = 12.0,
                            maxVotes = maxVotes.toDouble(),
                            minVotes = minVotes.toDouble()
                        )
                    }
                },
                measurePolicy = WordCloudLayout
            )
        }

        /**
         * With votes 10, minVotes 5 and maxVotes 25, the weight is 5/20 = 0.25 and the size is 12
         * + 0.25 × 12 = 15 sp. When every vote is equal, the max(1.0, …) keeps the divisor at 1,
         * so the weight is 0 and every word gets 12 sp. Color index is text length modulo the
         * color count: "hello" with 3 colors uses index 2.
         */
        @JvmStatic
        @Composable
        public fun WordCloudEntry.toComposable(
            colors: List<Color>,
            maxFontSize: Double,
            minFontSize: Double,
            maxVotes: Double,
            minVotes: Double
        ) {
            // normalizes the votes between the minimum and the maximum
            val fontWeight = (this.votes - minVotes) / max(1.0, maxVotes - minVotes)
            // color picked by the word length
            val wordColor = remember(text.length) { colors[text.length % colors.size] }
            // a simple function to produce a font size we can live with in our texts
            val fontSize = (minFontSize + fontWeight * (maxFontSize - minFontSize)).toFloat()

            // The outer padding spaces the chips 4 dp apart, and the inner padding insets the text
            // inside the tinted background. The horizontal scroll lets an over-wide single line
            // scroll rather than be cut off.
            Text(
                text = this.text,
                modifier = Modifier
                    .padding(4.dp)
                    .background(wordColor.copy(alpha = 0.2f), RoundedCornerShape(4.dp))
                    .padding(4.dp)
                    .horizontalScroll(rememberScrollState()),
                color = wordColor,
                fontSize = fontSize.sp,
                maxLines = 1
            )
        }
    }

    // maps the pixel opacity to a PixelFormat constant
    override fun onPostProcess(canvas: Canvas): Int {
        // The when covers all three PixelOpacity values, so no else branch is needed; UNKNOWN is
        // the value that leaves the decoded format as it is.
        return when (holder.value) {
            PixelOpacity.UNCHANGED -> PixelFormat.UNKNOWN
            PixelOpacity.TRANSLUCENT -> PixelFormat.TRANSLUCENT
            PixelOpacity.OPAQUE -> PixelFormat.OPAQUE
        }
    }
}
