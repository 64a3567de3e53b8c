package app

/**
 * Border drawn around an image by ImageLoader.loadWithBorder: the stroke is drawn only when both
 * color and width are set.
 */
class BorderOptions(
    val color: Int? = null,
    val width: Int? = null,
)
