package com.prirero.android.models.pdf

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** The four corners of one highlighted text line: upper left, upper right, lower left, lower right. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class QuadPoints(
    @JsonProperty("x1") val x1: Float = 0f,
    @JsonProperty("y1") val y1: Float = 0f,
    @JsonProperty("x2") val x2: Float = 0f,
    @JsonProperty("y2") val y2: Float = 0f,
    @JsonProperty("x3") val x3: Float = 0f,
    @JsonProperty("y3") val y3: Float = 0f,
    @JsonProperty("x4") val x4: Float = 0f,
    @JsonProperty("y4") val y4: Float = 0f
) : Serializable
