/*
 * Constraint block that queues a fill-to-constraints width task on the scope, then anchors its
 * start, end, top and bottom edges.
 */
package o

import com.prirero.android.ui.livestream.model.Question
import kotlin.jvm.internal.Lambda

class FocusRequestLambda internal constructor(private val question: Question?, private val reference: LayoutReference) : Lambda<Unit>(1), Function1<ConstraintScope, Unit> {

    override fun invoke(property: ConstraintScope) {
        val width = LayoutDimension.Companion.fillToConstraints()
        property.tasks.add(WidthTask(property, width))
        // With a question present, start follows the reference's end so the element sits after it;
        // with null, start aligns with next's start.
        val startAnchor = if (question != null) reference.end else property.next.start
        FocusPropertyHelper.INSTANCE.set(property.start, startAnchor, null)
        FocusPropertyHelper.INSTANCE.set(property.end, property.next.end, null)
        SuperLinker.INSTANCE.link(property.top, property.next.top, null)
        SuperLinker.INSTANCE.link(property.bottom, property.next.bottom, null)
    }
}
