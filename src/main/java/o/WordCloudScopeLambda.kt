package o

import androidx.compose.runtime.Composable

/** The word cloud's results once the poll holds a cloud; nothing while it holds none. */
@Composable
fun WordCloudResults(poll: PollUiState) {
    poll.wordCloudState?.let { wordCloud ->
        SortedWordCloud(wordCloud.words, wordCloud.colors)
    }
}
