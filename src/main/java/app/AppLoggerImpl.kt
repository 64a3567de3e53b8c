package app

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import o.NoOpSpanEventMapper

/** The app logger built from the shared event client, the log service and the local broadcaster. */
class AppLoggerImpl(
        val mapper: NoOpSpanEventMapper,
        val logService: LogService,
        val broadcaster: LocalBroadcastManager
) : AppLogger
