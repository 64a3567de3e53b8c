package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.domain.data.model.PrireRoEvent

/** The type a stored event's JSON is read as. */
class EventTypeReference : TypeReference<PrireRoEvent>()
