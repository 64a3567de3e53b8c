package com.prirero.android.attributions

import android.app.Application
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ActivationScreens.idle

/** The open-source licences dialog (the landing page's FOSS footer) lists the components of the bundled report (assets/licenses.json). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenSourceLicencesTest {
    @Test
    fun theDialogListsTheBundledReportsComponents() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = OpenSourceDialog().apply { showNow(activity.supportFragmentManager, "foss") }
        val list = (dialog.requireView() as ViewGroup).getChildAt(1) as ListView
        idle { list.adapter != null }

        assertEquals(listOf("OkHttp", "Jackson Databind", "kotlinx.coroutines"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
    }

    /** Closed before its list was read: the list, read afterwards, reaches a dialog that is gone, and the app goes on. */
    @Test
    fun aListReadAfterTheDialogClosedEndsNothing() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = OpenSourceDialog().apply { showNow(activity.supportFragmentManager, "foss") }
        val uncaught = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            // Close, tapped before the list was read (the read goes on in the background)
            (dialog.requireView() as ViewGroup).getChildAt(3).performClick()
            val end = System.nanoTime() + 3_000_000_000
            idle { uncaught.isNotEmpty() || System.nanoTime() > end }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertFalse(dialog.isAdded)
        assertEquals(listOf<Throwable>(), uncaught)
    }
}
