package com.prirero.android.models.pdf

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The server's answer to saving a document's annotations: "created" with the new document's id, or "updated". */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PdfAnnotationAnswer(
    @JsonProperty("status") val documentStatus: String = "",
    @JsonProperty("doc_id") val documentId: String? = null
)
