/*
 * Revokes an account's invitation token through ModelFactory.accountModel and reports the outcome
 * to an optional callback, tied to the given lifecycle owner. Each read call pairs the callback
 * with every result from the revocation LiveData through a MediatorLiveData, then observes that
 * mediator with one lazily created observer. The observer turns success into onRevokeSuccess, an
 * error into a log entry plus onRevokeError with the HTTP code, and loading into a log line only.
 */
package o

import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.models.result.NetworkResult
import androidx.arch.core.util.Function as MapFunction
import androidx.arch.core.util.Function as ExceptionMapper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData as MediatorData
import androidx.lifecycle.Observer as DataObserver
import common.Logger

class UserInfoDeserializer private constructor(
    private val lifecycleOwner: LifecycleOwner,
    // required by the constructor, but not kept
    mapper: ExceptionMapper<NetworkResult<*>, Pair<UserInfoDeserializerApi.Callback?, NetworkResult<*>>?>
) : UserInfoDeserializerApi.Reader {

    /**
     * The public constructor always supplies the mapper from ExceptionHandlers.createMapper(), so
     * callers cannot pass their own.
     */
    constructor(lifecycleOwner: LifecycleOwner) : this(lifecycleOwner, ExceptionHandlers.createMapper())

    /**
     * One observer instance serves every read call, so the callback has to travel inside each pair
     * instead of being captured here.
     */
    private val resultObserver: DataObserver<Pair<UserInfoDeserializerApi.Callback?, NetworkResult<*>>>
        by lazy {
            DataObserver<Pair<UserInfoDeserializerApi.Callback?, NetworkResult<*>>> {
                val (callback, result) = it

                when (result) {
                    is NetworkResult.Success<*> -> callback?.onRevokeSuccess()
                    is NetworkResult.Error -> {
                        Logger.log(result.exception)
                        callback?.onRevokeError(result.httpCode)
                    }
                    is NetworkResult.Loading -> Logger.log("revoking invitation token...")
                }
            }
        }

    override fun read(
        account: DBAccount,
        callback: UserInfoDeserializerApi.Callback?
    ) {
        // A null token is still sent, as an empty string, rather than skipping the request.
        val revocation = ModelFactory.accountModel
            .revokeTokenInvitation(account.token ?: "") as LiveData<NetworkResult<*>>
        // pairs every result with the callback before it reaches the observer
        val mapped = MediatorData<Pair<UserInfoDeserializerApi.Callback?, NetworkResult<*>>>()
        mapped.addSource(
            revocation,
            MappingObserver(
                mapped,
                MapFunction<NetworkResult<*>, Pair<UserInfoDeserializerApi.Callback?, NetworkResult<*>>> { callback to it }
            )
        )
        // Results arrive only while lifecycleOwner is active, as LiveData observation requires.
        mapped.observe(lifecycleOwner, resultObserver)
    }

}
