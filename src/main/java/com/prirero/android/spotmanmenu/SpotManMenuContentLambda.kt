/*
 * Composes the menu's scaffold: it remembers a scaffold state, resolves the content view's
 * background colour from the theme node in composition, and hands the state and the fragment to
 * SpotManMenuItemsLambda as the scaffold body. It runs inside SpotManMenuScaffoldLambda and reads
 * the theme that SpotManMenuRootLambda provides higher up, so it only works beneath that provider.
 */
package com.prirero.android.spotmanmenu

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.Themer
import kotlin.jvm.internal.Intrinsics
import lib.Colors
import lib.ComposableLambdas
import lib.ComposeContext
import lib.ComposeTracing
import lib.ScaffoldState
import lib.Scaffolds
import lib.ThemeLocals

internal class SpotManMenuContentLambda(
    private val fragment: SpotManMenuComposeFragment,
) : Function2<ComposeContext, Int, Unit> {
    /**
     * With changed equal to 2, masking with 0xb keeps 2, so the group is skipped when the composer
     * allows it; with changed equal to 3 the mask gives 3 and the body runs.
     */
    override fun invoke(composer: ComposeContext, changed: Int) {
        // Nothing changed since the last composition: skip this group.
        if ((changed and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val tracer = ComposeTracing.tracer
            if (tracer != null && tracer.isTraceInProgress()) {
                Intrinsics.checkNotNullParameter(
                    "com.prirero.android.spotmanmenu.SpotManMenuComposeFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SpotManMenuComposeFragment.kt:137)",
                    "",
                )
            }
            // The same remembered state goes to the scaffold and to SpotManMenuItemsLambda, so
            // both use one state object across recompositions.
            val scaffoldState: ScaffoldState = Scaffolds.rememberState(composer)
            // The cast throws if the theme local holds anything other than a JsonNode, so this
            // must run beneath a provider that supplies a JsonNode for that local.
            val color: Int = Themer.resolveColor(
                "content_view",
                composer.consume(ThemeLocals.localTheme()) as JsonNode,
                ContrastModeColor.Background4,
            )
            // The colour resolved above becomes the scaffold's background, and the items lambda is
            // wrapped as its content.
            Scaffolds.scaffold(
                null,
                scaffoldState,
                null,
                null,
                null,
                null,
                0,
                false,
                null,
                false,
                null,
                0.0f,
                0L,
                0L,
                0L,
                // Background colour of the content view, packed into the high 32 bits.
                Colors.toColor((color.toULong() shl 32).toLong()),
                0L,
                ComposableLambdas.composableLambda(
                    composer,
                    1443165627,
                    SpotManMenuItemsLambda(fragment, scaffoldState),
                ) as Function3<*, *, *, *>,
                composer,
                0,
                12582912,
                98301,
            )
        }
    }
}
