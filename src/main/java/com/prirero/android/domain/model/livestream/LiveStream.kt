package com.prirero.android.domain.model.livestream

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A live stream of the event: its id, title, the URL the player plays, who serves it, how many watch it, whether its updates come by web socket,
 * its broadcast state and start time. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LiveStream(
    val id: String? = null,
    val url: String? = null,
    val title: String? = null,
    val provider: Provider? = null,
    val viewers: Int = 0,
    val useWebSockets: Boolean = false,
    /** Its broadcast state; a PENDING stream counts down to its start. */
    val state: State? = null,
    /** When it starts, in seconds. */
    val startTime: Long? = null,
    /** A stream without video: its panels only. */
    val streamLess: Boolean = false
) {
    /** The stream's broadcast states. */
    enum class State { PENDING, NOT_STARTING, STARTING, PUBLISHED, LIVE, FINISHED, ENDED }

    /** Who serves the stream: a third party's stream opens in a Custom Tab. */
    enum class Provider { THIRD_PARTY }
}
