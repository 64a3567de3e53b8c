package com.prirero.android.ui.livestream.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One running of a poll (also the answer of a submitted vote): what it asks, its answers, how many a user may pick,
 * whether voting is closed and its results shown (answer id → share of the votes), a word cloud's words. Its names stay the
 * server's under the app's snake_case mapper too (the stream's metadata is read through it: LiveStreamPollPresenter).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PollExecution(
    val id: String? = null,
    val type: Type? = null,
    val question: String? = null,
    val answers: List<PollAnswer> = emptyList(),
    @JsonProperty("answerLimit") val answerLimit: Int = 1,
    @JsonProperty("votingClosed") val votingClosed: Boolean = false,
    @JsonProperty("showResults") val showResults: Boolean = false,
    val results: Map<String, Float>? = null,
    val words: List<WordCloudEntry> = emptyList()
)
