/*
 * Holds one composable lambda, built once with a fixed key, whose body is set to
 * PlayerOverlayLambda and then cast to a three-argument function.
 */
package o

import androidx.fragment.app.strictmode.FragmentStrictMode

object PlayerComposableSingletons {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    val tapToUnmute: Function3<FragmentStrictMode.RemoteActionCompatParcelizer, Composer, Int, Unit> =
        ComposableLambdaImpl(-665554563, false).apply { update(PlayerOverlayLambda) } as Function3<FragmentStrictMode.RemoteActionCompatParcelizer, Composer, Int, Unit>
}
