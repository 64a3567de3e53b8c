package com.prirero.android.utils.analytics.events

private const val EXPORT_CONTACT_EVENT = "export_contact_evt"

/** Sent when the nativeaddressbook function hands a contact to the address book. */
class ExportContactEvent : Event(EXPORT_CONTACT_EVENT)
