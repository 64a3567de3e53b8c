package com.prirero.android.domain.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A participant's session on an event's node, as the node answers it (renew-session, session). */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Session(
    var eid: String? = null,
    var pid: String? = null,
    var token: String? = null,
)
