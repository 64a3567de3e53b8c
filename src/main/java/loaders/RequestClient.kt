package loaders

/** The request client of the telemetry-error source loaders is the app's [core.EventRepository]. */
typealias RequestClient = core.EventRepository

/** A stored answer with its text, as these loaders read it: the responses table's row. */
typealias TextEntry = o.DBCachedResponse
