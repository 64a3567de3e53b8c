/*
 * Suspending callable that reports one note annotation as changed to the presenter.
 */
package o

class StatusUpdateLambda(private val mappings: PdfDocumentPresenter, private val status: NoteAnnotation) {

    suspend operator fun invoke() {
        mappings.notifyAnnotationChanged(status)
    }
}
