package com.prirero.android.domain.model.livestream

import com.prirero.android.ui.livestream.model.Poll
import com.prirero.android.ui.livestream.model.Question

/** The live stream the app has open: its watching session, its document id, the stream, its questions and the highlighted one, its running poll. */
data class LiveStreamRepositoryObject(
    val sessionId: String? = null,
    val liveStreamId: String? = null,
    val stream: LiveStream? = null,
    val questions: List<Question> = emptyList(),
    val highlightedQuestion: Question? = null,
    val poll: Poll? = null,
)
