package common

import app.answer
import com.prirero.android.models.InvitationResponse
import com.prirero.android.models.result.NetworkResult
import core.EventRepository
import kotlinx.coroutines.CoroutineScope
import o.ThreadSafeReceiver

/**
 * The invitations of a third-party-client account: its login page's fields (the account's credentials) posted again to
 * the page's endpoint (the account's), as the login did; such an account holds no invitation token.
 */
class TplInvitationQuery(
    private val repository: EventRepository,
    private val endpoint: String,
    private val params: Map<String, Any>
) : suspend (CoroutineScope) -> NetworkResult<InvitationResponse> {
    override suspend fun invoke(scope: CoroutineScope): NetworkResult<InvitationResponse> =
        answer { repository.apiService.postTplInvitation(ThreadSafeReceiver().normalizeUrl(endpoint), params, emptyMap()) }
}
