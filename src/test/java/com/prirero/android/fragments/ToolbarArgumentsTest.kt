/*
 * Checks that the web view screen's toolbar and up arrow follow the flags that
 * CallbackHelperFactory.bundleOf writes. The same nav doc is opened three times on one activity:
 * once with defaults, once with the back arrow off and once with the toolbar off.
 */
package com.prirero.android.fragments

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.CallbackHelperFactory
import com.honda.hondaevents.R
import com.prirero.android.models.navdoc.WebViewNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ActivationScreens

/** A nav screen's "with_toolbar" and "show_nav_back" arguments hide the activity's toolbar and its up arrow. */
@RunWith(RobolectricTestRunner::class)
class ToolbarArgumentsTest {

    @Test
    fun screenOpenedWithoutToolbarOrBackArrowShowsNeither() {
        val activity = ActivationScreens.start()
        val toolbar = activity.findViewById<Toolbar>(R.id.main_toolbar)!!
        // The doc carries only an id and a URL, so the toolbar flags travel beside it in the
        // bundle.
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"web","url":"https://example.org/"}""", WebViewNavDoc::class.java)

        activity.navigator!!.navigate(R.id.to_fragment_webView, CallbackHelperFactory.bundleOf(doc))
        // Idling lets the navigation and the new screen's toolbar setup finish before the toolbar
        // is read.
        ActivationScreens.idle()
        assertEquals(View.VISIBLE, toolbar.visibility)
        assertNotNull(toolbar.navigationIcon)

        activity.navigator!!.navigate(R.id.to_fragment_webView, CallbackHelperFactory.bundleOf(doc, showNavBack = false))
        ActivationScreens.idle()
        assertEquals(View.VISIBLE, toolbar.visibility)
        assertNull(toolbar.navigationIcon)

        activity.navigator!!.navigate(R.id.to_fragment_webView, CallbackHelperFactory.bundleOf(doc, withToolbar = false))
        ActivationScreens.idle()
        assertEquals(View.GONE, toolbar.visibility)
    }
}
