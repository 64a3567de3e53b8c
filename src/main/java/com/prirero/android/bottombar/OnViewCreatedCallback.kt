/*
 * Provides a single shared callback object that accepts a view, its window insets and a
 * ViewPaddingAttrs value, and ignores all three when invoked.
 */
package com.prirero.android.bottombar

import android.view.View
import androidx.core.view.WindowInsetsCompat as InsetsHolder
import o.InitialPadding as ViewPaddingAttrs

internal object OnViewCreatedCallback : Function3<View, InsetsHolder, ViewPaddingAttrs, Unit> {
    override fun invoke(
        v: View,
        initialInsetsHolder: InsetsHolder,
        initialViewPaddingAttrs: ViewPaddingAttrs
    ) {
        // Intentionally does nothing.
    }

}
