package com.prirero.android.activation.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** Answer of /account/password/reset. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DsAccountLoginPasswordRecoveryResponse(val ok: Boolean = false)
