package o

/** The data repository is the app's [core.EventRepository] (one class, several names). */
typealias DataRepository = core.EventRepository
