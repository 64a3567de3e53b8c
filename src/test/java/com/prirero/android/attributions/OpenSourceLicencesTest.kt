package com.prirero.android.attributions

import android.app.Application
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The open-source licences presenter reads the BlackDuck report the app bundles (src/main/assets/licenses.json)
 * and puts a component's licence, copyright and notice texts together.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenSourceLicencesTest {
    @Test
    fun bundledReportIsReadAndAComponentsTextsAreAssembled() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val presenter = OpenSourcePresenterImpl(activity, OpenSourceDialog())
        val licenses = File("src/main/assets/licenses.json").inputStream().use {
            presenter.parseResourceInputStreamToBlackDuckLicenses(it)
        }
        presenter.populateAdapter(licenses)

        assertEquals(listOf("OkHttp", "Jackson Databind", "kotlinx.coroutines"), licenses.componentLicenses.map { it.projectName })
        val text = presenter.assembleLicenseText(licenses.componentLicenses[0])
        assertTrue(text.startsWith("<p>Licensed under the Apache License") && text.endsWith("Square, Inc.</p>"))
    }
}
