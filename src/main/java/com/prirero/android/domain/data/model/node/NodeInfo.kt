package com.prirero.android.domain.data.model.node

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** Where an event lives: the node that serves it (answer of the activation lookup). */
@JsonIgnoreProperties(ignoreUnknown = true)
data class NodeInfo(
    var nodeUrl: String? = null,
    var eventId: String? = null,
    var activationPlus: ActivationPlus? = null,
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ActivationPlus(
        var type: String? = null,
        var label: String? = null,
    )
}
