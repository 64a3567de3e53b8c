package com.prirero.android.legalrequirements.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** Body of GET legal/requirements/<brand>[/<shortCode>]. */
@JsonIgnoreProperties(ignoreUnknown = true)
class LegalRequirements(
    @JsonProperty("legal_requirements") val legalRequirements: List<LegalRequirement> = emptyList(),
)
