package common

import com.prirero.android.models.InvitationResponse
import com.prirero.android.models.result.NetworkResult
import core.EventRepository
import kotlinx.coroutines.CoroutineScope
import o.ThreadSafeReceiver
import java.io.IOException

/**
 * The invitations of a third-party-client account: its login page's fields (the account's credentials) posted again to
 * the page's endpoint (the account's), as the login did; such an account holds no invitation token.
 */
class TplInvitationQuery(
    private val repository: EventRepository,
    private val endpoint: String,
    private val params: Map<String, Any>
) : suspend (CoroutineScope) -> NetworkResult<InvitationResponse> {
    override suspend fun invoke(scope: CoroutineScope): NetworkResult<InvitationResponse> = try {
        val response = repository.apiService.postTplInvitation(ThreadSafeReceiver().normalizeUrl(endpoint), params, emptyMap())
        if (response.isSuccessful) NetworkResult.Success(response.body()!!)
        else NetworkResult.Error(IOException(response.errorBody()?.string()), response.code())
    } catch (e: Exception) {
        NetworkResult.Error(e)
    }
}
