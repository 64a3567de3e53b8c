package com.prirero.android.ui.livestream.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A live stream's initial state (answer of initial-state): the poll running now, if any. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class InitialState(val poll: Poll? = null)
