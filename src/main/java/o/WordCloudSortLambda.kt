package o

import androidx.compose.ui.unit.LayoutDirection
import com.prirero.android.ui.livestream.model.WordCloudEntry

class WordCloudSortLambda(private val `$words`: List<WordCloudEntry>?, private val `$state`: WordCloudHolder) : Function3<onStartSync, `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, Int, Unit> {
    override fun invoke(sync: onStartSync, composer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, changed: Int) {
        val localWords = this.`$words`
        val localState = this.`$state`
        composer.read(-483455358)
        val modifier: `CoreTextFieldKt$CoreTextField$2` = `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer
        val measurePolicy = `SuspendAnimationKt$animate$4`.AudioAttributesCompatParcelizer(
            `MutatorMutex$mutate$2`.`MediaBrowserCompat$CustomActionResultReceiver`(),
            `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.MediaMetadataCompat(),
            composer,
            0
        )
        composer.read(-1323940314)
        // These casts throw ClassCastException if composer returns a value of another type for a
        // key.
        val density = composer.read(`SwipeableState$processNewAnchors$1`.read()) as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
        val direction = composer.read(`SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer()) as LayoutDirection
        val viewConfiguration = composer.read(`SwipeableState$processNewAnchors$1`.MediaMetadataCompat()) as `TextFieldImplKt$CommonDecorationBox$3$1$1`
        val factory = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
        val materializer = `MaterialThemeKt$MaterialTheme$1$1`.read(modifier)
        // This check runs before factory or anything else is written, so a wrong applier fails
        // before any of the calls below.
        if (composer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
            throw IllegalStateException("Invalid applier")
        }
        composer.initViewTreeOwners()
        // Only one branch runs, either writing factory or calling ResultReceiver, chosen by this
        // flag.
        if (composer.`MediaSessionCompat$QueueItem`()) {
            composer.write(factory)
        } else {
            composer.ResultReceiver()
        }
        composer.AudioAttributesCompatParcelizer()
        // The four values from above go in this fixed order, each paired with its own key.
        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, measurePolicy,
            `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer())
        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, density,
            `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer())
        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, direction,
            `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer())
        `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(composer, viewConfiguration,
            `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`())
        composer.IconCompatParcelizer()
        materializer.invoke(`SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`(composer), composer, 0)
        composer.read(2058660585)
        composer.read(-1163856341)
        // A null list and an empty list are treated the same, and nothing is rendered for either.
        val shownWords = if (localWords == null || localWords.isEmpty()) null else localWords
        // sortedWith returns a new stable list, so entries with equal votes keep their incoming
        // order and localWords itself is not reordered.
        if (shownWords != null) {
            // A missing answer gives an empty votes list, so SortedWordCloud never gets null.
            val votes = localState.answer?.words ?: emptyList()
            // Entries with the most votes come first
            SortedWordCloud(
                shownWords.sortedWith(Comparator { first, second -> compareValues(second.votes, first.votes) }),
                votes,
                composer,
                72,
                0
            )
        }
        // PollDropLambda ends with the same five-call sequence. Keep the two in step.
        composer.AudioAttributesImplApi26Parcelizer()
        composer.AudioAttributesImplApi26Parcelizer()
        composer.AudioAttributesImplApi21Parcelizer()
        composer.AudioAttributesImplApi26Parcelizer()
        composer.AudioAttributesImplApi26Parcelizer()
    }
}
