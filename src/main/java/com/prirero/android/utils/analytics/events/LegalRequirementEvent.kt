/*
 * Emits a legal_requirement_evt event whose single property records the string passed in as
 * isFromClass.
 */
package com.prirero.android.utils.analytics.events

import common.LegalRequirementProperty

private const val LEGAL_REQ_EVT = "legal_requirement_evt"

class LegalRequirementEvent(isFromClass: String) : Event(LEGAL_REQ_EVT) {
    init {
        val property = LegalRequirementProperty()
        property.setFromClass(isFromClass)
        setProperty(property)
    }
}
