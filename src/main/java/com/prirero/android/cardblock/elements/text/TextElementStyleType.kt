package com.prirero.android.cardblock.elements.text

/** The font style of a card element's text. */
enum class TextElementStyleType {
    NORMAL,
    BOLD,
}
