/*
 * Emits a pin_activation_evt event carrying a LoginProperty filled with activation type, app
 * branding, login state and error code. The event name sits in the companion object, so it is
 * public as PinActivationEvent.PIN_ACTIVATION_EVENT.
 */
package com.prirero.android.utils.analytics.events

import com.prirero.android.models.ActivationInfo
import com.prirero.android.utils.analytics.properties.LoginProperty

class PinActivationEvent(
        type: ActivationInfo.Type,
        appBranding: String,
        state: LoginProperty.State,
        errorCode: Int?
) : Event(PIN_ACTIVATION_EVENT), AnalyticEvent {

    init {
        initProperty(type, appBranding, state, errorCode)
    }

    private fun initProperty(
            type: ActivationInfo.Type,
            appBranding: String,
            state: LoginProperty.State,
            errorCode: Int?
    ) {
        val property = LoginProperty()
        property.setType(type)
        property.setAppBranding(appBranding)
        property.setState(state)
        // errorCode is passed through even when null, and setErrorCode decides what null means.
        property.setErrorCode(errorCode)
        setProperty(property)
    }

    companion object {
        const val PIN_ACTIVATION_EVENT = "pin_activation_evt"
    }
}
