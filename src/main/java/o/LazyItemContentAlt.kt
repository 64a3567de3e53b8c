/*
 * Draws one fixed-width card of a lazy list. It first runs the same skip check as the row
 * renderer, then casts the element to CardItem. Next it builds a shadowed, rounded, height-capped
 * modifier sized to itemWidth and layers a theme background over it. Finally it passes the card,
 * the stored function and that modifier to ItemListContent.renderCard.
 */
package o

import androidx.preference.PreferenceGroup
import com.prirero.android.helpers.ContrastModeColor
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

class LazyItemContentAlt(
    private val list: List<*>,
    private val function: Function2<*, *, *>,
    private val itemWidth: Float,
    private val parentChanged: Int
) : Lambda<Unit>(4), Function4<PreferenceGroup.read, Int, Composer, Int, Unit> {
    override operator fun invoke(item: PreferenceGroup.read, index: Int, composer: Composer, changed: Int) {
        // Skip the item when neither the scope nor the index changed since the last composition
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(item)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        // Returning leaves the card as last composed; the masked value reaches 146 only when the
        // caller set 128 and neither item (2) nor index (16) changed.
        if ((dirty and 0x2db) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        val tracer = ComposerTracing.tracer
        if (tracer != null && tracer.isTraceInProgress()) {
            Intrinsics.checkNotNullParameter("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)", "")
        }
        // Throws ClassCastException if the element is not a CardItem, so this renderer needs a
        // list of cards only.
        val cardItem = list[index] as CardItem
        // Built inside out: an 8 dp shadow with 8 dp rounded corners and both shadow colors at 15%
        // alpha, then padding, then a height range whose upper value is 116 dp, then the width
        // from itemWidth.
        val cardModifier = SizeModifiers.sized(
            SizeModifiers.heightRange(
                PaddingModifiers.paddingWithDefaults(
                    ShadowModifiers.shadow(
                        SpacingTokens.EMPTY,
                        DpConverter.dp(8.0f), 
                        Shapes.roundedCorners(DpConverter.dp(8.0f)) as OutlineShape,
                        false, 
                        ColorConverter.withAlpha(
                            ShadowColors.base(), 
                            0.15f
                        ), 
                        ColorConverter.withAlpha(
                            ShadowColors.base(), 
                            0.15f
                        )
                    ), 
                    0.0f, 
                    0.0f, 
                    DpConverter.dp(8.0f), 
                    0.0f, 
                    11
                ), 
                0.0f, 
                DpConverter.dp(116.0f), 
                1
            ), 
            itemWidth
        )
        // consume reads the theme colors provided to the surrounding composition.
        val themeColors = composer.consume(ThemeLocals.themeColors() as LocalKey) as ThemeColors
        val colorCompanion = ColorConverter.COMPANION
        // The background is Background1 resolved against the default color, drawn in an 8 dp
        // rounded shape like the shadow's; the flags pass on part of the parent's bits, so
        // parentChanged = 128 gives (16 and 112) or 8 = 24.
        ItemListContent.renderCard(
            cardItem, 
            function, 
            PaddingModifiers.padding(
                BackgroundModifiers.background(
                    cardModifier, 
                    themeColors.resolve(
                        ColorConverter.defaultColor(), 
                        ContrastModeColor.Background1, 
                        true
                    ), 
                    Shapes.roundedCorners(DpConverter.dp(8.0f)) as OutlineShape
                ), 
                DpConverter.dp(8.0f), 
                DpConverter.dp(0.0f)
            ), 
            composer, 
            ((parentChanged shr 3) and 112) or 8, 
            0
        )
    }
}
