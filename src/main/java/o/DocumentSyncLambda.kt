/*
 * Fetches the annotation document for the current event and adds its highlights and notes to the
 * presenter. The request URL comes from the event's node URL and event id and the presenter's
 * current document id. The fetch runs on the repository's dispatcher. Only a successful result
 * changes the presenter.
 */
package o

import android.text.TextUtils
import android.view.View
import app.AppDependencies
import com.prirero.android.models.pdf.PdfAnnotationDocument
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.withContext
import o.DefaultConfigSource as ActivityConfigHolder
import o.PdfDocumentPresenter as PdfAnnotationController

class DocumentSyncLambda(private val mappings: PdfAnnotationController, private val configHolder: ActivityConfigHolder) {

    suspend operator fun invoke() {
        val event = AppDependencies.spanEventMapper.event
        val nodeUrl: String? = event.nodeUrl
        val eid: String? = event.eid
        val documentInfo = mappings.navDoc
        // Null when the presenter has no navigated document; the null is still passed to the URL
        // builder.
        val documentId = documentInfo?.docId
        // the URL is built by a class that is resolved by reflection from an encoded reference
        val getUrl: String = try {
            (ClassDecoder.decodeClass(View.MeasureSpec.getSize(0), (View.resolveSize(0, 0) + 51568).toChar(),
                    TextUtils.getTrimmedLength("") + 32) as Class<*>)
                .getMethod("RemoteActionCompatParcelizer", String::class.java, String::class.java, String::class.java)
                .invoke(null, nodeUrl, eid, documentId) as String
        } catch (e: Throwable) {
            // A reflective call wraps the target's exception, so the cause is rethrown in place of
            // the wrapper.
            throw e.cause ?: e
        }

        val repository = AppDependencies.spanEventMapper
        val response = withContext(repository.dispatcher) { repository.fetchAnnotationDocument(getUrl) }
        // Any non-success result ends the call silently, and no annotations are added.
        if (response is NetworkResult.Success) {
            val document = response.data as PdfAnnotationDocument
            // Highlights are added before notes, both built from the same document and config
            // holder.
            mappings.addHighlightAnnotations(configHolder, document)
            mappings.addNoteAnnotations(configHolder, document)
        }
    }
}
