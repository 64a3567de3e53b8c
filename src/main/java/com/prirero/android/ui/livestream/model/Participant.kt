package com.prirero.android.ui.livestream.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A viewer of a live stream: who (pid), the name shown and a line under it. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Participant(val pid: String = "", val participant: String? = null, val subtitle: String? = null)
