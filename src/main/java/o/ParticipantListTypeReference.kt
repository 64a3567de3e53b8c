/*
 * Keeps the full generic list-of-maps type available to Jackson at runtime.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class ParticipantListTypeReference : TypeReference<List<Map<String, Any>>>()
