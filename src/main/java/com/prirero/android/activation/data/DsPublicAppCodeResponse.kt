package com.prirero.android.activation.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** Answer of the public app's code request: the activation code of the event the public app opens. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DsPublicAppCodeResponse(val code: String = "")
