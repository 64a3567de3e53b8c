package com.prirero.android.homefeed

import kotlin.math.roundToInt
import ui.DrawContext
import ui.Flag
import o.PackedOffset

/**
 * Masking keeps a negative offset from sign-extending into x. For example, -3 packs as 0xFFFFFFFD,
 * and 12.6 rounds to 13.
 */
internal class CollapsingToolbarOffset(private val offset: Flag<Float>) :
    (DrawContext) -> PackedOffset {

    // x stays 0, the low 32 bits carry the rounded vertical offset
    override operator fun invoke(p1: DrawContext): PackedOffset =
        PackedOffset.box(PackedOffset.create(offset.value.roundToInt().toLong() and 0xffffffffL))
}
