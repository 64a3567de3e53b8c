/*
 * Function2 callback that calls PollButton again with the captured holder and handler.
 */
package o

class PollButtonLambda(private val holder: WordCloudHolder, private val dropped: PollDropHandler, private val changed: Int) : Function2<`IntrinsicMeasureBlocks$VerticalMaxHeight$1`, Int, Unit> {
    /**
     * The incoming flags are ignored. The captured changed value gets its lowest bit set before
     * being passed, so 0 becomes 1 and 6 becomes 7.
     */
    override fun invoke(composer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, flags: Int) = PollButton(
        state = holder,
        handler = dropped,
        composer = composer,
        changed = changed or 1
    )
}
