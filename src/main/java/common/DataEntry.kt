package common

/** A stored answer (the responses table's row) as the data-source flows name it. */
typealias DataEntry = o.DBCachedResponse
