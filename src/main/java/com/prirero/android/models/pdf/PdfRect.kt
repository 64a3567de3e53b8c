package com.prirero.android.models.pdf

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** A rectangle in PDF page coordinates, as the server keeps it for a highlight. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PdfRect(
    @JsonProperty("lower_left_y") val lowerLeftY: Float = 0f,
    @JsonProperty("upper_right_y") val upperRightY: Float = 0f,
    @JsonProperty("lower_left_x") val lowerLeftX: Float = 0f,
    @JsonProperty("upper_right_x") val upperRightX: Float = 0f
) : Serializable
