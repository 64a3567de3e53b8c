package com.prirero.android.models.pdf

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** One server-synced annotation of a document: a highlight (quads and rect) or a note (position). */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PdfAnnotation(
    @JsonProperty("page") val page: Int = 1,
    @JsonProperty("quad_points") val quadPoints: List<QuadPoints>? = null,
    @JsonProperty("type") val type: String = "",
    @JsonProperty("created_at") val createdAt: Long = 0L,
    @JsonProperty("text") val text: String? = null,
    @JsonProperty("rect") val highlightPdfRect: PdfRect? = null,
    @JsonProperty("note_pos_x") val notePosX: Float? = null,
    @JsonProperty("note_pos_y") val notePosY: Float? = null,
    @JsonProperty("contents") val contents: String = ""
) : Serializable
