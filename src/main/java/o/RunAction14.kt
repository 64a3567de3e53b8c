/*
 * Wraps an action in a function object that runs it on each invocation.
 */
package o

private class RunAction14(
    private val action: () -> Unit
) : Function0<Unit> {
    override operator fun invoke() {
        action()
    }
}

fun createRunAction14(action: () -> Unit): () -> Unit = RunAction14(action)
