package com.prirero.android.ui.livestream.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A poll of a live stream: its execution (what it asks, its state), the answers this user sent and those refused as
 * blocked words. The execution's key stays "pollExecution" under the app's snake_case mapper too (the stream's
 * metadata is read through it wrapped under that key: LiveStreamPollPresenter).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Poll(
    @JsonProperty("pollExecution") val pollExecution: PollExecution? = null,
    val userAnswers: List<String> = emptyList(),
    val blockedUserAnswers: List<String> = emptyList()
)
