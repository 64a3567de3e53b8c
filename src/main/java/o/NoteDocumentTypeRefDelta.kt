package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteDocument

/**
 * Provides NoteDocument deserializing
 */
class NoteDocumentTypeRefDelta : TypeReference<NoteDocument>()
