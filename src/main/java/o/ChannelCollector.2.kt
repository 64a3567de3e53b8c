/*
 * Forwards each emitted flow value into a send channel, suspending while the channel cannot accept
 * it.
 */
package o

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelCollector<T>(channel: SendChannel<T>): FlowCollector<T> {
  private val channel: SendChannel<T> = channel

  override suspend fun emit(value: T) {
    channel.send(value)
  }
}
