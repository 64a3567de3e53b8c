/*
 * Immutable word-cloud settings and entries, exposed to Java as public fields.
 */
package o

import com.prirero.android.ui.livestream.model.WordCloudEntry

data class WordCloudState(
    @JvmField val allowMultipleWords: Boolean,
    @JvmField val maxChars: Int,
    @JvmField val words: List<WordCloudEntry>,
    @JvmField val colors: List<String>
)
