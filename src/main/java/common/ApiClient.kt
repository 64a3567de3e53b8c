package common

/** The request client is the app's [core.EventRepository] (one class, several names). */
typealias ApiClient = core.EventRepository
