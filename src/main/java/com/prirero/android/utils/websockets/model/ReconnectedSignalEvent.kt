package com.prirero.android.utils.websockets.model

/** An app script to run with {"eventType": "reconnected"} when the signal socket reconnects. */
class ReconnectedSignalEvent(val appScriptPath: String)
