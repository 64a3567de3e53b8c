package o

import kotlinx.coroutines.CoroutineScope

internal class FrozenFrameResetCoroutine (
    private val handler: PayloadHandler,
    private val value: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        PayloadHandler.handle(handler, value)
    }
}
