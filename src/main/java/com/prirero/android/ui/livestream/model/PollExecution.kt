package com.prirero.android.ui.livestream.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The result of a submitted poll answer (no caller reads its fields yet). */
@JsonIgnoreProperties(ignoreUnknown = true)
class PollExecution
