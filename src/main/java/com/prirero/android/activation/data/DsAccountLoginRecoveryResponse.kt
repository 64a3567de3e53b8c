package com.prirero.android.activation.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** Answer of /account/password/change. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DsAccountLoginRecoveryResponse(val ok: Boolean = false)
