package com.prirero.android.ui.livestream.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** Answer of a live stream's reactions endpoint (no caller reads its fields yet). */
@JsonIgnoreProperties(ignoreUnknown = true)
class Reactions
