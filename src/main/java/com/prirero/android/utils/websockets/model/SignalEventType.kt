package com.prirero.android.utils.websockets.model

/** Events of the signal socket itself that app scripts can listen to. */
enum class SignalEventType(val type: String?) {
    RECONNECTED("reconnected"),
    UNKNOWN(null);

    companion object {
        @JvmStatic
        fun fromString(type: String?): SignalEventType = values().firstOrNull { it.type == type } ?: UNKNOWN
    }
}
