/*
 * Immutable value for one subtitle track: group hash, optional label and language, and whether it
 * is selected.
 */
package app

data class SubtitleTrack(
    @JvmField public val trackGroupHash: Int,
    @JvmField public val label: String?,
    @JvmField public val lang: String?,
    @JvmField public val selected: Boolean,
)
