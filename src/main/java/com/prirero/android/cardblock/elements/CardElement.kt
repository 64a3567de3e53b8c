package com.prirero.android.cardblock.elements

import android.view.View

/** One element of a card block: it builds its view inside the card's view. */
interface CardElement {
    fun setupView(parent: View)

    fun getView(): View
}

/** The kinds of card elements, by their JSON type name. */
enum class CardElementType(val typeName: String) {
    MEDIATEXT("mediatext"),
    TEXT("text"),
    IMAGE("image"),
    VIDEO("video"),
    ACTIONS("actions"),
    CAROUSEL("carousel"),
    DIVIDER("divider"),
    TAG("tag"),
    UNKNOWN("unknown");

    companion object {
        @JvmStatic
        fun fromString(value: String?): CardElementType =
            values().firstOrNull { it.typeName.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
