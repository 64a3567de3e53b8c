package com.prirero.android.utils.analytics.events

import org.json.JSONObject

/** An event of any name whose properties the caller gives as they are to be sent. */
open class CustomEvent(eventName: String, val customProperties: JSONObject) : Event(eventName)
