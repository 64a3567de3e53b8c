/*
 * Records a nav_pip_evt event. During construction, the duration, state and optional analytics
 * parameters go unchanged into one PipProperty, imported here as PictureInPictureProperty.
 */
package com.prirero.android.utils.analytics.events

import o.PipProperty as PictureInPictureProperty

private const val PIP_EVENT = "nav_pip_evt"

class PictureInPictureEvent(duration: Long,
                            state: State,
                            analyticsParams: Map<String, Any>?
) : Event(PIP_EVENT) {
    init {
        initProperty(duration, state, analyticsParams)
    }

    private fun initProperty(duration: Long, state: State, analyticParams: Map<String, Any>?) {
        val property = PictureInPictureProperty(duration, state, analyticParams)
        setProperty(property)
    }

    /**
     * Each state carries a lowercase string value alongside its constant name.
     */
    enum class State(val value: String) {
        ACTIVE("active"),
        THEATRE("theatre")
    }
}
