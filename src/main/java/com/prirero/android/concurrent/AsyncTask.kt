package com.prirero.android.concurrent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A job run off the main thread: [execute] runs [doInBackground] on a background thread, then hands
 * its result to [onSuccess], or what it threw to [onError], on the main thread.
 */
abstract class AsyncTask<Params, Progress, Result> {

    @Throws(Exception::class)
    abstract fun doInBackground(vararg params: Params?): Result?

    open fun onSuccess(result: Result?) {
    }

    open fun onError(ex: Throwable?) {
    }

    fun execute(vararg params: Params?) {
        CoroutineScope(Dispatchers.Main).launch {
            val outcome = runCatching { withContext(Dispatchers.IO) { doInBackground(*params) } }
            outcome.fold({ onSuccess(it) }, { onError(it) })
        }
    }
}
