package app

/**
 * Data class to define a TPL error.
 */
data class TPLError(
    val uiErrorCode: Int,
    val i18nKey: String,
)
