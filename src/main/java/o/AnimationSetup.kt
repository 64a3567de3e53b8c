/*
 * Adds the animation spec and the finished listener as named inspector properties, in that order,
 * so tooling can list the modifier's settings.
 */
package o

import kotlin.jvm.internal.Lambda

class AnimationSetup(val top: TopPadding<*>, val finished: Function2<Geometry, Geometry, Unit>?) : Lambda<Unit>(1), Function1<Inspection.InfoBuilder, Unit> {

    override fun invoke(info: Inspection.InfoBuilder): Unit {
        info.properties.elements.add(PropertyEntry("animationSpec", top))
        info.properties.elements.add(PropertyEntry("finishedListener", finished))

    }
}
