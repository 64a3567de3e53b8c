/*
 * Joins a send channel and a coroutine scope into one object that is both. Each SendChannel member
 * forwards to the wrapped channel, and the coroutine context comes from the wrapped scope. Sending
 * passes straight through, so suspension and closed-channel behaviour are those of the wrapped
 * channel.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.selects.SelectClause2
import kotlin.coroutines.CoroutineContext

class DelayedSendChannel<T>(scope: CoroutineScope, channel: SendChannel<T>) : `WidgetRun$RunType`<T>,
    CoroutineScope, SendChannel<T> {

    private val channel: SendChannel<T>

    private val scope: CoroutineScope

    init {
        this.scope = scope
        this.channel = channel
    }

    // kotlinx.coroutines.channels.SendChannel
    override fun close(cause: Throwable?): Boolean {
        // Closes the wrapped channel itself, so anything else holding that channel sees it closed
        // too.
        return this.channel.close(cause)
    }

    // kotlinx.coroutines.CoroutineScope
    override val coroutineContext: CoroutineContext
        get() = this.scope.coroutineContext

    // kotlinx.coroutines.channels.SendChannel
    override val onSend: SelectClause2<T, SendChannel<T>>
        get() = this.channel.onSend

    // kotlinx.coroutines.channels.SendChannel
    override fun invokeOnClose(handler: (Throwable?) -> Unit) {
        // The handler is registered on the wrapped channel and runs when that channel closes,
        // however it was closed.
        this.channel.invokeOnClose(handler)
    }

    // kotlinx.coroutines.channels.SendChannel
    override val isClosedForSend: Boolean
        get() = this.channel.isClosedForSend

    // kotlinx.coroutines.channels.SendChannel
    override fun offer(element: T): Boolean {
        // Does not suspend; the result, and any exception on a closed channel, come from the
        // wrapped channel.
        return this.channel.offer(element)
    }

    // kotlinx.coroutines.channels.SendChannel
    override suspend fun send(element: T) {
        this.channel.send(element)
    }

}
