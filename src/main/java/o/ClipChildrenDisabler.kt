package o

// Lets the hosted view draw outside the bounds of its parent.
object ClipChildrenDisabler : (ClapReactionsView) -> kotlin.Unit {
    /**
     * A parent that is null or not a ViewGroup is left unchanged.
     */
    override fun invoke(view: ClapReactionsView) {
        val parent = view.parent
        val viewGroup = if (parent is android.view.ViewGroup) parent else null
        viewGroup?.setClipChildren(false)
    }
}
