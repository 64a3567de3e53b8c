/*
 * Starts the public-login activation request when execute is called and watches its LiveData with
 * a permanent observer. The first Success or Error calls onSuccess or onError.
 */
package o

import androidx.lifecycle.Observer
import app.App
import com.prirero.android.models.result.NetworkResult

/** A POST of form values to an activation endpoint (the public login's), answered on the main thread. */
abstract class HttpRequestTask(private val endpoint: String, private val body: Map<String, String>) {

    abstract fun onSuccess(response: Any)

    abstract fun onError(error: Throwable)

    fun execute() {
        val result = ModelFactory.activationModel.activateViaPublicLogin(endpoint, App.instance.branding(), body)
        result.observeForever(object : Observer<NetworkResult<*>> {
            override fun onChanged(value: NetworkResult<*>) {
                when (value) {
                    is NetworkResult.Success<*> -> onSuccess(value.data!!)
                    is NetworkResult.Error -> onError(value.exception)
                    else -> return
                }
                // Reached only after a Success or an Error. Any other result returns earlier, so
                // the observer stays attached for the next value.
                result.removeObserver(this)
            }
        })
    }
}
