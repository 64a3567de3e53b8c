package o

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewParent

/**
 * Holds a padding applier and an insets dispatcher, and provides helpers for views: tint mode
 * parsing, padding a View by its window insets and summing the offsets of its ancestors.
 */
class InsetsPadding(
        val applier: PaddingApplier,
        val dispatcher: InsetsDispatcher
) {
    interface InsetsApplier {
        fun applyInsets(view: View, insets: InsetsHolder, padding: PaddingValues): InsetsHolder?
    }

    /**
     * Mutable on purpose: appliers add insets to these fields in place.
     */
    class PaddingValues(var left: Int, var top: Int, var right: Int, var bottom: Int) {

        constructor(padding: PaddingValues) : this(padding.left, padding.top, padding.right, padding.bottom)
    }

    companion object {

        @JvmStatic
        fun toPorterDuffMode(value: Int, defaultValue: PorterDuff.Mode): PorterDuff.Mode {
            // Any other code, including 0, returns defaultValue.
            return when (value) {
                3 -> PorterDuff.Mode.SRC_OVER
                5 -> PorterDuff.Mode.SRC_IN
                9 -> PorterDuff.Mode.SRC_ATOP
                14 -> PorterDuff.Mode.MULTIPLY
                15 -> PorterDuff.Mode.SCREEN
                16 -> PorterDuff.Mode.ADD
                else -> defaultValue
            }
        }

        /**
         * Passes each window insets change to the applier together with a copy of the view's
         * initial padding, and requests insets once the view is attached.
         */
        @JvmStatic
        fun applyPadding(view: View, applier: InsetsApplier?) {
            // The initial padding is captured once; left and right hold start and end padding.
            val padding = PaddingValues(HandlerUtils.getPaddingStart(view),
                view.paddingTop,
                HandlerUtils.getPaddingEnd(view),
                view.paddingBottom)

            HandlerUtils.setInsetsListener(view, object : WindowInsetsCallback {
                override fun onApplyWindowInsets(view: View, insets: InsetsHolder): InsetsHolder? {
                    // A new copy on every dispatch keeps in-place additions from stacking: bottom
                    // 8 with inset 24 stays 32 on the second pass instead of 56.
                    return applier!!.applyInsets(view, insets, PaddingValues(padding))
                }
            })

            // Requests insets now if attached; otherwise the one-shot AttachStateListener requests
            // them on attach.
            if (HandlerUtils.isAttached(view)) {
                HandlerUtils.requestApplyInsets(view)
            } else {

                view.addOnAttachStateChangeListener(AttachStateListener())
            }
        }

        /**
         * Sums the offsets of all View ancestors of the given View.
         *
         * @param view A View.
         * @return The accumulated offset of the View's parents.
         */
        @JvmStatic
        fun totalOffset(view: View): Float {
            var offset = 0f
            var parent: ViewParent? = view.parent
            // Stops at the first non-View parent, such as the view root; with no View ancestor the
            // result is 0.
            while (parent is View) {
                offset += HandlerUtils.getOffset(parent)
                parent = parent.parent
            }
            return offset
        }
    }
}
