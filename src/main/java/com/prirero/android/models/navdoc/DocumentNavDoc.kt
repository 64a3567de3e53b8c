package com.prirero.android.models.navdoc

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.fasterxml.jackson.annotation.JsonProperty
import com.prirero.android.models.pdf.PdfAnnotationDocument

/**
 * A document nav: the PDF at url, shown in the PDF viewer, with the toolbar features and the
 * server-synced annotations the server allows for it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
class DocumentNavDoc : NavDoc() {
    @JsonProperty("url")
    var url: String = ""
    @JsonProperty("cacheable")
    var cacheable: Boolean = true
    @JsonProperty("doc_id")
    var docId: String? = null
    @JsonProperty("parent_doc_id")
    var parentDocId: String? = null
    @JsonProperty("annotation_document")
    var annotationDocument: PdfAnnotationDocument? = null
    @JsonProperty("highlight_annotations_allowed")
    var isHighlightAnnotationsAllowed: Boolean = false
    @JsonProperty("note_annotations_allowed")
    var isNoteAnnotationsAllowed: Boolean = false
    @JsonProperty("page_bar_enabled")
    var isPageBarEnabled: Boolean = true
    @JsonProperty("live_slides_enabled")
    var isLiveSlidesEnabled: Boolean = false
    @JsonProperty("live_voting_enabled")
    var isLiveVotingEnabled: Boolean = false
    @JsonProperty("text_search_enabled")
    var isTextSearchEnabled: Boolean = true
    @JsonProperty("file_sharing_enabled")
    var isFileSharingEnabled: Boolean = false
    @JsonProperty("portrait_only")
    var isPortraitOnly: Boolean = false

    /** Whether the user may add any kind of annotation. */
    val isAnyAnnotationsAllowed: Boolean
        get() = isHighlightAnnotationsAllowed || isNoteAnnotationsAllowed

    companion object {
        private const val serialVersionUID = 1L
    }
}
