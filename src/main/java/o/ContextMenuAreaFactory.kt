/*
 * Builds a ContextMenuAreaState from the current values of two float animations, read on each
 * call, so every result is a fresh snapshot of both.
 */
package o

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ContextMenuAreaFactory(
    private val firstAnimation: AnimationHolder<Float>,
    private val secondAnimation: AnimationHolder<Float>,
) : Lambda<ContextMenuAreaState>(0), Function0<ContextMenuAreaState> {
    override fun invoke(): ContextMenuAreaState =
        ContextMenuAreaState(firstAnimation.getValue(), secondAnimation.getValue())
}
