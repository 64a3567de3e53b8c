/*
 * A state source that always reports the one encoder state it was given.
 */
package o

internal class FixedStateSource(private val state: EncoderState): StateSource(0.toByte()) {

    override fun currentState(): EncoderState =
        state
}
