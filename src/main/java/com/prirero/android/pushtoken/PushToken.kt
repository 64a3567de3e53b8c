package com.prirero.android.pushtoken

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** Answer of `<event>/push/register`: the id the server gave the registered push token. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PushToken(val pushTokenId: String = "")
