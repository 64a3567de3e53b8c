package o

import core.EventRepository

/** The shared HTTP + Jackson client is the app's [core.EventRepository] (one class, two names). */
typealias NoOpSpanEventMapper = core.EventRepository
