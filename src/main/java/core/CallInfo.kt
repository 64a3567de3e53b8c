package core

/** The video call's state on the event's node (SessionEventHandler reads its "is_live"). */
suspend fun EventRepository.getCallInfo(url: String) = fetchDocument(url, event.serverAuthHeaders)
