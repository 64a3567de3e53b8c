package com.prirero.android.domain.model.livestream

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A live stream of the event: its id and the URL the player plays. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LiveStream(val id: String? = null, val url: String? = null) {
    /** The stream's broadcast states. */
    enum class State { PENDING, NOT_STARTING, STARTING, PUBLISHED, LIVE, FINISHED, ENDED }
}
