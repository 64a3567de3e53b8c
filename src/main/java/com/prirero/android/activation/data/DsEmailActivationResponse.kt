package com.prirero.android.activation.data

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.prirero.android.models.ActivationInfo
import kotlinx.parcelize.Parcelize

/** Answer of the e-mail activation request: the PIN token, and the form to fill when the account is new. */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class DsEmailActivationResponse(
    val token: String = "",
    val email: String = "",
    @JsonProperty("create_account") val createAccount: Boolean = false,
    val form: HashMap<String, ActivationInfo.Field> = HashMap(),
) : Parcelable
