package com.prirero.android.bottombar

import android.view.View
import o.InsetsHolder
import o.ViewPaddingAttrs

/**
 * Stateless singleton; every call ignores the view, insets and padding arguments.
 */
internal object OnViewCreatedCallback : Function3<View, InsetsHolder, ViewPaddingAttrs, Unit> {
    override fun invoke(
        v: View,
        initialInsetsHolder: InsetsHolder,
        initialViewPaddingAttrs: ViewPaddingAttrs
    ) {
        // Intentionally does nothing.
    }

}
