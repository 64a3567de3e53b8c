package app

import o.NoOpSpanEventMapper

/** Logs app events through the shared event client. */
class LogEventLogger(val mapper: NoOpSpanEventMapper)
