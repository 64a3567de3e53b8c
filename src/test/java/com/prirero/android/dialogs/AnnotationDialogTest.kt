package com.prirero.android.dialogs

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.core.os.bundleOf
import com.honda.hondaevents.R
import common.TranslationHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnnotationDialogTest {

    @Test
    fun editDialogShowsTheAnnotationTextWithTranslatedButtons() {
        TranslationHelper.getInstance().update(mapOf("general.ok" to "OK", "general.delete" to "Delete"))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()

        val dialog = EditAnnotationDialog()
        dialog.arguments = bundleOf(
            NewAnnotationDialog.ANNOTATION_TITLE_ARG to "Note",
            NewAnnotationDialog.ANNOTATION_TEXT_ARG to "Look at page 3"
        )
        dialog.show(activity.supportFragmentManager, "annotation")
        ShadowLooper.idleMainLooper()

        val shown = dialog.dialog as AlertDialog
        val text = findEditText(shown)
        assertEquals("Look at page 3", text.text.toString())
        assertEquals("Delete", shown.getButton(AlertDialog.BUTTON_NEUTRAL).text.toString())
        assertEquals("OK", shown.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        TranslationHelper.getInstance().update(null)
    }

    private fun findEditText(dialog: AlertDialog): EditText {
        val views = ArrayList<android.view.View>()
        dialog.window!!.decorView.findViewsWithText(views, "Look at page 3", android.view.View.FIND_VIEWS_WITH_TEXT)
        return views.filterIsInstance<EditText>().first()
    }
}
