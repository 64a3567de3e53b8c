/*
 * Supplies one shared action object that does nothing when invoked.
 */
package o

private object NoOpAction : Function0<Unit> {
    override operator fun invoke() {}
}

fun createNoOpAction(): () -> Unit {
    return NoOpAction
}
