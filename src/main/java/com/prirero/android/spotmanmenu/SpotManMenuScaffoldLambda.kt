/*
 * Middle step of the menu's composition: it launches SpotManMenuContentEffectLambda as an effect,
 * then composes SpotManMenuContentLambda inside Themes.themed so the content is drawn with a theme
 * applied.
 */
package com.prirero.android.spotmanmenu

import kotlin.jvm.internal.Intrinsics
import lib.ComposableLambdas
import lib.ComposeContext
import lib.ComposeTracing
import lib.Effects
import lib.Themes

internal class SpotManMenuScaffoldLambda(
    private val fragment: SpotManMenuComposeFragment,
) : Function2<ComposeContext, Int, Unit> {
    override fun invoke(composer: ComposeContext, changed: Int) {
        // Nothing changed since the last composition: skip this group.
        if ((changed and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val tracer = ComposeTracing.tracer
            if (tracer != null && tracer.isTraceInProgress()) {
                Intrinsics.checkNotNullParameter(
                    "com.prirero.android.spotmanmenu.SpotManMenuComposeFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (SpotManMenuComposeFragment.kt:133)",
                    "",
                )
            }
            // The effect key is the constant Unit, so the key never differs between compositions;
            // the effect is started before the themed content in this group.
            Effects.launchedEffect(Unit, SpotManMenuContentEffectLambda(fragment, null), composer, 64)
            Themes.themed(null, null, null, ComposableLambdas.composableLambda(
                composer,
                -2144312519,
                SpotManMenuContentLambda(fragment),
            ) as Function2<ComposeContext, Int, Unit>, composer, 3072, 7)
        }
    }
}
