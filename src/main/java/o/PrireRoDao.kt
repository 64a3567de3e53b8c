/*
 * Declares the database calls for accounts, events, cached responses, pending analytics, blocked
 * users and content ids. One-shot reads and writes are suspend functions, while the observe calls
 * return a Flow or LiveData to watch instead of a single value.
 */
package o

import androidx.lifecycle.LiveData
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.dto.DBAccount
import kotlinx.coroutines.flow.Flow

/** The DAO of [com.prirero.android.domain.db.PrireRoDB]; Room-generated as [PrireRoDaoImpl]. */
interface PrireRoDao {
    suspend fun insertAccount(account: DBAccount): Unit
    suspend fun insertResponse(response: DBCachedResponse): Unit
    suspend fun insertEvent(event: PrireRoEvent): Unit
    suspend fun insertAnalyticsEvents(analyticsEvents: DBPendingAnalyticsEvents): Unit
    suspend fun insertBlockedUser(blockedUser: DBBlockedUser): Unit
    suspend fun insertContentUuids(contentUuids: AppEidPidUuids): Unit
    suspend fun deleteEvent(event: PrireRoEvent): Unit
    suspend fun deleteAccount(account: DBAccount): Unit
    /**
     * Event, analytics and blocked-user rows are selected by an appEidPid string, which these
     * calls take as nullable.
     */
    suspend fun deleteEvents(appEidPid: String?): Unit
    suspend fun deleteAnalyticsEvents(appEidPid: String?): Unit
    suspend fun deleteBlockedUser(appEidPid: String?, pid: String?): Unit
    suspend fun countAccounts(): Int?
    fun observeAccounts(): Flow<List<DBAccount>>
    /**
     * A cached response is looked up by endpoint, an Int hash of its parameters and appEidPid. The
     * observe call gives a stream whose values may be null, and getResponse gives a single result
     * or null.
     */
    fun observeResponse( endPoint: String?, paramsHash: Int, appEidPid: String? ): Flow<DBCachedResponse?>
    suspend fun getResponse( endPoint: String?, paramsHash: Int, appEidPid: String? ): DBCachedResponse?
    suspend fun getEvents(): List<PrireRoEvent>
    fun observeEvents(): Flow<List<PrireRoEvent>>
    fun observeInvitations(): Flow<List<PrireRoEvent>>
    suspend fun countEvents(): Int?
    suspend fun getEvent(eid: String?, pid: String?): PrireRoEvent?
    suspend fun getActiveEvent(): PrireRoEvent?
    fun observeActiveEvent(): LiveData<PrireRoEvent?>
    suspend fun getAnalyticsEvents(appEidPid: String?): DBPendingAnalyticsEvents?
    fun observeBlockedUsers(appEidPid: String?): Flow<List<String?>>
    suspend fun getContentUuids(appEidPid: String?): AppEidPidUuids?

}
