/*
 * Keeps each child's layout params in its own nested LayoutParams type. The generate overrides
 * convert XML attributes, defaults and foreign params into it, and checkLayoutParams rejects every
 * other type.
 */
package common

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

/** The row of a feed item: avatar beside the item's texts; its children take [LayoutParams]. */
open class ItemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    class LayoutParams : LinearLayout.LayoutParams {
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = LayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * A null source falls back to the wrap-content defaults instead of failing.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): LayoutParams =
        LayoutParams(lp ?: generateDefaultLayoutParams())

    /**
     * Params of any other type, including a plain LinearLayout's, fail this check, so the
     * framework converts them through generateLayoutParams when the child is added.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams
}
