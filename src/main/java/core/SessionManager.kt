package core

import app.AppDependencies

/** Whether a user session runs: the app has an event open in its [EventRepository]. */
class SessionManager {
    fun isSessionActive(): Boolean = AppDependencies.spanEventMapper.isEventSet
}
