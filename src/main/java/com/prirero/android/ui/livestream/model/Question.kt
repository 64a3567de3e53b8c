package com.prirero.android.ui.livestream.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A question asked in a live stream's Q&A; its id keys the question rows; a moderator highlights one at a time. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Question(
    val id: String? = null,
    val question: String? = null,
    val status: Status? = null,
    /** Who asked; none for an anonymous question. */
    val participant: String? = null,
    /** The asker's pid; none for an anonymous question. */
    val pid: String? = null,
    /** When it was sent, in seconds. */
    val sent: Long = 0,
) {
    @Suppress("EnumEntryName")
    enum class Status { pending, highlighted, answered }
}
