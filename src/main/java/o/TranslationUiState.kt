/*
 * Data class holding one nullable url, which drives its equality and copy.
 */
package o

data class TranslationUiState(
    val url: String?
)
