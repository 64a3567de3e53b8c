/*
 * Makes the selection toolbar visible by calling setToolbarVisible(true) and never hides it.
 */
package com.prirero.android.homefeed

import ui.SelectionToolbarHandler

internal class CollapsingToolbarToggle(private val handler: SelectionToolbarHandler) : () -> Unit {

    override operator fun invoke() = handler.setToolbarVisible(true)
}
