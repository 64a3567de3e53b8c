package com.prirero.android.cardblock.elements

/** The configuration of one card element: its margins, plus what each element kind adds. */
abstract class CardElementConfig(private val elementMargin: CardElementMargin?) {
    open fun margin(): CardElementMargin? = elementMargin

    /** The margins this element was configured with, or null. */
    val cardElementMargin: CardElementMargin?
        get() = margin()
}

/** The margins of a card element in dp; a side left null takes the element's default. */
class CardElementMargin {
    var leftMargin: Int? = null
    var topMargin: Int? = null
    var rightMargin: Int? = null
    var bottomMargin: Int? = null
}

/** The shape of a card element's image. */
enum class CardElementShape {
    SQUARE,
}
