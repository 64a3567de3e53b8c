/*
 * Stand-in for the OpenTok Android SDK's com.opentok.android.Stream (the SDK is not served here):
 * a publisher's media in a session, as the other participants of the run see it.
 */
package com.opentok.android

class Stream internal constructor(
    val streamId: String,
    val connection: Connection,
    val streamVideoType: StreamVideoType,
    internal val publisher: PublisherKit,
) {
    enum class StreamVideoType { StreamVideoTypeCamera, StreamVideoTypeScreen }

    fun hasAudio(): Boolean = publisher.publishAudio

    fun hasVideo(): Boolean = publisher.publishVideo
}
