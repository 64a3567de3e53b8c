package com.prirero.android.appreload.receivers

import o.ReloadHandler

/**
 * A reload receiver that only needs to know that something it watches changed: every broadcast
 * ends in onReloadTriggered (ReloadHandler), so the per-item callbacks are never reached.
 */
abstract class SimpleAppReloadReceiver : ReloadHandler() {

    override fun onDocumentChanged(list: MutableList<HashMap<String, Any>>) {}

    override fun onNotify() {}
}
