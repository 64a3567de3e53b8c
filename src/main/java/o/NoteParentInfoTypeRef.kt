package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.notes.model.NoteParentInfo

/**
 * Provides NoteParentInfo deserializing
 */
class NoteParentInfoTypeRef : TypeReference<NoteParentInfo>()
