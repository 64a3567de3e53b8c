package com.prirero.android.ui.livestream.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A poll of a live stream: its execution (what it asks, its state), the answers this user sent and those refused as blocked words. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Poll(
    val pollExecution: PollExecution? = null,
    val userAnswers: List<String> = emptyList(),
    val blockedUserAnswers: List<String> = emptyList()
)
