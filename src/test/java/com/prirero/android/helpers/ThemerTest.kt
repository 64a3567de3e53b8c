/*
 * Checks how Themer.applyTextStyle styles a text view from the "title" entry of a theme tree. The
 * font colour comes from the base entry, the "_phone" variant overrides the base horizontal
 * alignment, and the vertical alignment becomes a RelativeLayout rule on the view's layout params.
 * Before each test an App wrapping Robolectric's application is installed and Themer's cache is
 * cleared.
 */
package com.prirero.android.helpers

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import app.App
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Themer styles a title from the theme JSON; on a phone the "_phone" variant applies and "_tablet" does not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThemerTest {

    /**
     * The base alignment "left" must lose to the phone variant's "right", and the tablet variant's
     * "center" must not apply.
     */
    private val theme = ObjectMapper().readTree(
        """{"title": {"font_color": "#FF0000", "alignment": "left", "alignment_vertical": "bottom",
           "_phone": {"alignment": "right"}, "_tablet": {"alignment": "center"}}}"""
    )

    @Before
    fun appContext() {
        // Themer reads the application context from App; App is not the test's Application yet.
        val app = App()
        // attachBaseContext is protected, so it is reached by reflection; without a base context
        // the ContextWrapper calls on App would fail.
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }
            .invoke(app, RuntimeEnvironment.getApplication())
        App.instance = app
        // Cleared so that no style held from an earlier read is reused instead of this theme.
        Themer.clearCache()
    }

    @Test
    fun titleTakesThemeAndPhoneVariant() {
        val context = RuntimeEnvironment.getApplication()
        val title = TextView(context)
        // The parent gives the title RelativeLayout params, where the vertical alignment is
        // recorded; the cast below relies on this.
        RelativeLayout(context).addView(title, RelativeLayout.LayoutParams(100, 100))

        Themer.applyTextStyle("title", title, theme, null)

        assertEquals(Color.RED, title.currentTextColor)
        // The mask drops any vertical bits, so "bottom" does not disturb the check for RIGHT.
        assertEquals(Gravity.RIGHT, title.gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
        val rules = (title.layoutParams as RelativeLayout.LayoutParams).rules
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM])
    }
}
