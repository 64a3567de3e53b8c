package com.prirero.android.activation.landingpage

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.honda.hondaevents.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The landing page inflates its layout by number (2131624114); every view it looks up must be there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LandingPageLayoutTest {
    @Test
    fun landingLayoutHoldsTheViewsTheFragmentLooksUp() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val view = LayoutInflater.from(context).inflate(2131624114, null)
        for (id in intArrayOf(R.id.backgroundImage, R.id.universalImage, R.id.defaultAppImage, R.id.scanIconImage,
                R.id.titleTextView, R.id.descriptionTextView, R.id.button, R.id.universalDescriptionTextView,
                R.id.progressBar, R.id.left_footer, R.id.center_footer, R.id.right_footer)) {
            assertNotNull(context.resources.getResourceEntryName(id), view.findViewById(id))
        }
    }
}
