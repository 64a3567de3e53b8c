package app

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaScannerConnection

@RunWith(RobolectricTestRunner::class)
class MediaScanNotifierTest {

    /** Saved media: item 7 has a file, item 8 has none. */
    class SavedMedia : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_data")).apply { if (uri.lastPathSegment == "7") addRow(arrayOf("/sdcard/DCIM/badge.jpg")) }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun savedMediaWithAFileIsScannedAndOthersAreNot() {
        Robolectric.setupContentProvider(SavedMedia::class.java, "saved")
        val context = RuntimeEnvironment.getApplication()
        val notifier = MediaScanNotifier(ContentOwner { context.contentResolver }, context)

        notifier.accept(Uri.EMPTY)
        notifier.accept(Uri.parse("content://saved/8"))
        notifier.accept(Uri.parse("content://saved/7"))

        assertEquals(setOf("/sdcard/DCIM/badge.jpg"), ShadowMediaScannerConnection.getSavedPaths())
    }
}
