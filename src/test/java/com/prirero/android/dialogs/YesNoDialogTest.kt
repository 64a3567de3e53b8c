/*
 * Shows a YesNoDialog over a FragmentActivity themed with AppTheme, using translated OK and cancel
 * strings. It checks the button labels and that tapping the positive button runs the listener
 * given to showSelf.
 */
package com.prirero.android.dialogs

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.honda.hondaevents.R
import common.TranslationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class YesNoDialogTest {

    @Test
    fun questionShowsTranslatedButtonsAndRunsTheYesListener() {
        // Overrides general.ok and general.cancel on the shared TranslationHelper.
        TranslationHelper.getInstance().update(mapOf("general.ok" to "Yes", "general.cancel" to "No"))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup, so the activity and the dialog are created under
        // AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        var answered = false

        val dialog = YesNoDialog()
        dialog.showSelf(activity.supportFragmentManager, "Leave?", "Unsaved notes are lost", { _, _ -> answered = true })
        ShadowLooper.idleMainLooper()

        val shown = dialog.dialog as AlertDialog
        assertEquals("Yes", shown.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        assertEquals("No", shown.getButton(AlertDialog.BUTTON_NEGATIVE).text.toString())
        shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(answered)
        // Clears the translation override so it does not carry into other tests.
        TranslationHelper.getInstance().update(null)
    }
}
