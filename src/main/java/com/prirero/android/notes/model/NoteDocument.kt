package com.prirero.android.notes.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A note document as the server sends it; read through the note flows' TypeReferences.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class NoteDocument
