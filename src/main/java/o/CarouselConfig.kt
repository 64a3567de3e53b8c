package o

/**
 * Carousel layout configuration.
 */
data class CarouselConfig(
    override val margin: Margin,
    val childWeight: Double
) : LayoutConfig(margin)
