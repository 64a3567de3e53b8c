package o

import app.App
import app.AppDependencies
import common.Logger
import shared.AppEnvironment

open class EventProperty : EventProperties {

    override lateinit var clientId: String

    override lateinit var eid: String

    override lateinit var platform: String

    override lateinit var pid: String

    /** The build's environment, the event's id and the app's brand: the fields every Mixpanel event carries. */
    val environment: String
        get() = AppEnvironment.instance.environment()

    val eventId: String
        get() = eid

    val branding: String
        get() = App.instance.branding()

    /**
     * If any step throws, later lateinit fields stay unset, and reading them throws
     * UninitializedPropertyAccessException. platform is assigned first, so it is always set.
     */
    init {
        try {
            platform = "android"
            // With no current event, eid and pid become empty strings rather than staying unset.
            eid = if (AppDependencies.spanEventMapper.prireRoEvent != null) AppDependencies.spanEventMapper.prireRoEvent!!.eid ?: "" else ""
            // Falls back to the plain pid when no Mixpanel id is set
            pid = if (AppDependencies.spanEventMapper.prireRoEvent != null) if (!AppDependencies.spanEventMapper.prireRoEvent!!.mixPanelPID.isNullOrEmpty()) AppDependencies.spanEventMapper.prireRoEvent!!.mixPanelPID!! else AppDependencies.spanEventMapper.prireRoEvent!!.pid ?: "" else ""
            clientId = ClientManager.instance.client().clientId()
        } catch (e: Exception) {
            Logger.log("EventProperty constructor: $e")
        }
    }
}
