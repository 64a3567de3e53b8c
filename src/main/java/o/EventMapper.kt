package o

/** Marker interface without members. */
internal interface EventMapper
