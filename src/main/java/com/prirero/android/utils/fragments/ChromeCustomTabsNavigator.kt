/*
 * Adds a Navigation component destination type, registered under the name "chrome", that opens a
 * Uri from the navigation arguments in a Chrome Custom Tab instead of showing a fragment. navigate
 * reads navigation bar colors from the default theme and builds a themed CustomTabsIntent with
 * sharing off and custom animations. It then launches the intent for the Uri stored under URI_KEY.
 * The back stack is left alone: navigate returns null and popBackStack reports success without
 * doing anything.
 */
package com.prirero.android.utils.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat.startActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

import com.honda.hondaevents.R
import com.prirero.android.helpers.ThemeHelper

import common.Logger as ErrorLogger

@Navigator.Name("chrome")
class ChromeCustomTabsNavigator(
        private val context: Context
) : Navigator<ChromeCustomTabsNavigator.Destination>() {

    class Destination(fragmentNav: Navigator<out NavDestination>) : NavDestination(fragmentNav)

    override fun createDestination(): Destination {
        return Destination(this)
    }

    override fun navigate(
            destination: Destination,
            args: Bundle?,
            navOptions: NavOptions?,
            navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        val themeHelper = ThemeHelper.get()
        val navigationBarTheme = themeHelper.themes.default.path("navigation_bar")
        // Both colors come from the theme's navigation_bar section, and Color.WHITE is passed to
        // getColor as the fallback.
        val barColor = themeHelper.getColor(navigationBarTheme.path("background_color").asText(), Color.WHITE)
        val titleColor = themeHelper.getColor(navigationBarTheme.path("title").path("font_color").asText(), Color.WHITE)

        val builder = CustomTabsIntent.Builder()
        // ORing with 0xff000000 forces full alpha on the toolbar and navigation bar colors, so a
        // translucent 0x80336699 becomes 0xFF336699.
        val defaultParams = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(barColor or 0xff000000.toInt())
                .setSecondaryToolbarColor(titleColor)
                .setNavigationBarColor(barColor or 0xff000000.toInt())
                .setNavigationBarDividerColor(titleColor)
                .build()

        builder.setDefaultColorSchemeParams(defaultParams)
        builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)

        builder.setStartAnimations(context, R.anim.custom_tabs_animation_enter, R.anim.slide_from_left)

        // The exit animations go in as the extra under the Custom Tabs support-library key
        // ("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE").
        builder.setExitAnimations(context, R.anim.custom_tabs_animation_exit, R.anim.custom_tabs_pop_animation_exit)

        val customTabsIntent = builder.build()

        // If there are no args or no Uri under URI_KEY, nothing is launched. If no activity can
        // handle the intent, the error is logged instead of thrown.
        if (args != null) {
            val uri = args.getParcelable<Uri>(URI_KEY)
            uri?.let {
                try {
                    customTabsIntent.intent.data = it
                    startActivity(context, customTabsIntent.intent, customTabsIntent.startAnimationBundle)
                } catch (e: ActivityNotFoundException) {
                    ErrorLogger.log(e)
                }
            }
        }

        // Returning null tells the NavController that no destination was added to its back stack.
        return null
    }

    override fun popBackStack(): Boolean {
        return true
    }

    companion object {
        const val URI_KEY = "ChromeCustomTabsNavigator.URI_KEY"
    }
}
