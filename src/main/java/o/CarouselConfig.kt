package o

import com.prirero.android.cardblock.elements.CardElementMargin
import com.prirero.android.cardblock.elements.CardElementConfig

/**
 * Carousel layout configuration.
 */
data class CarouselConfig(
    val margin: CardElementMargin,
    val childWeight: Double
) : CardElementConfig(margin)
