package com.prirero.android.ui.livestream.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A live stream's initial state (answer of initial-state) (no caller reads its fields yet). */
@JsonIgnoreProperties(ignoreUnknown = true)
class InitialState
