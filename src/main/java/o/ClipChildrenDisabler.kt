package o

import o.ClapReactionsView as ClappingView

// Lets the hosted view draw outside the bounds of its parent.
object ClipChildrenDisabler : (ClappingView) -> kotlin.Unit {
    /**
     * A parent that is null or not a ViewGroup is left unchanged.
     */
    override fun invoke(view: ClappingView) {
        val parent = view.parent
        val viewGroup = if (parent is android.view.ViewGroup) parent else null
        viewGroup?.setClipChildren(false)
    }
}
