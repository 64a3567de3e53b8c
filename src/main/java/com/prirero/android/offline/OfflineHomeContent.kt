/*
 * Builds the offline home screen inside a composable content scope. It shows a header image read
 * only from the disk cache, then a card holding an offline icon, a translated title, a message and
 * a retry button, and then a lazy list of offline content. The class is a three-argument function
 * called with the scope, the composer and change flags, and its captured properties supply every
 * input. Each layout node opens with group starts, creates or reuses the node and sets its
 * properties, then closes with matching ends in reverse order, so the row nests in the card and
 * the card nests in the outer column.
 */
package com.prirero.android.offline

import android.content.Context
import android.content.res.Configuration

import coil.request.CachePolicy
import coil.size.Scale

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KFunction

import shared.Alignment
import shared.AndroidCompositionLocals
import shared.Applier
import shared.Arrangement
import shared.Backgrounds
import shared.ButtonColorDefaults
import shared.ButtonComposables
import shared.Colors
import shared.ColumnLayout
import shared.ComposeRuntimeSupport
import shared.ComposeUiNode
import shared.Composer
import shared.ComposerTracing
import shared.CompositionLocals
import shared.ContentScope
import shared.DerivedStates
import shared.Dimens
import shared.FontWeights
import shared.IconComposables
import o.ImageComposables
import shared.ImageLoadRequest
import shared.ImageLoaders
import shared.ImagePainter
import shared.ImagePainters
import shared.ImageScaling
import shared.ImageSize
import shared.LayoutMaterializer
import shared.LazyListComposables
import shared.Modifier
import shared.OfflineItems
import shared.OfflinePage
import shared.PaddingModifiers
import shared.RowLayout
import shared.Shapes
import shared.SizeModifiers
import shared.SkippableUpdater
import shared.TextComposables
import shared.TextUnits
import shared.Translations
import shared.Updater

/**
 * Captured inputs: type supplies the image URL and is passed to the button label and list content,
 * isDark picks each dark or light color, resource resolves translation keys, and fragment provides
 * the view model used by the retry action. contentPadding and textColorLight are passed as color
 * arguments to the button colors, and anchors goes to the list content.
 */
internal class OfflineHomeContent(
    // Properties
    private var type: OfflinePage,
    private var isDark: Boolean,
    private var resource: Translations,
    private var contentPadding: Long,
    private var textColorLight: Long,
    private var fragment: OfflineHomeFragment,
    private var anchors: OfflineItems
) : Lambda<Unit>(3),
    Function3<ContentScope, Composer, Int, Unit> {
    /**
     * Called with a content scope, the composer and change flags. It either skips the whole body
     * or emits the full tree in one pass.
     */
    override fun invoke(
        scope: ContentScope,
        composer: Composer,
        changed: Int
    ) {
        // When the change flags masked by 0x51 equal 16 and the composer allows skipping, the
        // previous output is kept and nothing below runs.
        if ((changed and 0x51) == 16 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val tracer = ComposerTracing.compositionTracer
            if (tracer != null && tracer.isTraceInProgress()) {
                Intrinsics.checkNotNullParameter(
                    "com.prirero.android.offline.OfflineHomeFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OfflineHomeFragment.kt:125)",
                    ""
                )
            }

            // Outer column
            composer.startReplaceableGroup(-483455358)
            val outerModifier = Modifier
            // The outer column stacks its children from the top and aligns them to the start edge,
            // using a plain Modifier.
            val outerMeasurePolicy = ColumnLayout.columnMeasurePolicy(
                Arrangement.top(),
                Alignment.start(),
                composer,
                0
            )
            // Density, layout direction and view configuration are read from composition locals so
            // the new node gets the values currently in scope.
            composer.startReplaceableGroup(-1323940314)
            val outerDensity = composer.consume(CompositionLocals.localDensity())
            val outerLayoutDirection = composer.consume(CompositionLocals.localLayoutDirection())
            val outerViewConfiguration = composer.consume(CompositionLocals.localViewConfiguration())
            val outerFactory = ComposeUiNode.factory()
            val outerMaterializer = LayoutMaterializer.materializerOf(outerModifier)
            // Node creation depends on this applier type, so composition stops with an exception
            // if another applier is in use.
            if (composer.applier() !is Applier<*>) {
                throw IllegalStateException("Invalid applier".toString())
            }
            composer.startReusableNode()
            // A new node is created only while the composer is inserting. On recomposition the
            // existing node at this position is reused instead.
            if (composer.inserting()) {
                composer.createNode(outerFactory)
            } else {
                composer.useNode()
            }
            // The four property updates run with reuse turned off, and reuse is turned back on
            // before the modifier is applied.
            composer.disableReusing()
            Updater.set(composer, outerMeasurePolicy, ComposeUiNode.setMeasurePolicy())
            Updater.set(composer, outerDensity, ComposeUiNode.setDensity())
            Updater.set(composer, outerLayoutDirection, ComposeUiNode.setLayoutDirection())
            Updater.set(composer, outerViewConfiguration, ComposeUiNode.setViewConfiguration())
            composer.enableReusing()
            // The materializer applies the column's modifier to the node before its children are
            // emitted.
            outerMaterializer.invoke(
                SkippableUpdater<ComposeUiNode>(composer),
                composer,
                0
            )
            // These two groups and the ones opened above stay open across the image, card and
            // list, and the final five calls close them.
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)

            // Header image, served from cache only
            val context = composer.consume(AndroidCompositionLocals.localContext()) as Context
            // The request is keyed on the page's image URL both as data and as the disk cache key.
            val builder = ImageLoadRequest.Builder(context)
            builder.data = type.imageUrl
            // Network fetching is disabled and the disk cache is read-only, so the image appears
            // only if a cached copy already exists. Otherwise the painter reaches an error state.
            builder.networkCachePolicy = CachePolicy.DISABLED
            builder.diskCacheKey = type.imageUrl
            builder.diskCachePolicy = CachePolicy.READ_ONLY
            // The original image size is requested and scaled to fit.
            val sizedBuilder = builder.size(ImageSize.ORIGINAL)
            sizedBuilder.scale = Scale.FIT
            val request = sizedBuilder.build()
            val painter = ImagePainters.rememberImagePainter(
                request,
                ImageLoaders.imageLoader(),
                null,
                null,
                null,
                0,
                composer,
                72,
                60
            )
            // The screen width in dp is read from the current Configuration and used as a key for
            // the height calculation.
            val screenWidthDp =
                (composer.consume(AndroidCompositionLocals.localConfiguration()) as Configuration).screenWidthDp
            // The height provider is remembered and rebuilt when the painter or the screen width
            // changes, or when no value has been stored yet.
            composer.startReplaceableGroup(511388516)
            val painterChanged = composer.changed(painter)
            val widthChanged = composer.changed(screenWidthDp as Any)
            var maxHeightProvider = composer.rememberedValue()
            if ((painterChanged or widthChanged) || maxHeightProvider === Composer.empty()) {
                maxHeightProvider =
                    `OfflineHomeFragment$onCreateView$1$2$1$2$2$1$maxHeight$2$1`(painter, screenWidthDp) as Function0<*>
                composer.updateRememberedValue(maxHeightProvider)
            }
            composer.endReplaceableGroup()
            // Wrapping the provider in derived state lets the height update as the painter's state
            // changes, without rebuilding the provider.
            val maxHeight = DerivedStates.derivedStateOf(maxHeightProvider as Function0<*>)
            val contentScale = ImageScaling.fit()
            // Full width is applied first, and the size modifier built from it sets the image's
            // width and height.
            val imageBaseModifier = SizeModifiers.fillMaxWidth(Modifier)
            // The image collapses to zero size while the painter is in the error state
            val imageWidth = if (painter.state.value is ImagePainter.State.Error) {
                Dimens.dp(0.0f)
            } else {
                // When the image is not in error, the width is a fixed 45dp.
                Dimens.dp(45.0f)
            }
            val imageHeight: Float
            if (painter.state.value is ImagePainter.State.Error) {
                imageHeight = Dimens.dp(0.0f)
            } else {
                // A null height falls back to 45dp, and any other value is truncated. For example,
                // 120.7 gives 120dp.
                val number = maxHeight.value as Float?
                imageHeight = Dimens.dp(if (number != null) number.toInt() else 45)
            }
            val imageModifier = SizeModifiers.size(imageBaseModifier, imageWidth, imageHeight)
            // The image has no content description and uses fit scaling.
            ImageComposables.image(
                painter,
                null,
                imageModifier,
                null,
                contentScale,
                0.0f,
                null,
                composer,
                24624,
                104
            )

            // Card with the offline notice; the last padding argument is the defaults bitmask
            val cardTopModifier = PaddingModifiers.padding(
                Modifier,
                0.0f,
                Dimens.dp(12.0f),
                0.0f,
                0.0f,
                13
            )
            // In dark mode the card uses a fixed color, and in light mode it uses white. Each
            // color constant here and below is masked to 32 bits and shifted into the upper half
            // of the Long passed to Colors.fromValue.
            val cardBackground: Long
            if (isDark) {
                cardBackground = Colors.fromValue((4280624679L.toULong() and 0xffffffffUL) shl 32)
            } else {
                cardBackground = Colors.white()
            }
            // The background is drawn after the 12dp top padding, so that gap stays outside the
            // card, and the 16dp padding then insets the card's children.
            val cardModifier = PaddingModifiers.padding(
                Backgrounds.background(cardTopModifier, cardBackground, Shapes.rectangle()),
                Dimens.dp(16.0f)
            )

            // Card column
            composer.startReplaceableGroup(-483455358)
            // The card column uses the same top arrangement and start alignment as the outer
            // column, but with the card modifier.
            val cardMeasurePolicy = ColumnLayout.columnMeasurePolicy(
                Arrangement.top(),
                Alignment.start(),
                composer,
                0
            )
            composer.startReplaceableGroup(-1323940314)
            val cardDensity = composer.consume(CompositionLocals.localDensity())
            val cardLayoutDirection = composer.consume(CompositionLocals.localLayoutDirection())
            val cardViewConfiguration = composer.consume(CompositionLocals.localViewConfiguration())
            val cardFactory = ComposeUiNode.factory()
            // The materializer receives the card modifier, so the background and padding apply to
            // this node.
            val cardMaterializer = LayoutMaterializer.materializerOf(cardModifier)
            if (composer.applier() !is Applier<*>) {
                throw IllegalStateException("Invalid applier".toString())
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(cardFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            Updater.set(composer, cardMeasurePolicy, ComposeUiNode.setMeasurePolicy())
            Updater.set(composer, cardDensity, ComposeUiNode.setDensity())
            Updater.set(composer, cardLayoutDirection, ComposeUiNode.setLayoutDirection())
            Updater.set(composer, cardViewConfiguration, ComposeUiNode.setViewConfiguration())
            composer.enableReusing()
            cardMaterializer.invoke(
                SkippableUpdater<ComposeUiNode>(composer),
                composer,
                0
            )
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)

            // Title row
            val rowAlignment = Alignment.centerVertically()
            // The row gets only 12dp of bottom padding, which separates it from the message.
            val rowModifier = PaddingModifiers.padding(
                Modifier,
                0.0f,
                0.0f,
                0.0f,
                Dimens.dp(12.0f),
                7
            )
            composer.startReplaceableGroup(693286680)
            // Children of the row are placed from the start edge and centered vertically.
            val rowMeasurePolicy = RowLayout.rowMeasurePolicy(
                Arrangement.start(),
                rowAlignment,
                composer,
                48
            )
            composer.startReplaceableGroup(-1323940314)
            val rowDensity = composer.consume(CompositionLocals.localDensity())
            val rowLayoutDirection = composer.consume(CompositionLocals.localLayoutDirection())
            val rowViewConfiguration = composer.consume(CompositionLocals.localViewConfiguration())
            val rowFactory = ComposeUiNode.factory()
            val rowMaterializer = LayoutMaterializer.materializerOf(rowModifier)
            if (composer.applier() !is Applier<*>) {
                throw IllegalStateException("Invalid applier".toString())
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            Updater.set(composer, rowMeasurePolicy, ComposeUiNode.setMeasurePolicy())
            Updater.set(composer, rowDensity, ComposeUiNode.setDensity())
            Updater.set(composer, rowLayoutDirection, ComposeUiNode.setLayoutDirection())
            Updater.set(composer, rowViewConfiguration, ComposeUiNode.setViewConfiguration())
            composer.enableReusing()
            rowMaterializer.invoke(
                SkippableUpdater<ComposeUiNode>(composer),
                composer,
                0
            )
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-678309503)
            // The offline drawable is loaded as a painter for the icon.
            val iconPainter = ComposeRuntimeSupport.painterResource(
                com.honda.hondaevents.R.drawable.ic_offline,
                composer
            )
            // The icon tint depends on the theme. The dark tint matches the dark title color
            // below.
            val iconTint = if (isDark) {
                Colors.fromValue((4293191403L.toULong() and 0xffffffffUL) shl 32)
            } else {
                Colors.fromValue((4290691009L.toULong() and 0xffffffffUL) shl 32)
            }
            // The icon is sized to 36dp after 12dp of end padding, which spaces it from the title.
            IconComposables.icon(
                iconPainter,
                null,
                SizeModifiers.size(
                    PaddingModifiers.padding(
                        Modifier,
                        0.0f,
                        0.0f,
                        Dimens.dp(12.0f),
                        0.0f,
                        11
                    ),
                    Dimens.dp(36.0f)
                ),
                iconTint,
                composer,
                440,
                0
            )
            // The title text comes from the translations by key.
            val title = resource.get("offline.notification.title")
            // The raw bits of 17f fill the low 32 bits, and the OR sets bit 32 in the packed text
            // unit.
            val titleSize = TextUnits.pack((17.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L)
            val titleColor = if (isDark) {
                Colors.fromValue((4293191403L.toULong() and 0xffffffffUL) shl 32)
            } else {
                Colors.fromValue((4279835162L.toULong() and 0xffffffffUL) shl 32)
            }
            // The title is drawn bold in the theme's title color.
            TextComposables.text(
                title,
                null,
                titleColor,
                titleSize,
                null,
                FontWeights.bold(),
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                199680,
                0,
                65490
            )
            // These calls close the row's groups and node in reverse order of opening, which
            // returns emission to the card column.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Message and retry button
            val message = resource.get("offline.home.message")
            // The message color depends on the theme, like the other colors.
            val messageColor = if (isDark) {
                Colors.fromValue((4289835960L.toULong() and 0xffffffffUL) shl 32)
            } else {
                Colors.fromValue((4283124814L.toULong() and 0xffffffffUL) shl 32)
            }
            // The message size is packed the same way as the title size, using 14f.
            val messageSize = TextUnits.pack((14.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L)
            // The message has 12dp of bottom padding, which separates it from the button.
            TextComposables.text(
                message,
                PaddingModifiers.padding(
                    Modifier,
                    0.0f,
                    0.0f,
                    0.0f,
                    Dimens.dp(12.0f),
                    7
                ),
                messageColor,
                messageSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                3120,
                0,
                65520
            )
            // The enabled and disabled colors come from contentPadding, textColorLight, gray and
            // textColorLight, in that order.
            val buttonColors = ButtonColorDefaults.buttonColors(
                contentPadding,
                textColorLight,
                Colors.gray(),
                textColorLight,
                composer,
                33152,
                0
            )
            // The click action is built from the fragment's view model and is cast to a plain
            // no-argument function for the button.
            val onRetry =
                `OfflineHomeFragment$onCreateView$1$2$1$2$2$1$1$2`(fragment.viewModel) as KFunction<*>
            // The button label is a composable lambda under a fixed key. It captures the
            // translations, the text color and the page.
            ButtonComposables.button(
                onRetry as Function0<*>,
                Modifier,
                false,
                null,
                null,
                null,
                null,
                buttonColors,
                null,
                ComposeRuntimeSupport.composableLambda(
                    composer,
                    608405357,
                    `OfflineHomeFragment$onCreateView$1$2$1$2$2$1$1$3`(resource, textColorLight, type)
                ) as Function3<*, *, *, *>,
                composer,
                805306416,
                380
            )
            // These calls close the card column, so the lazy list that follows becomes a sibling
            // of the card inside the outer column, with its content built from the page and the
            // items.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Offline content list
            LazyListComposables.lazyColumn(
                PaddingModifiers.padding(
                    Modifier,
                    0.0f,
                    Dimens.dp(12.0f),
                    0.0f,
                    0.0f,
                    13
                ),
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                `OfflineHomeFragment$onCreateView$1$2$1$2$2$1$2`(type, anchors) as Function1<*, *>,
                composer,
                6,
                254
            )
            // The outer column's groups and node close last, matching the opening sequence and
            // completing the tree.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
