package o

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prirero.android.ui.livestream.model.WordCloudEntry

/**
 * The cloud of a word cloud poll's words, most votes first (sortedWith is stable: equal votes keep their order, the
 * given list is not reordered). A null list and an empty list show nothing.
 */
@Composable
fun SortedWordCloud(words: List<WordCloudEntry>?, colorMap: List<String>) {
    Column {
        val shownWords = if (words == null || words.isEmpty()) null else words
        if (shownWords != null) {
            // The cloud spreads over a bounded area.
            Box(Modifier.fillMaxWidth().height(240.dp)) {
                WordCloud.WordCloud(shownWords.sortedWith(Comparator { first, second -> compareValues(second.votes, first.votes) }), colorMap)
            }
        }
    }
}
