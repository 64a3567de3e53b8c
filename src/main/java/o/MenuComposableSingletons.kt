/*
 * Exposes the menu's Compose content once, as a ComposableLambda with key 683269486 that wraps
 * ComposeContentLambda.
 */
package o

object MenuComposableSingletons {
    @JvmStatic
    public val content: Function4<ScrollOffsetInfo, DpConverter, Composer, Int, Unit> =
            ComposableLambda(683269486, false).apply { update(ComposeContentLambda) } as Function4<ScrollOffsetInfo, DpConverter, Composer, Int, Unit>
}
