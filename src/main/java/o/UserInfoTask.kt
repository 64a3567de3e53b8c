package o

import com.prirero.android.concurrent.AsyncTask

/**
 * Simple wrapper over an [AsyncTask] that can be used for tasks
 * that need to return only success.
 */
abstract class UserInfoTask : AsyncTask<Void, Void, Void>() {

    /**
     * @see [AsyncTask]
     */
    @Throws(Exception::class)
    protected abstract fun doInBackground()

    /**
     * @see [AsyncTask]
     */
    final override fun onSuccess(result: Void?) {
        // The Void result is always null, so it is dropped and the no-argument hook is called.
        onSuccess()
    }

    /**
     * Called when this task has been executed successfully. Override to provide your own callback.
     */
    open fun onSuccess() {
    }

    /**
     * @see [AsyncTask]
     */
    @Throws(Exception::class)
    final override fun doInBackground(vararg voids: Void?): Void? {
        // Exceptions propagate to the caller. Null is returned because there is no result.
        doInBackground()
        return null
    }
}
