package com.prirero.android.activation.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** Answer of GET /account/exists. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DsPrireRoAccountExistsResponse(val exists: Boolean = false)
