/*
 * Wraps an action in a function object that runs it on each invocation.
 */
package o

private class RunAction17(
    private val action: () -> Unit
) : Function0<Unit> {
    override operator fun invoke() {
        action()
    }
}

fun createRunAction17(action: () -> Unit): () -> Unit = RunAction17(action)
