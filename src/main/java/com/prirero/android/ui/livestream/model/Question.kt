package com.prirero.android.ui.livestream.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A question asked in a live stream's Q&A; its id keys the question rows. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Question(val id: String? = null, val question: String? = null)
