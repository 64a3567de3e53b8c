package com.prirero.android.appreload.intents

import android.content.Intent
import com.prirero.android.appreload.AppReloadIntents

/**
 * App-reload broadcast of a changed document: the action is the document's fp_type or its id
 * (one broadcast each), the changed document rides along as an extra.
 */
class DocumentChangedIntent(action: String, document: Map<String, Any?>) : Intent(action) {
    init {
        putExtra(AppReloadIntents.EXTRA_CHANGED_DOCUMENT, HashMap(document))
    }
}
