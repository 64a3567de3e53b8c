/*
 * Adds a navigation-bar action to a menu once its icon image has loaded. The image loader calls
 * onLoadingComplete with the drawable, which may be null. The item is then created at the given
 * order, tinted, titled and linked to a click listener that runs the action against the fragment.
 */
package com.prirero.android.fragments.utils

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuItem
import com.prirero.android.fragments.CoreFragment as NavFrg
import com.prirero.android.models.actions.NavigationBarAction
import app.ImageLoader
import app.NavigationActionMenuClickListener as NavMenuItemClickListener

class MenuTarget internal constructor(
        private val menu: Menu,
        private val order: Int,
        private val action: NavigationBarAction,
        private val tint: ColorStateList,
        private val fragment: NavFrg
) : ImageLoader.ImageLoadCallback() {
    override fun onLoadingComplete(resource: Drawable?) {
        val deviceAction = menu.add(0, 0, order, action.title)
        deviceAction.iconTintList = tint
        deviceAction.icon = resource

        // When the action has no title, its path is shown instead.
        if (action.title == null) {
            deviceAction.title = action.path
        } else {
            deviceAction.title = action.title
        }

        deviceAction.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        deviceAction.setOnMenuItemClickListener(NavMenuItemClickListener(fragment, action))
    }
}
