package com.prirero.android.legalrequirements.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.NullNode

/** Body of GET legal/documents/<brand>/cache-all: links {url: {language: html}} and pdf {language: url}. */
@JsonIgnoreProperties(ignoreUnknown = true)
class CachedLegalDocumentsContainer(
    @JsonProperty("links") val listOfLinks: JsonNode = NullNode.instance,
    @JsonProperty("pdf") val listOfPdf: JsonNode? = null,
)
