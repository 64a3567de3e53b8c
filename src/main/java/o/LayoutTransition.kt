/*
 * Exposes one shared lazy value, built with DefaultInitializer.INSTANCE, through get().
 */
package o

public object LayoutTransition {
  private val instance: LazyValue<FragmentActivityLambda> = LazyInitializer(
      DefaultInitializer
          .INSTANCE
  )

  @JvmStatic
  public fun get(): LazyValue<FragmentActivityLambda> = instance
}
