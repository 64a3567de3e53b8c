package common

import com.prirero.android.models.InvitationResponse
import com.prirero.android.models.result.NetworkResult
import core.EventRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The invitations of a third-party-client account, fetched with the invitation token its login gave;
 * the account's credentials are not needed for the list.
 */
class TplInvitationQuery(
        private val repository: EventRepository,
        private val token: String,
        @Suppress("unused") private val params: Map<String, Any>
) : suspend (CoroutineScope) -> NetworkResult<InvitationResponse> {
    override suspend fun invoke(scope: CoroutineScope) = repository.requestInvitations(token)
}
