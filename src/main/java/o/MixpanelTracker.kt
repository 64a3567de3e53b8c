/*
 * Sends analytics events to Mixpanel as the `AnalyticsHandler` implementation (imported here under
 * the name `AnalyticsTracker`). `start` chooses a token, obtains a client and sets `started`.
 * `track` sends each event type to a builder that copies that event's property object into a
 * `JSONObject`. Every builder ends in the shared `track(event, props)`, which adds the common
 * fields and calls `trackWithMixpanel`. That call only sends while `started` is set, so `start`
 * must run first, and `stop` flushes the client.
 */
package o

import android.content.Context
import android.text.TextUtils
import app.AppDependencies
import com.mixpanel.android.mpmetrics.MixpanelAPI as MixpanelClient
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.utils.analytics.events.AgendaFiltersEvent
import com.prirero.android.utils.analytics.events.AnalyticEvent
import com.prirero.android.utils.analytics.events.CustomEvent
import com.prirero.android.utils.analytics.events.Event
import com.prirero.android.utils.analytics.events.FilterEvent
import com.prirero.android.utils.analytics.events.HomeEvent
import com.prirero.android.utils.analytics.events.LegalRequirementEvent
import com.prirero.android.utils.analytics.events.LoginEvent
import com.prirero.android.utils.analytics.events.NavEvent
import com.prirero.android.utils.analytics.events.OpenSourceEvent
import com.prirero.android.utils.analytics.events.OpenUrlEvent
import com.prirero.android.utils.analytics.events.PictureInPictureEvent
import com.prirero.android.utils.analytics.events.PinActivationEvent
import com.prirero.android.utils.analytics.events.SearchEvent
import com.prirero.android.utils.analytics.events.ShareDocumentEvent
import com.prirero.android.utils.analytics.events.UsageEvent
import com.prirero.android.utils.analytics.properties.LoginProperty
import com.prirero.android.utils.analytics.properties.NavProperty
import common.AgendaFilterProperty as AgendaFiltersProperty
import common.DocumentProperty as ShareDocumentProperty
import common.FilterProperty
import common.LegalRequirementProperty
import common.Logger
import common.OpenUrlProperty
import common.SearchProperty
import org.json.JSONException
import org.json.JSONObject
import shared.AppEnvironment
import o.AnalyticsHandler as AnalyticsTracker
import o.PipProperty as PictureInPictureProperty

/**
 * Holds per-instance state. `appContext` is only assigned in `start`, and `trackWithMixpanel`
 * reads it only after checking `started`, so tracking before `start` returns false instead of
 * touching an uninitialised `lateinit`.
 */
class MixpanelTracker : AnalyticsTracker {

    /**
     * Read on every token lookup, so a change of environment or of the current event is picked up
     * by the next call.
     */
    private val tokenSource = AppEnvironment.instance
    private lateinit var appContext: Context
    private var mixpanel: MixpanelClient? = null
    private var started = false

    /**
     * An empty token leaves `started` unchanged and returns false. A non-empty token sets
     * `started` before the null check on the client, then returns true only when a client was
     * obtained.
     */
    override fun start(context: Context): Boolean {
        appContext = context
        val mixpanelToken = mixpanelToken()
        if (mixpanelToken.isNotEmpty()) {
            mixpanel = MixpanelClient.getInstance(appContext, mixpanelToken)
            Logger.info("set Mixpanel token with: %s", mixpanelToken)
            started = true
            if (mixpanel != null) {
                Logger.info("Mixpanel service started")
                return true
            }
        }
        return false
    }

    // Dev and test builds use a fixed token; otherwise the current event's token, if one is set.
    private fun mixpanelToken(): String {
        // The environment name is matched without regard to case, so "DEV" takes the fixed branch
        // too. Outside those two environments, a present event's token is used even when it is
        // empty, and that empty token makes both `start` and `trackWithMixpanel` refuse.
        return if (tokenSource.environment().equals("dev", ignoreCase = true) ||
            tokenSource.environment().equals("testlio", ignoreCase = true)
        ) {
            "YOUR_MIXPANEL_DEV_TOKEN"
        } else {
            val prireRoEvent: PrireRoEvent? = AppDependencies.spanEventMapper.prireRoEvent
            if (prireRoEvent != null) prireRoEvent.mixpanelToken else "YOUR_MIXPANEL_TOKEN"
        }
    }

    /**
     * Returns false when no client was ever obtained. Otherwise it clears `started`, so later
     * `track` calls return false, and it flushes whatever the client has queued.
     */
    override fun stop(): Boolean {
        if (mixpanel != null) {
            started = false
            mixpanel!!.flush()
            Logger.info("Mixpanel service stopped")
            return true
        }
        return false
    }

    /**
     * Each branch returns the builder's result. Types with no builder of their own still go out,
     * with only the common fields added by `track(event, props)`. `CustomEvent` passes its own
     * custom properties as the starting JSON.
     */
    override fun track(event: Event?): Boolean {
        return when (event) {
            null -> false
            is UsageEvent -> trackUsage(event)
            is NavEvent -> trackNav(event)
            is HomeEvent -> trackHome(event)
            is LoginEvent -> trackLogin(event)
            is PinActivationEvent -> trackPinActivation(event)
            is ShareDocumentEvent -> trackShareDocument(event)
            is CustomEvent -> track(event, event.customProperties)
            is FilterEvent -> trackFilter(event)
            is SearchEvent -> trackSearch(event)
            is OpenSourceEvent -> trackOpenSource(event)
            is LegalRequirementEvent -> trackLegalRequirement(event)
            is AgendaFiltersEvent -> trackAgendaFilters(event)
            is PictureInPictureEvent -> trackPictureInPicture(event)
            is OpenUrlEvent -> trackOpenUrl(event)
            else -> track(event, JSONObject())
        }
    }

    /**
     * Only `JSONException` is caught here, so a property of another type raises a
     * `ClassCastException` to the caller.
     */
    private fun trackUsage(usageEvent: UsageEvent): Boolean {
        val props = JSONObject()
        try {
            val usageProperty = usageEvent.property as UsageProperty
            props.put("duration", usageProperty.duration)
            return track(usageEvent, props)
        } catch (e: JSONException) {
            Logger.error("trackUsageEvent propsJson exception: $e")
            return false
        }
    }

    /**
     * The cast sits outside the try, so a wrong property type throws rather than returning false.
     */
    private fun trackNav(navEvent: NavEvent): Boolean {
        val navProp = navEvent.property as NavProperty
        // A do-not-track property counts as handled: the method returns true, yet nothing is sent.
        if (navProp.doNotTrack) return true

        val props = JSONObject()
        try {
            props.put("duration", navProp.duration)
            props.put("id", navProp.id)
            props.put("document_id", navProp.documentId)
            props.put("document_type", navProp.documentType)
            // `JSONObject.put` with a null value removes the key, so a missing connection mode
            // simply leaves "connection_status" out.
            props.put("connection_status", navProp.connectionMode?.toString())
            // The optional fields are added only when non-empty. For example, an empty `dsType`
            // with `asPath` "/a" yields "as_path" but no "ds_type".
            if (!TextUtils.isEmpty(navProp.dsType)) {
                props.put("ds_type", navProp.dsType)
            }

            if (!TextUtils.isEmpty(navProp.asPath)) {
                props.put("as_path", navProp.asPath)
            }

            if (!TextUtils.isEmpty(navProp.requestUrl)) {
                props.put("request_url", navProp.requestUrl)
            }

            return track(navEvent, props)
        } catch (e: JSONException) {
            Logger.error("trackNavEvent propsJson exception: $e")
            return false
        }
    }

    /**
     * Same as `trackNav` but without the three optional path and URL fields.
     */
    private fun trackHome(navEvent: HomeEvent): Boolean {
        val homeProp = navEvent.property as NavProperty
        if (homeProp.doNotTrack) return true

        val props = JSONObject()
        try {
            props.put("duration", homeProp.duration)
            props.put("id", homeProp.id)
            props.put("document_id", homeProp.documentId)
            props.put("document_type", homeProp.documentType)
            props.put("connection_status", homeProp.connectionMode?.toString())
            return track(navEvent, props)
        } catch (e: JSONException) {
            Logger.error("trackNavEvent propsJson exception: $e")
            return false
        }
    }

    /**
     * "error_code" appears only when the login property carries one. A successful login therefore
     * sends just "type" and "state" plus the common fields.
     */
    private fun trackLogin(activationEvent: LoginEvent): Boolean {
        val props = JSONObject()
        try {
            val activationProperty = activationEvent.property as LoginProperty
            props.put("type", activationProperty.type.id)
            props.put("state", activationProperty.state.value)
            val errorCode = activationProperty.errorCode
            if (errorCode != null) {
                props.put("error_code", errorCode)
            }
            return track(activationEvent, props)
        } catch (e: JSONException) {
            Logger.error(
                "trackActivationEvent propsJson exception: $e"
            )
            return false
        }
    }

    /**
     * Reads the same `LoginProperty` fields as `trackLogin`. On a JSON failure it logs the
     * exception object itself.
     */
    private fun trackPinActivation(event: PinActivationEvent): Boolean {
        val props = JSONObject()
        return try {
            val activationProperty = event.property as LoginProperty
            props.put("type", activationProperty.type.id)
            props.put("state", activationProperty.state.value)
            val errorCode = activationProperty.errorCode
            if (errorCode != null) {
                props.put("error_code", errorCode)
            }
            track(event, props)
        } catch (e: JSONException) {
            Logger.error(e)
            false
        }
    }

    private fun trackShareDocument(event: ShareDocumentEvent): Boolean {
        val props = JSONObject()
        try {
            val sharedDocumentProperty = event.property as ShareDocumentProperty
            props.put("document_id", sharedDocumentProperty.documentId)
            return track(event, props)
        } catch (e: JSONException) {
            Logger.error("trackSharedDocumentEvent propsJson exception: $e")
            return false
        }
    }

    private fun trackFilter(event: FilterEvent): Boolean {
        val props = JSONObject()
        try {
            val filterProperty = event.property as FilterProperty
            props.put("is_old_agenda", filterProperty.isOldAgenda)
            props.put("filters_applied_or_changed", filterProperty.filtersAppliedOrChanged)
            return track(event, props)
        } catch (e: JSONException) {
            Logger.error("trackFilterEvent propsJson exception: $e")
            return false
        }
    }

    private fun trackSearch(event: SearchEvent): Boolean {
        val props = JSONObject()
        try {
            val searchProperty = event.property as SearchProperty
            props.put("is_old_agenda", searchProperty.isOldAgenda)
            return track(event, props)
        } catch (e: JSONException) {
            Logger.error("trackSearchEvent propsJson exception: $e")
            return false
        }
    }

    /**
     * Honours do-not-track like `trackNav` and sends only duration, id and document id.
     */
    private fun trackOpenSource(openSourceEvent: OpenSourceEvent): Boolean {
        val navProp = openSourceEvent.property as NavProperty
        if (navProp.doNotTrack) return true

        val props = JSONObject()
        try {
            props.put("duration", navProp.duration)
            props.put("id", navProp.id)
            props.put("document_id", navProp.documentId)
            return track(openSourceEvent, props)
        } catch (e: JSONException) {
            Logger.error("trackOpenSourceEvent propsJson exception: $e")
            return false
        }
    }

    private fun trackLegalRequirement(event: LegalRequirementEvent): Boolean {
        val props = JSONObject()
        try {
            val legalRequirementProperty = event.property as LegalRequirementProperty
            props.put("is_from_class", legalRequirementProperty.isFromClass)
            return track(event, props)
        } catch (e: JSONException) {
            Logger.error("trackLegalRequirementEvent propsJson exception: $e")
            return false
        }
    }

    /**
     * "filters" and "query" are stored as given, and a null value drops its key as with any `put`.
     */
    private fun trackAgendaFilters(event: AgendaFiltersEvent): Boolean {
        val props = JSONObject()
        try {
            val agendaFiltersProperty = event.property as AgendaFiltersProperty
            props.put("list_id", agendaFiltersProperty.listId)
            props.put("apply", agendaFiltersProperty.hasBeenApplied)
            props.put("filters", agendaFiltersProperty.filters)
            props.put("query", agendaFiltersProperty.query)
            return track(event, props)
        } catch (e: JSONException) {
            Logger.error("trackAgendaFiltersEvent propsJson exception: $e")
            return false
        }
    }

    /**
     * The extra parameters are copied after "state" and "duration", so a matching key replaces
     * them. An extra {"duration": 5} overrides the property's duration, and a null value removes
     * the key.
     */
    private fun trackPictureInPicture(event: PictureInPictureEvent): Boolean {
        val props = JSONObject()
        try {
            val pictureInPictureProperty = event.property as PictureInPictureProperty
            props.put("state", pictureInPictureProperty.state.value)
            props.put("duration", pictureInPictureProperty.duration)
            val extras = pictureInPictureProperty.analyticsParams
            if (extras != null) {
                for (key in extras.keys) {
                    props.put(key, extras[key])
                }
            }
            return track(event, props)
        } catch (e: JSONException) {
            Logger.error("trackPictureInPictureEvent propsJson exception: $e")
            return false
        }
    }

    private fun trackOpenUrl(event: OpenUrlEvent): Boolean {
        return try {
            val props = JSONObject()
            val openUrlEvent = event.property as OpenUrlProperty
            props.put("url", openUrlEvent.url)
            track(event, props)
        } catch (e: JSONException) {
            Logger.error(e)
            false
        }
    }

    /**
     * Adds the common fields last, so they replace any same-named key set by a builder or carried
     * in a custom event's extras.
     */
    private fun track(event: AnalyticEvent, props: JSONObject): Boolean {
        try {
            props.put("env", event.property.environment)
            props.put("eid", event.property.eventId)

            // With no current event this falls back to false, so "pid" is included.
            val isAnonymous = AppDependencies.spanEventMapper.prireRoEvent?.isAnonymousAnalytics ?: false
            if (!isAnonymous) {
                props.put("pid", event.property.pid)
            }

            props.put("branding", event.property.branding)

            return trackWithMixpanel(event.eventName, props)
        } catch (e: JSONException) {
            Logger.error("track propsJson exception: $e")
            return false
        }
    }

    /**
     * The token is looked up again on every send rather than reused from `start`, so events follow
     * the token of whatever event is current. Returns true only after the client's `track` call.
     */
    private fun trackWithMixpanel(eventName: String, props: JSONObject): Boolean {
        if (started) {
            // An empty token logs an error and returns false, even while started.
            val mixpanelToken = mixpanelToken()
            if (mixpanelToken.isNotEmpty()) {
                // Any token other than the default one gets its own client instance.
                if (!mixpanelToken.equals("YOUR_MIXPANEL_TOKEN", ignoreCase = true)) {
                    // This runs on every call with a non-default token. With the default token,
                    // the client for the default token is used again.
                    mixpanel = MixpanelClient.getInstance(appContext, mixpanelToken)
                    Logger.info("set Mixpanel token with: %s", mixpanelToken)
                } else {
                    mixpanel = MixpanelClient.getInstance(appContext, mixpanelToken)
                }
                mixpanel!!.track(eventName, props)
                Logger.info("trackWithMixpanelAPI - message: $eventName and properties: $props")
                return true
            } else {
                Logger.error(
                    TAG,
                    "Mixpanel token is empty, could not track!"
                )
            }
        }
        return false
    }

    /**
     * Holds the tag used for the empty-token error log.
     */
    private companion object {
        private const val TAG = "MixpanelAnalyticsService"
    }
}
