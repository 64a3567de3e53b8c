package o

import com.prirero.android.cardblock.elements.CardElementMargin
import com.prirero.android.cardblock.elements.CardElementConfig as LayoutConfig

/**
 * Carousel layout configuration.
 */
data class CarouselConfig(
    val margin: CardElementMargin,
    val childWeight: Double
) : LayoutConfig(margin)
