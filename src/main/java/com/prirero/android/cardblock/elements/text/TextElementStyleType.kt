package com.prirero.android.cardblock.elements.text

/** The font style of a card element's text. */
enum class TextElementStyleType {
    NORMAL,
    BOLD;

    companion object {
        /** The style named [value] (any case); any other value is NORMAL. */
        @JvmStatic
        fun fromString(value: String?): TextElementStyleType =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: NORMAL
    }
}
