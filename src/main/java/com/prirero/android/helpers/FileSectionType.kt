package com.prirero.android.helpers

/**
 * The section kinds of a profile file, for [ContrastModeHelper.FileSection]. ProfileInstaller's own
 * enum of these values is package-private, so the nested copy cannot name it.
 */
enum class FileSectionType(val value: Long) {
    DEX_FILES(0L),
    EXTRA_DESCRIPTORS(1L),
    CLASSES(2L),
    METHODS(3L),
    AGGREGATION_COUNT(4L)
}
