package com.prirero.android.ui.livestream.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A live stream's interaction (answer of start-watching, or a reactions signal): its reactions so far, who and how many are watching. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Interaction(val reactions: Reactions? = null, val participants: List<Participant> = emptyList(), val viewers: Int? = null)
