package app

import o.NoOpSpanEventMapper

/** Provides the global attributes of the current event through the shared event client. */
class GlobalAttributesProvider(val mapper: NoOpSpanEventMapper)
