package com.prirero.android.domain.model.livestream

/** The live stream the app has open: its watching session and its document id. */
data class LiveStreamRepositoryObject(
    val sessionId: String? = null,
    val liveStreamId: String? = null,
)
