/*
 * Adds chosen system window insets to a view's padding, then passes the changed values on to an
 * optional next applier. Each flag turns on one edge. In a right-to-left layout, the left inset is
 * added to the right padding and the right inset to the left.
 */
package o

import android.view.View

class PaddingInsetsListener(
    private val correctBottomInset: Boolean,
    private val correctLeftInset: Boolean,
    private val correctRightInset: Boolean,
    private val next: InsetsPadding.InsetsApplier?
) : InsetsPadding.InsetsApplier {
    override fun applyInsets(view: View, insets: InsetsHolder, padding: InsetsPadding.PaddingValues): InsetsHolder? {
        if (correctBottomInset) {
            padding.bottom += insets.getSystemWindowInsetBottom()
        }

        val isRtl = HandlerUtils.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL

        if (correctLeftInset) {
            if (isRtl) {
                padding.right += insets.getSystemWindowInsetLeft()
            } else {

                padding.left += insets.getSystemWindowInsetLeft()
            }
        }

        if (correctRightInset) {
            if (isRtl) {
                padding.left += insets.getSystemWindowInsetRight()
            } else {

                padding.right += insets.getSystemWindowInsetRight()
            }
        }

        // The same padding object then goes to next, so later appliers build on these sums.
        HandlerUtils.setPadding(view, padding.left, padding.top, padding.right, padding.bottom)

        // Without a next applier, the insets are returned unchanged.
        return if (next != null) next.applyInsets(view, insets, padding) else insets
    }
}
