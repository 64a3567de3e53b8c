package app

import kotlinx.coroutines.CoroutineScope

/** Loads JSON arrays on the app scope. */
class JsonArrayLoader(val scope: CoroutineScope)
