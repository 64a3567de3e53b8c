/*
 * Builds, on each composition, a modifier that animates size. It remembers a coroutine scope, then
 * remembers a SizeAnimator tied to that scope, refreshes its finish listener, and appends it after
 * a layer on the incoming modifier. The start and end group calls are nested and must stay
 * balanced so the remembered slots line up across recompositions.
 */
package o

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda

class AnimationComposer(private val finished: Function2<Geometry, Geometry, Unit>?, private val top: TopPadding<Geometry>) : Lambda<CardModifier>(3), Function3<CardModifier, GroupComposer, Int, CardModifier> {

    override fun invoke(chip: CardModifier, composer: GroupComposer, changed: Int): CardModifier {
        composer.startGroup(996776706)
        composer.startGroup(-723524056)
        composer.startGroup(-3687241)
        var it = composer.currentValue()
        // The scope is created only on the first pass, while the slot still holds the empty
        // sentinel; later passes reuse the stored holder.
        if (it === GroupComposer.Sentinels.empty()) {

            val scope = CompositionScopes.create(EmptyCoroutineContext, composer)
            val holder = ScopeHolder(scope)
            composer.updateValue(holder)
            it = holder
        }
        composer.endGroup()
        val coroutine = (it as ScopeHolder).scope
        composer.endGroup()
        composer.startGroup(-3686930)
        val valueChanged = composer.changed(coroutine)
        var value = composer.currentValue()
        // A new animator is built when the remembered scope differs from the last one.
        if (valueChanged || value === GroupComposer.Sentinels.empty()) {


            value = SizeAnimator(top as SpecBase, coroutine)
            composer.updateValue(value)
        }
        composer.endGroup()
        val state = value as SizeAnimator
        // This is set on every pass, so a new listener takes effect without rebuilding the
        // animator.
        state.listener = finished

        val result = LayerModifiers.layer(chip, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, null, true, null, 0L, 0L, 61439)
            .then(state as CardModifier)
        composer.endGroup()
        return result
    }
}
