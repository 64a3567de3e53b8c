/*
 * Checks that the loading screen's cancel button sets the cancellation flag it keeps in its saved
 * state. The fragment is built with determinate progress and a title, and its view is inflated
 * under the app theme. The flag is then read through onSaveInstanceState before and after the
 * click.
 */
package com.prirero.android.fragments

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.honda.hondaevents.R
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoadingCancelTest {
    // isIndeterminate runs a tamper check; the test's subclass answers it instead.
    class DeterminateLoading : LoadingFragment() {
        override fun isIndeterminate() = false
    }

    @Test
    fun cancelButtonRequestsTheDownloadsCancellation() {
        val fragment = DeterminateLoading().apply { arguments = LoadingFragment.loadingArgs(false, "Downloading") }
        val view = fragment.onCreateView(LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), null, null)!!
        // Each call saves state into a new Bundle, so reading it before and after the click shows
        // the flag at that moment.
        val saved = { Bundle().also { fragment.onSaveInstanceState(it) }.getSerializable("cancellation_tracker") as AtomicBoolean }
        assertFalse(saved().get())
        view.findViewById<android.view.View>(R.id.cancel_button)!!.performClick()
        assertTrue(saved().get())
    }
}
