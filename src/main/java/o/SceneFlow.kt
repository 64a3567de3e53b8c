/*
 * Lets many collectors share one source flow through a single state object that is built on first
 * use. Each collection of output creates its own channel and sends a message wrapping that channel
 * to the state when it starts. It then re-emits each item it receives and acknowledges that item.
 * When collection ends it sends a second message wrapping the same channel.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

/**
 * Shares [source] through a lazily created [setState]; every collector of [output]
 * registers its own channel on start and removes it on completion.
 */
class SceneFlow<T> private constructor(
    val scope: CoroutineScope,
    limit: Int,
    val source: Flow<T>,
    val piggybackingDownstream: Boolean,
    val onEach: suspend (T) -> Unit,
    val keepUpstreamAlive: Boolean
) {
    /**
     * Defaults piggybackingDownstream to false and keepUpstreamAlive to true.
     */
    constructor(scope: CoroutineScope, limit: Int, source: Flow<T>, onEach: suspend (T) -> Unit)
        : this(scope, limit, source, false, onEach, true)

    /**
     * SYNCHRONIZED initialisation means collectors starting at the same time still build only one
     * state, so they all share one upstream.
     */
    val state by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        setState(
            scope,
            limit,
            piggybackingDownstream,
            onEach,
            keepUpstreamAlive,
            source
        )
    }

    val output = flow {
        // An UNLIMITED channel never suspends its sender, so a slow collector cannot block the
        // state while it is delivering items.
        val chan = Channel<setState.read.write.read<T>>(capacity = Channel.UNLIMITED)
        val src = chan.consumeAsFlow()
            .onStart {
                // The channel is sent to the state before any item is read, so the state knows
                // about this collector before it tries to deliver to it.
                state.AudioAttributesCompatParcelizer.IconCompatParcelizer.send(
                    setState.read.IconCompatParcelizer(
                        chan
                    )
                )
            }
            .transform {
                // forward the value, then acknowledge its delivery
                emit(it.write)
                // emit returns only after the downstream collector has handled the value, so the
                // acknowledgement also means the item was processed.
                it.AudioAttributesCompatParcelizer.complete(Unit)
            }

        // onCompletion runs when collection ends normally, fails or is cancelled, so the second
        // message is sent in every one of these cases.
        src.onCompletion {
            state.AudioAttributesCompatParcelizer.IconCompatParcelizer.send(
                setState.read.RemoteActionCompatParcelizer(chan)
            )
        }.collect(this@flow)
    }
}
