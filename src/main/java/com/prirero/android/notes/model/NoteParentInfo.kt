package com.prirero.android.notes.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The parent (e.g. the session) a note belongs to, as the note's app script returns it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class NoteParentInfo(
    val title: String? = null,
    /** Functions ({method, params}) run when the parent's link is tapped, as a session row's. */
    val actions: List<Map<String, Any>>? = null
)
