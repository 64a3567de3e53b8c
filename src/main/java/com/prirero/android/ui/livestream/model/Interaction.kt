package com.prirero.android.ui.livestream.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A live stream's interaction (answer of start-watching) (no caller reads its fields yet). */
@JsonIgnoreProperties(ignoreUnknown = true)
class Interaction
