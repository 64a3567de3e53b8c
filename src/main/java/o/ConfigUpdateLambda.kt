/*
 * Suspending callable that reports one highlight annotation as changed to the presenter.
 */
package o

class ConfigUpdateLambda(private val mappings: PdfDocumentPresenter, private val configuration: HighlightAnnotation) {

    suspend operator fun invoke() {
        mappings.notifyAnnotationChanged(configuration)
    }
}
