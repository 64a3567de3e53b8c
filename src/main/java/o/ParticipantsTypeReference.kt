package o

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Jackson type reference to a list of maps of String to Any
 */
class ParticipantsTypeReference : TypeReference<List<Map<String, Any>>>()
