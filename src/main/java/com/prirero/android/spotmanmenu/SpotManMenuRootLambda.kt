/*
 * Top of the menu's composition chain: it provides the current owner and the given theme node as
 * composition locals, then composes SpotManMenuScaffoldLambda inside them. Everything nested
 * below, down to SpotManMenuContentLambda reading the theme, depends on these values being
 * provided here first.
 */
package com.prirero.android.spotmanmenu

import com.fasterxml.jackson.databind.JsonNode
import kotlin.jvm.internal.Intrinsics
import lib.ComposableLambdas
import lib.ComposeContext
import lib.ComposeTracing
import lib.LocalProviders
import lib.OwnerLocals
import lib.Owners
import lib.ProvidedLocal
import lib.ThemeLocals

internal class SpotManMenuRootLambda(
    private val node: JsonNode,
    private val fragment: SpotManMenuComposeFragment,
) : Function2<ComposeContext, Int, Unit> {
    /**
     * The node passed in is the theme later consumed by SpotManMenuContentLambda to resolve
     * colours; the skip check works as in that lambda.
     */
    override fun invoke(composer: ComposeContext, changed: Int) {
        // Nothing changed since the last composition: skip this group.
        if ((changed and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val tracer = ComposeTracing.tracer
            if (tracer != null && tracer.isTraceInProgress()) {
                Intrinsics.checkNotNullParameter(
                    "com.prirero.android.spotmanmenu.SpotManMenuComposeFragment.onCreateView.<anonymous>.<anonymous> (SpotManMenuComposeFragment.kt:129)",
                    "",
                )
            }
            // Makes the current owner and the theme node available to the nested content.
            LocalProviders.provide(
                arrayOf(
                    ProvidedLocal(OwnerLocals.localOwner(), Owners.current(), true),
                    ProvidedLocal(ThemeLocals.localTheme(), node, true),
                ),
                ComposableLambdas.composableLambda(
                    composer,
                    -1959549851,
                    SpotManMenuScaffoldLambda(fragment),
                ) as Function2<ComposeContext, Int, Unit>,
                composer,
                56,
            )
        }
    }
}
