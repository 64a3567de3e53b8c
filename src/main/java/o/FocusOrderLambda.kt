/*
 * Constraint block that ties start to next's start, end to the given reference's start, and top
 * and bottom to next's matching edges.
 */
package o

import kotlin.jvm.internal.Lambda

class FocusOrderLambda internal constructor(
	private val reference: LayoutReference
) : Lambda<Unit>(1), Function1<ConstraintScope, Unit> {

	override fun invoke(p1: ConstraintScope) {
		FocusPropertyHelper.INSTANCE.set(p1.start, p1.next.start, null)
		FocusPropertyHelper.INSTANCE.set(p1.end, reference.start, null)
		SuperLinker.INSTANCE.link(p1.top, p1.next.top, null)
		SuperLinker.INSTANCE.link(p1.bottom, p1.next.bottom, null)
	}
}
