package com.prirero.android.models.enums

import android.widget.RelativeLayout

/** A theme's "alignment_vertical" value and the RelativeLayout rule it gives. Unknown values give CENTER. */
enum class VerticalGravity(private val value: String, val alignmentRule: Int) {
    TOP("top", RelativeLayout.ALIGN_PARENT_TOP),
    CENTER("center", RelativeLayout.CENTER_VERTICAL),
    BOTTOM("bottom", RelativeLayout.ALIGN_PARENT_BOTTOM);

    companion object {
        @JvmStatic
        fun fromDbStrig(value: String?): VerticalGravity =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: CENTER
    }
}
