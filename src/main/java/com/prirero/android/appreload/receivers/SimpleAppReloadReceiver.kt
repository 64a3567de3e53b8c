package com.prirero.android.appreload.receivers

import o.ReloadHandler

/** A reload receiver that only needs to know that something it watches changed. */
abstract class SimpleAppReloadReceiver : ReloadHandler()
