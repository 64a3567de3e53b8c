package com.prirero.android.ui.livestream.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A viewer of a live stream (no caller reads its fields yet). */
@JsonIgnoreProperties(ignoreUnknown = true)
class Participant
