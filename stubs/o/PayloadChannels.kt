// Stand-in for the Datadog Android SDK's persistence internals (not served) that o/PipProperty.kt's nested
// Factory builds on: the factory interface, the context and backend it is given, the payload transformer and
// the channel it returns. Nothing here writes anything.
package o

interface PayloadFactory {
    fun <T> create(sessionId: String, classTag: Class<T>, logType: Encoding, appState: PayloadTransformer<T, ByteArray>): PayloadChannel<T>
}

interface ChannelContext

interface ChannelBackend

interface PayloadTransformer<T, R>

interface PayloadChannel<T>

class EncodedPayloadChannel<T>(
    context: ChannelContext,
    sessionId: String,
    encoding: Encoding,
    transformer: PayloadTransformer<T, ByteArray>,
    backend: ChannelBackend
) : PayloadChannel<T>
