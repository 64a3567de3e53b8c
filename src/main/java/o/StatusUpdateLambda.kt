package o

class StatusUpdateLambda(private val mappings: PdfAnnotationController, private val status: StatusUpdate) {

    suspend operator fun invoke() {
        // This only forwards the status update to the controller.
        PdfAnnotationController.applyUpdate(mappings, status)
    }
}
