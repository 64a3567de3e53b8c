/*
 * Stand-in for the OpenTok Android SDK's com.opentok.android.OpentokError (the SDK is not served here).
 */
package com.opentok.android

class OpentokError
