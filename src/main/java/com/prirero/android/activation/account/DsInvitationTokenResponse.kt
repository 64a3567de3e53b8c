package com.prirero.android.activation.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** Answer of /account/signin and /tokens/invitations/validate: an invitation token, or an error. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DsInvitationTokenResponse(val token: String = "", val error: String? = null)
