package com.prirero.android.ui.elements

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.prirero.android.PrireRoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The diagnostics' password prompt: only a listed password lets the user in. */
@RunWith(RobolectricTestRunner::class)
class DiagnosticSignInDialogTest {

    @Test
    fun onlyAListedPasswordIsMatched() {
        val controller = Robolectric.buildActivity(PrireRoActivity::class.java)
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".LandingPageFragment")) Fragment() else super.instantiate(classLoader, className)
        }
        val activity = controller.setup().get()
        val matched = mutableListOf<String>()

        for (password in listOf("<diagnostic-password>", "<diagnostic-password-2>")) {
            val prompt = DiagnosticSignInDialogFragment.newInstance { matched += password }
            prompt.show(activity.supportFragmentManager, null)
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = prompt.dialog as AlertDialog
            (dialog.findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText).setText(password)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("<diagnostic-password-2>"), matched)
    }
}
