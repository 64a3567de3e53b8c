package com.prirero.android.legalrequirements.data

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/** One legal document the user must accept (a checkbox with a link to the document). */
@JsonIgnoreProperties(ignoreUnknown = true)
class LegalRequirement(
    @JvmField var id: String = "",
    @JvmField var title: String = "",
    @JvmField var text: String = "",
    @JvmField var url: String = "",
    @JvmField var type: String = "",
) : Serializable {
    @JvmField
    @JsonIgnore
    var isAccepted: Boolean = false
}
