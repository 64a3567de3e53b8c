/*
 * Resolves a PDF document's url, rebuilding it for the current span event when one is set, then on
 * a background dispatcher picks a target file from the url's scheme and either reuses that file or
 * downloads the url into it through the shared OkHttp client. All the work starts once, in init,
 * when the ViewModel is created, and the outcome is published through pdfFile. Factory supplies
 * the document argument the framework cannot pass itself.
 */
package o

import android.content.Context
import android.os.Environment
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.App
import app.AppDependencies
import com.prirero.android.models.enums.UriScheme
import com.prirero.android.pdf.loading.PDFDocument
import common.logError
import java.io.File
import java.io.InputStream
import java.net.URI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import okio.buffer
import okio.sink
import okio.source

class PdfDownloadViewModel(
    private val document: PDFDocument,
    private val mapper: NoOpSpanEventMapper = AppDependencies.spanEventMapper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * Stays unset when the url's scheme maps to no target file. It receives null when no response
     * stream could be opened or the load throws.
     */
    val pdfFile = MutableLiveData<File?>()

    init {
        // Without a set event the document url is used unchanged.
        val url = if (mapper.isEventSet) {
            val event = mapper.event
            val documentUrl = document.url
            // A null nodeUrl counts as not contained.
            val containsNodeUrl = event.nodeUrl?.let { documentUrl.contains(it) } ?: false
            val containsApiPath = documentUrl.contains("/api/")
            val isAbsolute = documentUrl.contains("https://") || documentUrl.contains("http://")

            // Relative urls, and absolute urls on the event's node outside of /api/, are rebuilt for the event.
            if ((containsNodeUrl || !isAbsolute) && (!containsApiPath || !isAbsolute)) {
                // For example "a/b/c.pdf" gives first "a" and last "c.pdf"; a url with no slash
                // gives the whole url for both.
                val segments = documentUrl.split("/")
                val nodeUrl = event.nodeUrl
                val eid = event.eid
                val first = segments.firstOrNull() ?: ""
                val last = segments.lastOrNull() ?: ""
                // The url builder is resolved at runtime and invoked reflectively.
                try {
                    (ClassResolver.resolve(
                        View.MeasureSpec.getMode(0),
                        (51568 - View.getDefaultSize(0, 0)).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 32
                    ) as Class<*>)
                        .getMethod("read", String::class.java, String::class.java, String::class.java, String::class.java)
                        .invoke(null, nodeUrl, eid, first, last) as String
                } catch (e: Throwable) {
                    // Unwraps the exception that reflective invoke wraps around the builder's own
                    // failure, so the real cause escapes init and the ViewModel is not created.
                    throw e.cause ?: e
                }
            } else {
                documentUrl
            }
        } else {
            document.url
        }

        // Failures are logged here and pdfFile gets null, as for a download that could not start.
        val handler = CoroutineExceptionHandler { _, exception ->
            exception.logError()
            pdfFile.postValue(null)
        }

        // Adding the dispatcher moves the blocking file and network work off the main thread, and
        // the coroutine is cancelled with viewModelScope.
        viewModelScope.launch(handler + dispatcher) {
            val context: Context = App.instance

            val cacheDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
                context.externalCacheDir
            else
                context.cacheDir

            // HTTP, HTTPS and UNDEFINED all become a cache file named from the document, and FILE
            // becomes the local path itself.
            val targetFile = when (UriScheme.fromUriString(url)) {
                UriScheme.HTTP -> File(cacheDir, fileName(document.name, document.suffix))
                UriScheme.HTTPS -> File(cacheDir, fileName(document.name, document.suffix))
                UriScheme.FILE -> File(URI(url))
                UriScheme.UNDEFINED -> File(cacheDir, fileName(document.name, document.suffix))
                else -> null
            }

            val file = targetFile?.let {
                when {
                    // Checked first, so an existing cacheable file is reused without a download,
                    // even for a FILE url.
                    it.exists() && document.cacheable -> {
                        it.deleteSecurely()
                        it
                    }

                    // A local file is returned as it is.
                    UriScheme.fromUriString(url) == UriScheme.FILE && it.exists() -> it

                    else -> {
                        // A null stream, from a failed request or a missing body, leaves file
                        // null, and that null is posted below.
                        url.openUrlStream()?.use { inputStream ->
                            val outputStream = it.sink().buffer()

                            // Both use blocks close their stream even when writing throws, and the
                            // exception then reaches the handler.
                            outputStream.use { sink ->
                                sink.writeAll(inputStream.source())
                                sink.flush()
                            }
                            it.deleteSecurely()
                            it
                        }
                    }
                }
            }

            if (targetFile != null) {
                pdfFile.postValue(file)
            }
        }
    }

    /**
     * Ignores modelClass and always returns a PdfDownloadViewModel for the given document with the
     * default mapper and dispatcher.
     */
    class Factory(private val document: PDFDocument) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PdfDownloadViewModel(document = document) as T
        }
    }

    companion object {
        /**
         * Each whitespace, dot, slash, backslash or dash character becomes an underscore before
         * the suffix and ".pdf" are appended; for example "Q1 report.v2" with suffix "_en" gives
         * "Q1_report_v2_en.pdf". A null or empty title ignores the suffix.
         */
        fun fileName(title: String?, suffix: String?): String {
            return if (title.isNullOrEmpty()) {
                "pdf_file.pdf"
            } else {
                val pattern = "[\\s./\\\\\\p{Pd}]".toRegex()
                title.replace(pattern, "_") + (suffix ?: "") + ".pdf"
            }
        }
    }

}

/**
 * Executes the call synchronously, so it belongs on a background thread; any exception, such as a
 * url Request.Builder rejects, is logged and turns into null.
 */
private fun String.openUrlStream(): InputStream? {
    return try {
        val request = Request.Builder()
            .url(this)
            .build()

        AppDependencies.okHttpClient
            .newCall(request)
            .execute()
            .body
            ?.byteStream()

    } catch (exception: Exception) {
        exception.logError()
        null
    }
}

/**
 * Marks the file for deletion when the app's process ends, so a downloaded copy outlives its
 * session only until then; the file itself stays usable now.
 */
private fun File.deleteSecurely() = deleteOnExit()
