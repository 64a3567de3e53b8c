package o

class ConfigUpdateLambda(private val mappings: PdfAnnotationController, private val configuration: ConfigUpdate) {

    suspend operator fun invoke() {
        // This only forwards the configuration update to the controller.
        PdfAnnotationController.applyUpdate(mappings, configuration)
    }
}
