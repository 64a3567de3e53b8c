package com.prirero.android.models.pdf

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** A document's annotations as the server keeps them. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PdfAnnotationDocument(
    @JsonProperty("doc_id") val docId: String? = null,
    @JsonProperty("parent_doc_id") val parentDocId: String? = null,
    @JsonProperty("annotations") val annotations: List<PdfAnnotation> = emptyList()
) : Serializable
