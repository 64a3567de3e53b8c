package com.prirero.android.models.enums

import android.view.Gravity

/** A theme's "alignment" value and the horizontal text gravity it gives. Unknown or missing values give UNDEFINED. */
enum class TextGravity(private val value: String, val gravity: Int) {
    LEFT("left", Gravity.LEFT),
    CENTER("center", Gravity.CENTER_HORIZONTAL),
    RIGHT("right", Gravity.RIGHT),
    UNDEFINED("", Gravity.NO_GRAVITY);

    companion object {
        @JvmStatic
        fun fromDbStrig(value: String?): TextGravity =
            values().firstOrNull { it != UNDEFINED && it.value.equals(value, ignoreCase = true) } ?: UNDEFINED
    }
}
