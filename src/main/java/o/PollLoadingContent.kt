package o

import com.honda.hondaevents.R
import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

class PollLoadingContent(
    private val resource: TranslationSource,
) : Lambda<Unit>(3), Function3<ContentScope, UiComposer, Int, Unit> {

    override fun invoke(scope: ContentScope, composer: UiComposer, changed: Int) {
        val tracer = TraceState.handler
        if (tracer != null && tracer.isTracing()) {
            Intrinsics.checkNotNullParameter(
                "com.prirero.android.ui.livestream.compose.composables.showPoll.<anonymous>.<anonymous> (Polling.kt:241)",
                "",
            )
        }
        // Without a translation for this key, the loading text is whatever translate returns.
        val value = resource.translate("live-stream.polling.loading")
        // Built inside out: 16dp top padding, a 44dp minimum height, a rounded background, then
        // 8dp of padding inside it. Padding placed before the background leaves a gap outside the
        // color. Padding placed after it insets the content.
        val modifier = DpPaddingHelper.paddingAll(
            Backgrounds.background(
                IntOffsetVectors.heightIn(
                    DpPaddingHelper.padding(
                        IntOffsetVectors.toModifier(CardModifier.instance),
                        0.0f, DpConverter.toDp(16.0f), 0.0f, 0.0f, 13,
                    ),
                    0.0f, DpConverter.toDp(44.0f), 1,
                ),
                ComposeHelpers.colorResource(2131099800, composer),
                CornerShapes.rounded(DpConverter.toDp(8.0f)),
            ),
            DpConverter.toDp(8.0f),
        )
        val alignment = Alignments.defaults.centerVertically()

        // Row node holding the icon, a spacer and the loading text
        composer.startGroup(693286680)
        val measurePolicy = RowLayouts.measurePolicy(Arrangements.start(), alignment, composer, 48)
        composer.startGroup(-1323940314)
        val density = composer.consume(AmbientLocals.density())
        val layoutDirection = composer.consume(AmbientLocals.layoutDirection())
        val viewConfiguration = composer.consume(AmbientLocals.viewConfiguration())
        val factory = UiNode.Setters.factory()
        val content = ModifierMaterializer.materializerOf(modifier)
        // The row node can only be built under a NodeApplier. Any other applier fails at once.
        if (composer.currentApplier() !is NodeApplier) {
            throw IllegalStateException("Invalid applier")
        }
        composer.startReusableNode()
        // A new node is created only while inserting. Later passes reuse the existing node.
        if (composer.isInserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        NodeUpdates.set(composer, measurePolicy, UiNode.Setters.setMeasurePolicy())
        NodeUpdates.set(composer, density, UiNode.Setters.setDensity())
        NodeUpdates.set(composer, layoutDirection, UiNode.Setters.setLayoutDirection())
        NodeUpdates.set(composer, viewConfiguration, UiNode.Setters.setViewConfiguration())
        composer.enableReusing()
        // Children are composed only after the node's measure policy, density, layout direction
        // and view configuration are set.
        content.invoke(NodeUpdater<UiNode>(composer), composer, 0)
        composer.startGroup(2058660585)
        composer.startGroup(-678309503)

        val painter = ComposeHelpers.painterResource(R.drawable.ic_polling_correct, composer)
        ImageComposables.Image(painter, "", null, ColorValues.unspecified(), composer, 3128, 4)
        // 8dp gap between the icon and the text.
        ComposeHelpers.spacer(IntOffsetVectors.width(CardModifier.instance, DpConverter.toDp(8.0f)), composer, 6)
        // 0xFF4A4A4A packed into the upper half of the color value
        ContentComposables.Text(
            value, null, ColorValues.fromValue((4283058762L and 0xffffffffL) shl 32),
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
            composer, 0, 0, 65530,
        )

        // Groups close in the reverse order they were opened: the two inner groups, then the node,
        // then the two outer groups. An unbalanced start and end would break the composer's
        // nesting.
        composer.endGroup()
        composer.endGroup()
        composer.endNode()
        composer.endGroup()
        composer.endGroup()
    }
}
