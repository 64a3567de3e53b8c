package com.prirero.android.pushtoken

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The server's id for a registered push token. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PushToken(@JsonProperty("push_token_id") val pushTokenId: String? = null)
