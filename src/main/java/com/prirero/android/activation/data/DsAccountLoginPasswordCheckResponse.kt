package com.prirero.android.activation.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** Answer of /account/password/check: strength score 0 (low) … 3 (very strong). */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DsAccountLoginPasswordCheckResponse(val score: Int = 0)
