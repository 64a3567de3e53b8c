/*
 * Stand-in for the OpenTok Android SDK's com.opentok.android.Connection (the SDK is not served here):
 * one participant's connection to a session, with the data its token carried.
 */
package com.opentok.android

class Connection internal constructor(val connectionId: String, val data: String?)
