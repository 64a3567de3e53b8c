package o

import android.net.Uri
import android.os.ParcelFileDescriptor
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Glide's fetcher of a local address's file descriptor (o/unregisterListener.java). */
@RunWith(RobolectricTestRunner::class)
class FileDescriptorFetcherTest {

    @Test
    fun aLocalFileOpensForReading() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.filesDir, "note.txt").apply { writeText("abc") }
        var data: ParcelFileDescriptor? = null
        // The assertion right after this call relies on the callback having run before loadData
        // returns.
        unregisterListener(context.contentResolver, Uri.fromFile(file)).loadData(Priority.NORMAL,
            object : DataFetcher.DataCallback<ParcelFileDescriptor> {
                override fun onDataReady(descriptor: ParcelFileDescriptor?) { data = descriptor }
                // Rethrowing makes a failed load fail the test, rather than leaving data null.
                override fun onLoadFailed(e: Exception) { throw e }
            })
        // "abc" is 3 bytes, so statSize is 3.
        assertEquals(3L, data!!.statSize)
    }
}
