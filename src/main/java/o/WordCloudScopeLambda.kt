package o

/** Renders the word‑cloud content once it's available. */
class WordCloudScopeLambda(private val state: WordCloudHolder) : Function3<onStartSync, `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, Int, Unit> {
    override fun invoke(sync: onStartSync, composer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, changed: Int) {
        // Nothing is shown while wordCloud is null. The incoming changed flags are not forwarded;
        // 0 is passed instead.
        state.wordCloud?.let { wordCloud ->
            showWordCloud(
                words = wordCloud.words,
                votes = wordCloud.votes,
                composer = composer,
                changed = 0
            )
        }
    }

}
