package com.prirero.android.appreload

import android.content.IntentFilter
import com.prirero.android.utils.ReloadTriggers

/** Lets through the app-reload broadcasts whose action is one of the reload triggers. */
class AppReloadFilter(reloadTriggers: ReloadTriggers) : IntentFilter() {
    init {
        reloadTriggers.actions().forEach { addAction(it) }
    }
}
