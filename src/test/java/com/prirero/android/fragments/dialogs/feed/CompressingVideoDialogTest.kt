package com.prirero.android.fragments.dialogs.feed

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompressingVideoDialogTest {

    @Test
    fun theCompressionDialogStopsAtItsIntegrityCheck() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()

        // As the attachment block shows it while a picked video is compressed; its tables are empty.
        val thrown = runCatching {
            CompressingVideoDialog.newInstance().showNow(activity.supportFragmentManager, "FeedCompressVideoDialog")
        }.exceptionOrNull()

        val frames = thrown!!.stackTrace.filter { it.className == CompressingVideoDialog::class.java.name }.map { it.methodName }
        assertEquals(listOf("decryptChars", "onCreate"), frames.take(2))
    }
}
