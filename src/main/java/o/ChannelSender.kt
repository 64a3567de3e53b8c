/*
 * Queues indexed values into a channel and reports, as a Boolean, whether each send went through.
 */
package o

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException

class ChannelSender<T> {
    /**
     * Int.MAX_VALUE capacity makes the buffer unlimited, so a send never waits for space and only
     * a closed channel returns false.
     */
    @JvmField
    val channel: Channel<IndexedValue<`ConstrainScope$height$1`<T>>> = Channel(Int.MAX_VALUE);

    suspend fun write(indexedValue: IndexedValue<`ConstrainScope$height$1`<T>>): Boolean {
        try {
            this.channel.send(indexedValue);
            return true;
        } catch (e: ClosedSendChannelException) {
            return false;
        }
    }
}
