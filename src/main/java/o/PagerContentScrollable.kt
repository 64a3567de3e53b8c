/*
 * Composable that loads the metadata's image source and shows it as an image, skipping all of its
 * work when the composer reports that nothing changed.
 */
package o

/** Shows the image of the page item. */
class PagerContentScrollable(
    private val viewMetadata: ViewMetadata
) : (ComposeContext, Int) -> Unit {

    override fun invoke(composer: ComposeContext, changed: Int) {
        if ((changed and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            ImageViews.image(
                UiFactories.loadImage(viewMetadata.imageSource, composer),
                null,
                null,
                0L,
                composer,
                56,
                12
            )
        }
    }
}
