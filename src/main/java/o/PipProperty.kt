/*
 * Holds the duration, state and analytics parameters of a picture-in-picture event. Its nested
 * factory builds encoded payload channels, but only for the encodings it was given.
 */
package o

import com.prirero.android.utils.analytics.events.PictureInPictureEvent

data class PipProperty(val duration: Long ,
                       val state: PictureInPictureEvent.State,
                       val analyticsParams:Map<String,  Any?>?) : EventProperty() {
    /**
     * The private no-argument constructor leaves all three lateinit fields unset. Only the public
     * three-argument constructor fills them, and create needs them.
     */
    class Factory private constructor() : PayloadFactory {
        private lateinit var supportedEncodings: Set<Encoding>
        private lateinit var sizeLookup: ChannelContext
        private lateinit var stackFrom: ChannelBackend
        constructor(
            supportedEncodings: Set<Encoding>,
            sizeLookup: ChannelContext,
            stackFrom: ChannelBackend
        ) : this() {
            this.supportedEncodings = supportedEncodings
            this.sizeLookup = sizeLookup
            this.stackFrom = stackFrom
        }

        override fun <T> create(sessionId: String, classTag: Class<T>, logType: Encoding , appState: PayloadTransformer<T , ByteArray>): PayloadChannel<T> {
            // An encoding outside the supported set throws IllegalArgumentException, which names
            // that encoding and the whole set.
            if (!supportedEncodings.contains(logType)) {
                throw IllegalArgumentException(
                    String.format(
                        "%s is not supported byt this factory. Supported encodings are: %s.",
                        logType,
                        supportedEncodings
                    )
                )
            }

            // Each call makes a new channel that carries the context, session id, encoding,
            // transformer and backend.
            return EncodedPayloadChannel<T>(sizeLookup, sessionId, logType, appState, stackFrom)
        }
    }
}
