package com.prirero.android.models

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * A part of a feed message that runs an app script when tapped (a mention, a hashtag …): where it
 * starts, how long it is, and the metadata handed to the script.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LinkedText(
    @field:JsonProperty("start_index") var startIndex: Int = 0,
    @field:JsonProperty("length") var length: Int = 0,
    @field:JsonProperty("metadata") var metadata: Any? = null,
) : Serializable {

    /** Makes the [length] characters from [start] of [spannable] bold and run [script] on a tap. */
    fun applyStyle(spannable: Spannable, start: Int, script: AppScriptInfo) {
        val end = start + length
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                AppScriptButtonClickListener(appScriptInfo = script).onClick(widget)
            }
        }, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
}
