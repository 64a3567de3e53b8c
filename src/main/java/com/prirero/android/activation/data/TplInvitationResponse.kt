package com.prirero.android.activation.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.prirero.android.models.InvitationResponse

/** Answer of a third-party login: the invitations of [InvitationResponse] plus the account's name. */
@JsonIgnoreProperties(ignoreUnknown = true)
class TplInvitationResponse : InvitationResponse() {
    @JsonProperty("account_name")
    val accountName: String = ""
}
