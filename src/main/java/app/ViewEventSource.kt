package app

import kotlin.jvm.internal.Intrinsics

object ViewEventSource {
    private var content: Function2<Composer, Int, Unit>

    init {
        val lambda = ComposableLambdaImpl(-299426131, false)
        lambda.update { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val tracer = ComposerKt.compositionTracer
                if (tracer != null && tracer.isTraceInProgress()) {
                    Intrinsics.checkNotNullParameter("com.prirero.android.modules.qrscanner.ComposableSingletons\$ScannerNavFragmentKt.lambda-1.<anonymous> (ScannerNavFragment.kt:143)", "")
                }
                ScannerScreen.render(composer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        content = lambda as Function2<Composer, Int, Unit>
    }

    @JvmStatic
    fun getContent(): Function2<Composer, Int, Unit> = content
}
