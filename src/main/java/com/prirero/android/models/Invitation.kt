package com.prirero.android.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One invitation of an [InvitationResponse]: the event (eid, pid) and its activation code; an
 * account's invitation may hold further invitations.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Invitation(
    val eid: String? = null,
    val pid: String? = null,
    val actcode: String? = null,
    val invitations: List<Invitation>? = null
)
