package o

import com.prirero.android.domain.db.dto.DBAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The accounts signed in by e-mail, to whose addresses the app lock's reset code is sent. */
class LockRepository(private val dao: PrireRoDao) {

    class Account(val email: String)

    fun accounts(): Flow<List<Account>> = dao.observeAccounts().map { accounts ->
        accounts.filter { it.type == DBAccount.Type.Email && !it.identifier.isNullOrEmpty() }
            .map { Account(it.identifier!!) }
    }
}
