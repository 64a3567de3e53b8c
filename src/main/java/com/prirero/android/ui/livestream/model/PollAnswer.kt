package com.prirero.android.ui.livestream.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** One answer a poll offers; a quiz marks the right ones. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PollAnswer(val id: String = "", val text: String? = null, @JsonProperty("isCorrect") val isCorrect: Boolean = false)
