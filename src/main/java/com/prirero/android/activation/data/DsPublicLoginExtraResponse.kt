package com.prirero.android.activation.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** Answer of a public login submit or a token revoke: a URL carrying the code, or empty when an e-mail was sent. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DsPublicLoginExtraResponse(val url: String = "")
