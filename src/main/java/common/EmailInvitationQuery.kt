package common

import com.prirero.android.models.InvitationResponse
import com.prirero.android.models.result.NetworkResult
import core.EventRepository
import kotlinx.coroutines.CoroutineScope

/** The invitations of an e-mail or account-login account, fetched with the account's invitation token. */
class EmailInvitationQuery(private val token: String, private val repository: EventRepository) :
        suspend (CoroutineScope) -> NetworkResult<InvitationResponse> {
    override suspend fun invoke(scope: CoroutineScope) = repository.requestInvitations(token)
}
