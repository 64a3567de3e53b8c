/*
 * Stores and loads the app's data in a Room database with plain SQL over six tables: accounts,
 * events, responses, analytics_events, blocked_users and content_uuids. Writes go through
 * insertion adapters or shared delete statements, each inside an explicit transaction run by
 * CoroutinesRoom.execute, and list or map fields are written as JSON text by the shared Jackson
 * mapper. Reads take a pooled RoomSQLiteQuery, bind their arguments, walk a cursor and rebuild
 * entities, parsing JSON columns through Converters or the mapper. One-shot suspend reads release
 * their query in a finally block; Flow and LiveData readers keep it for re-runs and release it in
 * finalize.
 */
package o

import android.os.Build
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.RoomSQLiteQuery as SqlQuery
import androidx.room.CoroutinesRoom
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import com.prirero.android.utils.ObjectMapperFactory
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.dto.DBAccount
import kotlinx.coroutines.flow.Flow
import java.util.Locale
import java.util.concurrent.Callable
import androidx.room.EntityInsertionAdapter as InsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement

/**
 * Room-backed [PrireRoDao] storing accounts, events, cached responses, analytics events,
 * blocked users and content UUIDs.
 */
class PrireRoDaoImpl(val database: RoomDatabase) : PrireRoDao {
    /**
     * Used only on the read side. Every write serializes with ObjectMapperFactory.getMapper() directly,
     * so a change to the JSON shape of any column has to be made both in Converters and in the
     * matching bind below.
     */
    private val converters = Converters()
    /**
     * Adapter that writes one DBAccount row. Its bind fills the eleven placeholders of createQuery
     * in the same order as the column list, so adding, removing or reordering a column means
     * editing the SQL text, the placeholder count and every index in bind together.
     * EntityInsertionAdapter supplies insert(), which takes the compiled statement, calls bind and
     * executes it. insertAccount is the caller here, and it wraps that call in a transaction.
     */
    private val accountInsert = object : InsertionAdapter<DBAccount>(database) {
        // INSERT OR REPLACE makes a write with an existing key overwrite instead of fail. When the
        // new row collides with a primary-key or unique constraint, SQLite deletes the old row and
        // inserts the new one, so nothing from the previous row survives. The eleven backticked
        // columns pair with the eleven question marks: placeholder n takes the nth column.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `accounts` (`id`,`type`,`branding`,`endpoint`,`credentials`,`expired`,`identifier`,`lastInvitationRefresh`,`maxRefreshDelay`,`metaData`,`token`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        override fun bind(statement: SqlStatement, o: DBAccount) {
            // Each nullable text field uses the same rule. A null value binds SQL NULL and
            // anything else binds the string, because bindString does not take null. Placeholder
            // indices are 1-based, so id goes to 1 and token, the eleventh column, goes to 11.
            val __strings = o.id
            if (__strings == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, __strings)
            }
            // The account type is stored as its value string, not as an ordinal. observeAccounts
            // turns the stored text back into a type with DBAccount.Type.fromValue, so both sides
            // must agree on that string for every type.
            val __strings0 = o.type.value
            if (__strings0 == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, __strings0)
            }
            val __strings1 = o.branding
            if (__strings1 == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, __strings1)
            }
            val __strings2 = o.endpoint
            if (__strings2 == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, __strings2)
            }
            // Credentials go to column 5 as JSON text from the shared mapper. writeValueAsString
            // throws a Jackson exception on a value it cannot serialize. Because insert runs
            // inside insertAccount's transaction, such an exception skips the success mark and the
            // row is not stored.
            val mapValue = o.credentials
            val stringsValue = ObjectMapperFactory.getMapper().writeValueAsString(mapValue)
            if (stringsValue == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, stringsValue)
            }
            // Booleans are stored as integers: true binds 1 and false binds 0. Readers treat any
            // non-zero value as true. Binding is 1-based but cursor reads are 0-based, so this
            // column is placeholder 6 here and index 5 in observeAccounts.
            statement.bindLong(6, if (o.expired) 1L else 0L)
            val __strings3 = o.identifier
            if (__strings3 == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, __strings3)
            }
            val __strings4 = o.lastInvitationRefresh
            if (__strings4 == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, __strings4)
            }
            // maxRefreshDelay, like expired, has no null branch and is always bound.
            // observeAccounts reads it back with getLong(8), one below its placeholder 9.
            statement.bindLong(9, o.maxRefreshDelay)
            val __strings5 = o.metaData
            if (__strings5 == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, __strings5)
            }
            val __strings6 = o.token
            if (__strings6 == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, __strings6)
            }
        }
    }
    /**
     * Insertion adapter for cached responses, built by ResponseInsertStatement on the same
     * database. insertResponse uses it. The responses table it writes is the one observeResponse
     * and getResponse query by endPoint, paramsHash and appEIDPID.
     */
    private val responseInsert = ResponseInsertStatement(database)
    /**
     * Adapter that writes one PrireRoEvent as a 39-column events row. Plain strings bind directly
     * and flags bind as 1 or 0. The lastOfflineRefreshMillis value binds as a long. Each list or
     * map field is first turned into JSON text by the shared mapper, and the event readers decode
     * that text with Converters.
     */
    private val eventInsert = object : InsertionAdapter<PrireRoEvent>(database) {
        // The column list and its 39 placeholders must stay in step with bind and with the
        // fixed-order SELECT lists in getEvents, observeEvents, observeInvitations, getActiveEvent
        // and observeActiveEvent, which read by position. A new events column needs an index here
        // and a matching position in each of those readers. getEvent alone reads by column name.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `events` (`eid`,`pid`,`appEIDPID`,`actCode`,`authKey`,`imgUrl`,`isActivating`,`isInvitation`,`isTestEvent`,`languages`,`mixPanelPID`,`activationUUID`,`privateKey`,`manifest`,`nodeUrl`,`parentEvent`,`categoryId`,`eventDescription`,`eventSettings`,`eventConfig`,`eventActions`,`i18n`,`analyticsEndpoint`,`theme`,`allNavs`,`menuItems`,`bottomBarItems`,`offlineBannerUrl`,`offlineAgenda`,`lastOfflineRefreshMillis`,`dynamicExtensions`,`config`,`user`,`timeZoneName`,`stage`,`activeEvent`,`isActivationStoryboardChecked`,`streamID3Enabled`,`anonymizedPid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // Indices run from 1 to 39 in the column order of createQuery. Each block handles one
        // field, binding NULL for a null string and the value otherwise; a reader finds the same
        // field at the index one lower.
        override fun bind(statement: SqlStatement, o: PrireRoEvent) {
            val __strings = o.eid
            if (__strings == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, __strings)
            }
            val __strings0 = o.pid
            if (__strings0 == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, __strings0)
            }
            // appEIDPID is placeholder 3 and cursor index 2 in the positional readers. The other
            // tables spell their matching column appEidPid, and SQLite treats column names without
            // regard to case.
            val __strings1 = o.appEIDPID
            if (__strings1 == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, __strings1)
            }
            val __strings2 = o.actCode
            if (__strings2 == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, __strings2)
            }
            val __strings3 = o.authKey
            if (__strings3 == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, __strings3)
            }
            val __strings4 = o.imgUrl
            if (__strings4 == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, __strings4)
            }
            // Three flags follow as placeholders 7, 8 and 9, each stored as 1 for true and 0 for
            // false. observeInvitations filters on isInvitation = 1, so it matches exactly the
            // rows bound here with isInvitation true.
            statement.bindLong(7, if (o.isActivating) 1L else 0L)
            statement.bindLong(8, if (o.isInvitation) 1L else 0L)
            statement.bindLong(9, if (o.isTestEvent) 1L else 0L)
            // The languages list is stored as one JSON text cell, for example a two-element list
            // becomes a JSON array of two strings. Readers decode it with
            // converters.jsonToStringList, so the text written here must be in a form that
            // function reads.
            val listValue = o.languages
            val stringsValue = ObjectMapperFactory.getMapper().writeValueAsString(listValue)
            if (stringsValue == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, stringsValue)
            }
            val __strings5 = o.mixPanelPID
            if (__strings5 == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, __strings5)
            }
            val __strings6 = o.activationUUID
            if (__strings6 == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, __strings6)
            }
            val __strings7 = o.privateKey
            if (__strings7 == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, __strings7)
            }
            // manifest is the first of fifteen fields that this bind serializes with the same
            // mapper call. The others are eventDescription, eventSettings, eventConfig,
            // eventActions, i18n, theme, allNavs, menuItems, bottomBarItems, offlineAgenda,
            // dynamicExtensions, config, user and streamID3Enabled. Every event reader decodes
            // these fifteen columns with converters.jsonToMap.
            val mapValue = o.manifest
            val stringsValue0 = ObjectMapperFactory.getMapper().writeValueAsString(mapValue)
            if (stringsValue0 == null) {
                statement.bindNull(14)
            } else {
                statement.bindString(14, stringsValue0)
            }
            val __strings8 = o.nodeUrl
            if (__strings8 == null) {
                statement.bindNull(15)
            } else {
                statement.bindString(15, __strings8)
            }
            val __strings9 = o.parentEvent
            if (__strings9 == null) {
                statement.bindNull(16)
            } else {
                statement.bindString(16, __strings9)
            }
            val __strings10 = o.categoryId
            if (__strings10 == null) {
                statement.bindNull(17)
            } else {
                statement.bindString(17, __strings10)
            }
            // eventDescription through i18n take placeholders 18 to 22 and are read back at cursor
            // indices 17 to 21. The one-step offset between bind and read indices holds for every
            // events column.
            val mapValue0 = o.eventDescription
            val stringsValue1 = ObjectMapperFactory.getMapper().writeValueAsString(mapValue0)
            if (stringsValue1 == null) {
                statement.bindNull(18)
            } else {
                statement.bindString(18, stringsValue1)
            }
            val mapValue1 = o.eventSettings
            val stringsValue2 = ObjectMapperFactory.getMapper().writeValueAsString(mapValue1)
            if (stringsValue2 == null) {
                statement.bindNull(19)
            } else {
                statement.bindString(19, stringsValue2)
            }
            val mapValue2 = o.eventConfig
            val stringsValue3 = ObjectMapperFactory.getMapper().writeValueAsString(mapValue2)
            if (stringsValue3 == null) {
                statement.bindNull(20)
            } else {
                statement.bindString(20, stringsValue3)
            }
            val mapValue3 = o.eventActions
            val stringsValue4 = ObjectMapperFactory.getMapper().writeValueAsString(mapValue3)
            if (stringsValue4 == null) {
                statement.bindNull(21)
            } else {
                statement.bindString(21, stringsValue4)
            }
            val mapValue4 = o.i18n
            val stringsValue5 = ObjectMapperFactory.getMapper().writeValueAsString(mapValue4)
            if (stringsValue5 == null) {
                statement.bindNull(22)
            } else {
                statement.bindString(22, stringsValue5)
            }
            // analyticsEndpoint is plain text at placeholder 23, between JSON columns. Readers
            // take it with getString and no converter, so it must stay a string field on the
            // entity.
            val __strings11 = o.analyticsEndpoint
            if (__strings11 == null) {
                statement.bindNull(23)
            } else {
                statement.bindString(23, __strings11)
            }
            val mapValue5 = o.theme
            val stringsValue6 = ObjectMapperFactory.getMapper().writeValueAsString(mapValue5)
            if (stringsValue6 == null) {
                statement.bindNull(24)
            } else {
                statement.bindString(24, stringsValue6)
            }
            val mapValue6 = o.allNavs
            val stringsValue7 = ObjectMapperFactory.getMapper().writeValueAsString(mapValue6)
            if (stringsValue7 == null) {
                statement.bindNull(25)
            } else {
                statement.bindString(25, stringsValue7)
            }
            val mapValue7 = o.menuItems
            val stringsValue8 = ObjectMapperFactory.getMapper().writeValueAsString(mapValue7)
            if (stringsValue8 == null) {
                statement.bindNull(26)
            } else {
                statement.bindString(26, stringsValue8)
            }
            val mapValue8 = o.bottomBarItems
            val stringsValue9 = ObjectMapperFactory.getMapper().writeValueAsString(mapValue8)
            if (stringsValue9 == null) {
                statement.bindNull(27)
            } else {
                statement.bindString(27, stringsValue9)
            }
            val __strings12 = o.offlineBannerUrl
            if (__strings12 == null) {
                statement.bindNull(28)
            } else {
                statement.bindString(28, __strings12)
            }
            val mapValue9 = o.offlineAgenda
            val stringsValue10 = ObjectMapperFactory.getMapper().writeValueAsString(mapValue9)
            if (stringsValue10 == null) {
                statement.bindNull(29)
            } else {
                statement.bindString(29, stringsValue10)
            }
            // lastOfflineRefreshMillis binds as a long at placeholder 30 with no null branch, and
            // readers take it with getLong(29).
            statement.bindLong(30, o.lastOfflineRefreshMillis)
            val mapValue10 = o.dynamicExtensions
            val stringsValue11 = ObjectMapperFactory.getMapper().writeValueAsString(mapValue10)
            if (stringsValue11 == null) {
                statement.bindNull(31)
            } else {
                statement.bindString(31, stringsValue11)
            }
            val mapValue11 = o.config
            val stringsValue12 = ObjectMapperFactory.getMapper().writeValueAsString(mapValue11)
            if (stringsValue12 == null) {
                statement.bindNull(32)
            } else {
                statement.bindString(32, stringsValue12)
            }
            val mapValue12 = o.user
            val stringsValue13 = ObjectMapperFactory.getMapper().writeValueAsString(mapValue12)
            if (stringsValue13 == null) {
                statement.bindNull(33)
            } else {
                statement.bindString(33, stringsValue13)
            }
            // timeZoneName and stage are plain nullable strings at placeholders 34 and 35, read
            // back at 33 and 34.
            val __strings13 = o.timeZoneName
            if (__strings13 == null) {
                statement.bindNull(34)
            } else {
                statement.bindString(34, __strings13)
            }
            val __strings14 = o.stage
            if (__strings14 == null) {
                statement.bindNull(35)
            } else {
                statement.bindString(35, __strings14)
            }
            // activeEvent binds 1 or 0 at placeholder 36. getActiveEvent and observeActiveEvent
            // select rows WHERE activeEvent = 1, so they see an event only when it was stored here
            // with true.
            statement.bindLong(36, if (o.activeEvent) 1L else 0L)
            statement.bindLong(37, if (o.isActivationStoryboardChecked) 1L else 0L)
            // streamID3Enabled at placeholder 38 goes through the same mapper as the map columns.
            // Readers decode it with converters.jsonToMap into a map, so it round-trips like the
            // other JSON columns.
            val mapValue14 = o.streamID3Enabled
            val stringsValue15 = ObjectMapperFactory.getMapper().writeValueAsString(mapValue14)
            if (stringsValue15 == null) {
                statement.bindNull(38)
            } else {
                statement.bindString(38, stringsValue15)
            }
            // anonymizedPid is the last of the 39 placeholders. A column added after it would be
            // placeholder 40 here and cursor index 39 in every positional reader.
            val __strings15 = o.anonymizedPid
            if (__strings15 == null) {
                statement.bindNull(39)
            } else {
                statement.bindString(39, __strings15)
            }
        }
    }

    /**
     * Kotlin runs init blocks and property initializers in source order. So
     * EventLockInsertStatement is built after eventInsert and before analyticsEventInsert, once
     * for each PrireRoDaoImpl created.
     */
    init {
        // Constructed but not stored
        EventLockInsertStatement(database)
    }

    /**
     * Adapter for pending analytics. One row per appEidPid holds its whole batch of events as one
     * JSON array. When a row with the same key exists, INSERT OR REPLACE swaps in the new batch,
     * and nothing here merges old and new events, so the list passed in is the full list stored.
     */
    private val analyticsEventInsert = object : EntityInsertionAdapter<DBPendingAnalyticsEvents>(database) {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `analytics_events` (`appEidPid`,`events`) VALUES (?,?)"
        override fun bind(statement: SupportSQLiteStatement, o: DBPendingAnalyticsEvents) {
            val __strings = o.appEidPid
            if (__strings == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, __strings)
            }
            // The event list is written as JSON by the shared mapper. getAnalyticsEvents reads it
            // back with that same mapper and a TypeReference of List<Map<String, Any>>, not
            // through Converters, so both ends of this column depend on one mapper.
            val listValue = o.events
            val stringsValue = ObjectMapperFactory.getMapper().writeValueAsString(listValue)
            if (stringsValue == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, stringsValue)
            }
        }
    }
    /**
     * Insertion adapter for blocked_users, built by BlockedUserInsertStatement and used by
     * insertBlockedUser. observeBlockedUsers re-emits after each such insert because its flow
     * watches blocked_users.
     */
    private val blockedUserInsert = BlockedUserInsertStatement(database)
    /**
     * Adapter for content_uuids. Each appEidPid row carries one JSON object of string keys to
     * string values, and getContentUuids parses it back with the shared mapper as Map<String,
     * String>.
     */
    private val contentUuidsInsert = object : EntityInsertionAdapter<AppEidPidUuids>(database) {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `content_uuids` (`appEidPid`,`uuids`) VALUES (?,?)"
        override fun bind(statement: SupportSQLiteStatement, o: AppEidPidUuids) {
            val __strings = o.appEidPid
            if (__strings == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, __strings)
            }
            // writeValueAsString renders the map as JSON text. An empty map is stored as the text
            // {} and not as SQL NULL.
            val mapValue = o.uuids
            val stringsValue = ObjectMapperFactory.getMapper().writeValueAsString(mapValue)
            if (stringsValue == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, stringsValue)
            }
        }
    }
    /**
     * Delete helpers for whole entities. deleteEvent passes a PrireRoEvent to
     * prireRoEventDelete.handle, and deleteAccount passes a DBAccount to accountDelete.handle. The
     * delete SQL and the choice of matching columns live in those classes.
     */
    private val prireRoEventDelete = PrireRoEventDeleteStatement(database)
    private val accountDelete = AccountDeleteStatement(database)
    /**
     * Shared statements for deletes that take arguments. deleteEvents, deleteAnalyticsEvents and
     * deleteBlockedUser each take one, bind it, run it and release it on each call. Every acquire
     * needs a release, and those methods do it in finally blocks.
     */
    private val eventDeleteStatement = EventDeleteStatement(database)
    private val analyticsEventDeleteStatement = AnalyticsEventDeleteStatement(database)
    private val blockedUserDeleteStatement = BlockedUserDeleteStatement(database)

    /**
     * Writes one account row inside a transaction. CoroutinesRoom.execute with true for
     * inTransaction runs the Callable on Room's transaction dispatcher, off the calling thread,
     * and suspends until it returns. An exception from the insert reaches the caller after the
     * transaction has been rolled back.
     */
    override suspend fun insertAccount(account: DBAccount): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            // beginTransaction, setTransactionSuccessful and endTransaction must stay in this
            // order. endTransaction commits only if the success mark was set, so an exception
            // thrown by insert skips the mark and the finally block rolls the write back.
            database.beginTransaction()
            try {
                accountInsert.insert(account)
                // The success mark is the last step in the try, so no later step can fail after it
                // and still let the transaction commit.
                database.openHelper.writableDatabase.setTransactionSuccessful()
            } finally {
                // endTransaction runs in finally so the transaction is closed on success and on
                // failure. A transaction left open would hold the database's write lock for other
                // writers.
                database.endTransaction()
            }
        }
    })

    /**
     * Stores one cached response through responseInsert with the same begin, mark and end order as
     * insertAccount. Once the transaction commits, Room's invalidation tracking makes any
     * observeResponse flow query the responses table again.
     */
    override suspend fun insertResponse(response: DBCachedResponse): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            database.beginTransaction()
            try {
                responseInsert.insert(response)
                database.openHelper.writableDatabase.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    })

    /**
     * Stores one event through eventInsert. observeEvents, observeInvitations and
     * observeActiveEvent all watch the events table, so a committed insert here makes each of them
     * run its query again and emit a fresh result.
     */
    override suspend fun insertEvent(event: PrireRoEvent): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            database.beginTransaction()
            try {
                eventInsert.insert(event)
                database.openHelper.writableDatabase.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    })

    /**
     * Stores one analytics batch through analyticsEventInsert. No flow in this class watches
     * analytics_events, so readers see the change only on their next getAnalyticsEvents call.
     */
    override suspend fun insertAnalyticsEvents(analyticsEvents: DBPendingAnalyticsEvents): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            database.beginTransaction()
            try {
                analyticsEventInsert.insert(analyticsEvents)
                database.openHelper.writableDatabase.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    })

    /**
     * Stores one blocked-user row through blockedUserInsert. observeBlockedUsers flows watching
     * blocked_users query again after the commit.
     */
    override suspend fun insertBlockedUser(blockedUser: DBBlockedUser): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            database.beginTransaction()
            try {
                blockedUserInsert.insert(blockedUser)
                database.openHelper.writableDatabase.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    })

    /**
     * Stores one content_uuids row through contentUuidsInsert. getContentUuids is the matching
     * one-shot read, and no flow here watches that table.
     */
    override suspend fun insertContentUuids(contentUuids: AppEidPidUuids): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            database.beginTransaction()
            try {
                contentUuidsInsert.insert(contentUuids)
                database.openHelper.writableDatabase.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    })

    /**
     * Deletes the row for this event through prireRoEventDelete.handle, inside a transaction that
     * rolls back on failure like the inserts. Which row counts as a match is decided by that
     * delete statement. Flows on the events table emit again after the commit.
     */
    override suspend fun deleteEvent(event: PrireRoEvent): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            database.beginTransaction()
            try {
                prireRoEventDelete.handle(event)
                database.openHelper.writableDatabase.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    })

    /**
     * Deletes the account row through accountDelete.handle. After the commit, observeAccounts
     * flows emit the list without it, and countAccounts returns one less when a row was removed.
     */
    override suspend fun deleteAccount(account: DBAccount): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            database.beginTransaction()
            try {
                accountDelete.handle(account)
                database.openHelper.writableDatabase.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    })

    /**
     * Deletes events for one appEidPid argument with a shared statement instead of an adapter. The
     * statement is taken and bound before the transaction starts, run inside it, and released only
     * after endTransaction, so it never goes back to the pool while still in use.
     */
    override suspend fun deleteEvents(appEidPid: String?): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            // acquire hands out the statement shared by this instance. It must be paired with
            // release on every path, which the finally block below does.
            val _stmt = eventDeleteStatement.acquire()
            val _argIndex = 1
            // A null appEidPid binds SQL NULL. Which rows a NULL argument matches is decided by
            // the SQL of EventDeleteStatement.
            if (appEidPid == null) _stmt.bindNull(_argIndex) else _stmt.bindString(_argIndex,
                    appEidPid)
            database.beginTransaction()
            try {
                _stmt.execute()
                database.openHelper.writableDatabase.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                // release comes after endTransaction in the same finally block, so a failing
                // execute still returns the statement.
                eventDeleteStatement.release(_stmt)
            }
        }
    })

    /**
     * Clears the pending analytics batch for one appEidPid using analyticsEventDeleteStatement. It
     * takes, binds, runs and releases the statement in the same order as deleteEvents. Once a row
     * is removed, getAnalyticsEvents returns null for that key.
     */
    override suspend fun deleteAnalyticsEvents(appEidPid: String?): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            val _stmt = analyticsEventDeleteStatement.acquire()
            val _argIndex = 1
            if (appEidPid == null) _stmt.bindNull(_argIndex) else _stmt.bindString(_argIndex,
                    appEidPid)
            database.beginTransaction()
            try {
                _stmt.execute()
                database.openHelper.writableDatabase.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                analyticsEventDeleteStatement.release(_stmt)
            }
        }
    })

    /**
     * Removes a blocked pid for one appEidPid using two bound arguments. As in the other deletes
     * with arguments, binding happens before the transaction and release happens in finally after
     * it ends. observeBlockedUsers flows emit again after the commit.
     */
    override suspend fun deleteBlockedUser(appEidPid: String?, pid: String?): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            val _stmt = blockedUserDeleteStatement.acquire()
            var _argIndex = 1
            if (appEidPid == null) _stmt.bindNull(_argIndex) else _stmt.bindString(_argIndex,
                    appEidPid)
            // appEidPid goes to placeholder 1 and pid to placeholder 2, so the SQL of
            // BlockedUserDeleteStatement must list its placeholders in that order.
            _argIndex = 2
            if (pid == null) _stmt.bindNull(_argIndex) else _stmt.bindString(_argIndex, pid)
            database.beginTransaction()
            try {
                _stmt.execute()
                database.openHelper.writableDatabase.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                blockedUserDeleteStatement.release(_stmt)
            }
        }
    })

    /**
     * Returns the number of account rows. An aggregate without GROUP BY yields exactly one row,
     * and COUNT never yields NULL, so the result is 0 for an empty table and, for example, 3 with
     * three accounts. The two null branches below cover a missing row or a NULL cell, which this
     * query does not produce.
     */
    override suspend fun countAccounts(): Int? {
        val _statement = SqlQuery.acquire("SELECT COUNT() From accounts", 0)
            // CancellationSignal exists from API 16, so older devices pass null.
            // CoroutinesRoom.execute cancels the signal when the calling coroutine is cancelled.
            val _cancellationSignal = if (Build.VERSION.SDK_INT >= 16) createCancellationSignal() else null
            return CoroutinesRoom.execute(database, false, _cancellationSignal, object :
                    Callable<Int?> {
                override fun call(): Int? {
                    // database.query runs the pooled statement with its bound arguments. The
                    // finally block closes the cursor and releases the statement whether the
                    // mapping succeeds or throws.
                    val _cursor = database.query(_statement, null)
                    try {
                        var _result: Int?
                        if (_cursor.moveToFirst()) {
                            if (_cursor.isNull(0)) {
                                _result = null
                            } else {
                                _result = _cursor.getInt(0)
                            }
                        } else {
                            _result = null
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        // Releasing returns the statement to Room's pool. This one-shot read no
                        // longer needs it, unlike the flow readers, which keep theirs until
                        // finalize.
                        _statement.release()
                    }
                }
            })
    }

    /**
     * Emits every account row at once and again whenever the accounts table changes. The query is
     * taken once and reused for each re-run, which is why it is released in finalize and not after
     * each cursor.
     */
    override fun observeAccounts(): Flow<List<DBAccount>> {
        // The SELECT names its eleven columns in a fixed order, so the mapping below reads them by
        // position 0 to 10 instead of looking up indices by name. Reordering this list means
        // moving every index in call().
        val _statement = SqlQuery.acquire("SELECT `accounts`.`id` AS `id`, `accounts`.`type` AS `type`, `accounts`.`branding` AS `branding`, `accounts`.`endpoint` AS `endpoint`, `accounts`.`credentials` AS `credentials`, `accounts`.`expired` AS `expired`, `accounts`.`identifier` AS `identifier`, `accounts`.`lastInvitationRefresh` AS `lastInvitationRefresh`, `accounts`.`maxRefreshDelay` AS `maxRefreshDelay`, `accounts`.`metaData` AS `metaData`, `accounts`.`token` AS `token` From accounts",
                0)
        // createFlow with inTransaction false runs call() for the first value and again after each
        // invalidation of the tables in the array. Since only accounts is listed, changes to other
        // tables never trigger a re-run.
        return CoroutinesRoom.createFlow(database, false, arrayOf("accounts"), object :
                Callable<List<DBAccount>> {
            override fun call(): List<DBAccount> {
                val _cursor = database.query(_statement, null)
                try {
                    // The list is sized to the cursor's row count up front. An empty table gives
                    // an empty list, never null.
                    val _result = ArrayList<DBAccount>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: DBAccount
                        val _tmpId: String?
                        if (_cursor.isNull(0)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(0)
                        }
                        val _tmpType: DBAccount.Type
                        val _tmp: String?
                        if (_cursor.isNull(1)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(1)
                        }
                        // The stored type string, or null when the cell is NULL, goes to
                        // DBAccount.Type.fromValue. What it returns for null or for an unknown
                        // string is decided there.
                        _tmpType = DBAccount.Type.fromValue(_tmp)
                        val _tmpBranding: String?
                        if (_cursor.isNull(2)) {
                            _tmpBranding = null
                        } else {
                            _tmpBranding = _cursor.getString(2)
                        }
                        val _tmpEndpoint: String?
                        if (_cursor.isNull(3)) {
                            _tmpEndpoint = null
                        } else {
                            _tmpEndpoint = _cursor.getString(3)
                        }
                        val _tmpCredentials: Map<String, Any?>?
                        val _tmp_1: String?
                        if (_cursor.isNull(4)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(4)
                        }
                        // Read back through converters.jsonToMap, while accountInsert wrote it
                        // with ObjectMapperFactory.getMapper(). The two must keep agreeing on the JSON
                        // form of the map.
                        _tmpCredentials = converters.jsonToMap(_tmp_1)
                        val _tmpExpired: Boolean
                        // Any non-zero integer reads as true. A row written by accountInsert with
                        // 1 comes back true, and one written with 0 comes back false.
                        _tmpExpired = _cursor.getInt(5) != 0
                        val _tmpIdentifier: String?
                        if (_cursor.isNull(6)) {
                            _tmpIdentifier = null
                        } else {
                            _tmpIdentifier = _cursor.getString(6)
                        }
                        val _tmpLastInvitationRefresh: String?
                        if (_cursor.isNull(7)) {
                            _tmpLastInvitationRefresh = null
                        } else {
                            _tmpLastInvitationRefresh = _cursor.getString(7)
                        }
                        val _tmpMaxRefreshDelay: Long
                        _tmpMaxRefreshDelay = _cursor.getLong(8)
                        val _tmpMetaData: String?
                        if (_cursor.isNull(9)) {
                            _tmpMetaData = null
                        } else {
                            _tmpMetaData = _cursor.getString(9)
                        }
                        val _tmpToken: String?
                        if (_cursor.isNull(10)) {
                            _tmpToken = null
                        } else {
                            _tmpToken = _cursor.getString(10)
                        }
                        // Builds the entity with a non-null id: a row whose id cell is NULL makes
                        // the !! throw NullPointerException, and that exception reaches the flow's
                        // collector. When jsonToMap returns null, credentials become an empty map.
                        // The unchecked cast only narrows the value type from Any? to Any for the
                        // constructor and does not check the entries.
                        @Suppress("UNCHECKED_CAST")
                        _item = DBAccount(_tmpId!!, _tmpType, _tmpBranding, _tmpEndpoint,
                                (_tmpCredentials ?: emptyMap<String, Any>()) as Map<String, Any>, _tmpExpired, _tmpIdentifier,
                                _tmpLastInvitationRefresh, _tmpMaxRefreshDelay, _tmpMetaData,
                                _tmpToken)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Runs when this Callable is garbage-collected. The flow may run call() any number of
            // times with the same statement, so it cannot be released after one query. finalize
            // returns it to the pool once nothing can call it again.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Emits the cached response for one endpoint, parameter hash and appEidPid, or null when no
     * row matches, and emits again after any change to responses. The arguments are bound once
     * here, so every re-run looks up the same key.
     */
    override fun observeResponse(
        endPoint: String?,
        paramsHash: Int,
        appEidPid: String?
    ): Flow<DBCachedResponse?> {
        val _statement = SqlQuery.acquire("SELECT * From responses WHERE endPoint = ? AND paramsHash = ? AND appEIDPID = ?",
                3)
        var _argIndex = 1
        // A null endPoint binds SQL NULL. In SQL, column = NULL is never true, so a call with a
        // null endPoint or a null appEidPid always emits null.
        if (endPoint == null) _statement.bindNull(_argIndex) else _statement.bindString(_argIndex,
                endPoint)
        _argIndex = 2
        // The Int hash is widened to a long for binding. A negative hash keeps its sign, for
        // example -7 binds as -7, and getInt reads it back unchanged.
        _statement.bindLong(_argIndex, paramsHash.toLong())
        _argIndex = 3
        if (appEidPid == null) _statement.bindNull(_argIndex) else _statement.bindString(_argIndex,
                appEidPid)
        // The flow watches the whole responses table. Any write to responses, not only to the
        // matching row, makes it query again and emit, possibly the same value.
        return CoroutinesRoom.createFlow(database, false, arrayOf("responses"), object :
                Callable<DBCachedResponse?> {
            override fun call(): DBCachedResponse? {
                val _cursor = database.query(_statement, null)
                try {
                    // SELECT * leaves column order to the table definition, so indices are looked
                    // up by name. getColumnIndexOrThrow throws when a named column is absent, for
                    // example after a column rename.
                    val _cursorIndexOfEndPoint = getColumnIndexOrThrow(_cursor,
                            "endPoint")
                    val _cursorIndexOfAppEidPid = getColumnIndexOrThrow(_cursor,
                            "appEIDPID")
                    val _cursorIndexOfParamsHash = getColumnIndexOrThrow(_cursor,
                            "paramsHash")
                    val _cursorIndexOfResponseJson = getColumnIndexOrThrow(_cursor,
                            "responseJson")
                    val _result: DBCachedResponse?
                    if (_cursor.moveToFirst()) {
                        val _tmpEndPoint: String?
                        if (_cursor.isNull(_cursorIndexOfEndPoint)) {
                            _tmpEndPoint = null
                        } else {
                            _tmpEndPoint = _cursor.getString(_cursorIndexOfEndPoint)
                        }
                        val _tmpAppEidPid: String?
                        if (_cursor.isNull(_cursorIndexOfAppEidPid)) {
                            _tmpAppEidPid = null
                        } else {
                            _tmpAppEidPid = _cursor.getString(_cursorIndexOfAppEidPid)
                        }
                        val _tmpParamsHash: Int
                        _tmpParamsHash = _cursor.getInt(_cursorIndexOfParamsHash)
                        val _tmpResponseJson: String?
                        if (_cursor.isNull(_cursorIndexOfResponseJson)) {
                            _tmpResponseJson = null
                        } else {
                            _tmpResponseJson = _cursor.getString(_cursorIndexOfResponseJson)
                        }
                        // endPoint and appEIDPID were matched with = against non-null arguments,
                        // so on a returned row those cells are not NULL and both !! calls hold.
                        // responseJson stays nullable and is passed as it is. If several rows
                        // match, only the first is used.
                        _result = DBCachedResponse(_tmpEndPoint!!, _tmpAppEidPid!!, _tmpParamsHash,
                                _tmpResponseJson)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Releases the pooled query once this Callable is collected. Until then the flow keeps
            // running it again with the bindings set in observeResponse.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * One-shot form of observeResponse. It uses the same SQL, bindings and mapping, but runs once
     * through CoroutinesRoom.execute and releases the query as soon as the cursor is closed. A
     * null endPoint or appEidPid returns null, because = never matches NULL.
     */
    override suspend fun getResponse(
        endPoint: String?,
        paramsHash: Int,
        appEidPid: String?
    ): DBCachedResponse? {
        val _statement = SqlQuery.acquire("SELECT * From responses WHERE endPoint = ? AND paramsHash = ? AND appEIDPID = ?",
                3)
        var _argIndex = 1
        if (endPoint == null) _statement.bindNull(_argIndex) else _statement.bindString(_argIndex,
                endPoint)
        _argIndex = 2
        _statement.bindLong(_argIndex, paramsHash.toLong())
        _argIndex = 3
        if (appEidPid == null) _statement.bindNull(_argIndex) else _statement.bindString(_argIndex,
                appEidPid)
        // The signal lets CoroutinesRoom.execute react to cancellation of the calling coroutine.
        // Below API 16 the class does not exist and null is passed.
        val _cancellationSignal = if (Build.VERSION.SDK_INT >= 16) createCancellationSignal() else null
        return CoroutinesRoom.execute(database, false, _cancellationSignal, object :
                Callable<DBCachedResponse?> {
            override fun call(): DBCachedResponse? {
                val _cursor = database.query(_statement, null)
                try {
                    val _cursorIndexOfEndPoint = getColumnIndexOrThrow(_cursor,
                            "endPoint")
                    val _cursorIndexOfAppEidPid = getColumnIndexOrThrow(_cursor,
                            "appEIDPID")
                    val _cursorIndexOfParamsHash = getColumnIndexOrThrow(_cursor,
                            "paramsHash")
                    val _cursorIndexOfResponseJson = getColumnIndexOrThrow(_cursor,
                            "responseJson")
                    val _result: DBCachedResponse?
                    if (_cursor.moveToFirst()) {
                        val _tmpEndPoint: String?
                        if (_cursor.isNull(_cursorIndexOfEndPoint)) {
                            _tmpEndPoint = null
                        } else {
                            _tmpEndPoint = _cursor.getString(_cursorIndexOfEndPoint)
                        }
                        val _tmpAppEidPid: String?
                        if (_cursor.isNull(_cursorIndexOfAppEidPid)) {
                            _tmpAppEidPid = null
                        } else {
                            _tmpAppEidPid = _cursor.getString(_cursorIndexOfAppEidPid)
                        }
                        val _tmpParamsHash: Int
                        _tmpParamsHash = _cursor.getInt(_cursorIndexOfParamsHash)
                        val _tmpResponseJson: String?
                        if (_cursor.isNull(_cursorIndexOfResponseJson)) {
                            _tmpResponseJson = null
                        } else {
                            _tmpResponseJson = _cursor.getString(_cursorIndexOfResponseJson)
                        }
                        // The same non-null reasoning as in observeResponse applies: the matched
                        // key columns are not NULL, so the !! calls succeed on any returned row.
                        _result = DBCachedResponse(_tmpEndPoint!!, _tmpAppEidPid!!, _tmpParamsHash,
                                _tmpResponseJson)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // release follows close in finally, so the pooled statement goes back even if
                    // getColumnIndexOrThrow or the mapping throws.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Reads every stored event once. The explicit 39-column SELECT fixes the column order, so
     * fields are read by position. The list follows the cursor order, which SQLite does not define
     * when there is no ORDER BY.
     */
    override suspend fun getEvents(): List<PrireRoEvent> {
        val _statement = SqlQuery.acquire("SELECT `events`.`eid` AS `eid`, `events`.`pid` AS `pid`, `events`.`appEIDPID` AS `appEIDPID`, `events`.`actCode` AS `actCode`, `events`.`authKey` AS `authKey`, `events`.`imgUrl` AS `imgUrl`, `events`.`isActivating` AS `isActivating`, `events`.`isInvitation` AS `isInvitation`, `events`.`isTestEvent` AS `isTestEvent`, `events`.`languages` AS `languages`, `events`.`mixPanelPID` AS `mixPanelPID`, `events`.`activationUUID` AS `activationUUID`, `events`.`privateKey` AS `privateKey`, `events`.`manifest` AS `manifest`, `events`.`nodeUrl` AS `nodeUrl`, `events`.`parentEvent` AS `parentEvent`, `events`.`categoryId` AS `categoryId`, `events`.`eventDescription` AS `eventDescription`, `events`.`eventSettings` AS `eventSettings`, `events`.`eventConfig` AS `eventConfig`, `events`.`eventActions` AS `eventActions`, `events`.`i18n` AS `i18n`, `events`.`analyticsEndpoint` AS `analyticsEndpoint`, `events`.`theme` AS `theme`, `events`.`allNavs` AS `allNavs`, `events`.`menuItems` AS `menuItems`, `events`.`bottomBarItems` AS `bottomBarItems`, `events`.`offlineBannerUrl` AS `offlineBannerUrl`, `events`.`offlineAgenda` AS `offlineAgenda`, `events`.`lastOfflineRefreshMillis` AS `lastOfflineRefreshMillis`, `events`.`dynamicExtensions` AS `dynamicExtensions`, `events`.`config` AS `config`, `events`.`user` AS `user`, `events`.`timeZoneName` AS `timeZoneName`, `events`.`stage` AS `stage`, `events`.`activeEvent` AS `activeEvent`, `events`.`isActivationStoryboardChecked` AS `isActivationStoryboardChecked`, `events`.`streamID3Enabled` AS `streamID3Enabled`, `events`.`anonymizedPid` AS `anonymizedPid` From events",
                0)
            val _cancellationSignal = if (Build.VERSION.SDK_INT >= 16) createCancellationSignal() else null
            return CoroutinesRoom.execute(database, false, _cancellationSignal, object :
                    Callable<List<PrireRoEvent>> {
                override fun call(): List<PrireRoEvent> {
                    val _cursor = database.query(_statement, null)
                    try {
                        // The list is sized to the row count, and zero rows give an empty list.
                        val _result = ArrayList<PrireRoEvent>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: PrireRoEvent
                            val _tmpEid: String?
                            if (_cursor.isNull(0)) {
                                _tmpEid = null
                            } else {
                                _tmpEid = _cursor.getString(0)
                            }
                            val _tmpPid: String?
                            if (_cursor.isNull(1)) {
                                _tmpPid = null
                            } else {
                                _tmpPid = _cursor.getString(1)
                            }
                            val _tmpAppEIDPID: String?
                            if (_cursor.isNull(2)) {
                                _tmpAppEIDPID = null
                            } else {
                                _tmpAppEIDPID = _cursor.getString(2)
                            }
                            val _tmpActCode: String?
                            if (_cursor.isNull(3)) {
                                _tmpActCode = null
                            } else {
                                _tmpActCode = _cursor.getString(3)
                            }
                            val _tmpAuthKey: String?
                            if (_cursor.isNull(4)) {
                                _tmpAuthKey = null
                            } else {
                                _tmpAuthKey = _cursor.getString(4)
                            }
                            val _tmpImgUrl: String?
                            if (_cursor.isNull(5)) {
                                _tmpImgUrl = null
                            } else {
                                _tmpImgUrl = _cursor.getString(5)
                            }
                            // The three flags are read at positions 6 to 8, after being bound as
                            // placeholders 7 to 9. Each becomes true for any non-zero value.
                            val _tmpIsActivating: Boolean
                            _tmpIsActivating = _cursor.getInt(6) != 0
                            val _tmpIsInvitation: Boolean
                            _tmpIsInvitation = _cursor.getInt(7) != 0
                            val _tmpIsTestEvent: Boolean
                            _tmpIsTestEvent = _cursor.getInt(8) != 0
                            val _tmpLanguages: List<String>?
                            val _tmp: String?
                            if (_cursor.isNull(9)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(9)
                            }
                            // languages is either NULL or JSON text. converters.jsonToStringList
                            // turns either one into the value passed to the constructor as a
                            // nullable list.
                            _tmpLanguages = converters.jsonToStringList(_tmp)
                            val _tmpMixPanelPID: String?
                            if (_cursor.isNull(10)) {
                                _tmpMixPanelPID = null
                            } else {
                                _tmpMixPanelPID = _cursor.getString(10)
                            }
                            val _tmpActivationUUID: String?
                            if (_cursor.isNull(11)) {
                                _tmpActivationUUID = null
                            } else {
                                _tmpActivationUUID = _cursor.getString(11)
                            }
                            val _tmpPrivateKey: String?
                            if (_cursor.isNull(12)) {
                                _tmpPrivateKey = null
                            } else {
                                _tmpPrivateKey = _cursor.getString(12)
                            }
                            val _tmpManifest: Map<String, Any?>?
                            val _tmp_1: String?
                            if (_cursor.isNull(13)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _cursor.getString(13)
                            }
                            // Each JSON map column is read as text or null and decoded by
                            // converters.jsonToMap. The same steps repeat for all fifteen map
                            // fields, whose positions are one lower than their placeholders in
                            // eventInsert.
                            _tmpManifest = converters.jsonToMap(_tmp_1)
                            val _tmpNodeUrl: String?
                            if (_cursor.isNull(14)) {
                                _tmpNodeUrl = null
                            } else {
                                _tmpNodeUrl = _cursor.getString(14)
                            }
                            val _tmpParentEvent: String?
                            if (_cursor.isNull(15)) {
                                _tmpParentEvent = null
                            } else {
                                _tmpParentEvent = _cursor.getString(15)
                            }
                            val _tmpCategoryId: String?
                            if (_cursor.isNull(16)) {
                                _tmpCategoryId = null
                            } else {
                                _tmpCategoryId = _cursor.getString(16)
                            }
                            val _tmpEventDescription: Map<String, Any?>?
                            val _tmp_2: String?
                            if (_cursor.isNull(17)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _cursor.getString(17)
                            }
                            _tmpEventDescription = converters.jsonToMap(_tmp_2)
                            val _tmpEventSettings: Map<String, Any?>?
                            val _tmp_3: String?
                            if (_cursor.isNull(18)) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = _cursor.getString(18)
                            }
                            _tmpEventSettings = converters.jsonToMap(_tmp_3)
                            val _tmpEventConfig: Map<String, Any?>?
                            val _tmp_4: String?
                            if (_cursor.isNull(19)) {
                                _tmp_4 = null
                            } else {
                                _tmp_4 = _cursor.getString(19)
                            }
                            _tmpEventConfig = converters.jsonToMap(_tmp_4)
                            val _tmpEventActions: Map<String, Any?>?
                            val _tmp_5: String?
                            if (_cursor.isNull(20)) {
                                _tmp_5 = null
                            } else {
                                _tmp_5 = _cursor.getString(20)
                            }
                            _tmpEventActions = converters.jsonToMap(_tmp_5)
                            val _tmpI18n: Map<String, Any?>?
                            val _tmp_6: String?
                            if (_cursor.isNull(21)) {
                                _tmp_6 = null
                            } else {
                                _tmp_6 = _cursor.getString(21)
                            }
                            _tmpI18n = converters.jsonToMap(_tmp_6)
                            val _tmpAnalyticsEndpoint: String?
                            if (_cursor.isNull(22)) {
                                _tmpAnalyticsEndpoint = null
                            } else {
                                _tmpAnalyticsEndpoint = _cursor.getString(22)
                            }
                            val _tmpTheme: Map<String, Any?>?
                            val _tmp_7: String?
                            if (_cursor.isNull(23)) {
                                _tmp_7 = null
                            } else {
                                _tmp_7 = _cursor.getString(23)
                            }
                            _tmpTheme = converters.jsonToMap(_tmp_7)
                            val _tmpAllNavs: Map<String, Any?>?
                            val _tmp_8: String?
                            if (_cursor.isNull(24)) {
                                _tmp_8 = null
                            } else {
                                _tmp_8 = _cursor.getString(24)
                            }
                            _tmpAllNavs = converters.jsonToMap(_tmp_8)
                            val _tmpMenuItems: Map<String, Any?>?
                            val _tmp_9: String?
                            if (_cursor.isNull(25)) {
                                _tmp_9 = null
                            } else {
                                _tmp_9 = _cursor.getString(25)
                            }
                            _tmpMenuItems = converters.jsonToMap(_tmp_9)
                            val _tmpBottomBarItems: Map<String, Any?>?
                            val _tmp_10: String?
                            if (_cursor.isNull(26)) {
                                _tmp_10 = null
                            } else {
                                _tmp_10 = _cursor.getString(26)
                            }
                            _tmpBottomBarItems = converters.jsonToMap(_tmp_10)
                            val _tmpOfflineBannerUrl: String?
                            if (_cursor.isNull(27)) {
                                _tmpOfflineBannerUrl = null
                            } else {
                                _tmpOfflineBannerUrl = _cursor.getString(27)
                            }
                            val _tmpOfflineAgenda: Map<String, Any?>?
                            val _tmp_11: String?
                            if (_cursor.isNull(28)) {
                                _tmp_11 = null
                            } else {
                                _tmp_11 = _cursor.getString(28)
                            }
                            _tmpOfflineAgenda = converters.jsonToMap(_tmp_11)
                            val _tmpLastOfflineRefreshMillis: Long
                            _tmpLastOfflineRefreshMillis = _cursor.getLong(29)
                            val _tmpDynamicExtensions: Map<String, Any?>?
                            val _tmp_12: String?
                            if (_cursor.isNull(30)) {
                                _tmp_12 = null
                            } else {
                                _tmp_12 = _cursor.getString(30)
                            }
                            _tmpDynamicExtensions = converters.jsonToMap(_tmp_12)
                            val _tmpConfig: Map<String, Any?>?
                            val _tmp_13: String?
                            if (_cursor.isNull(31)) {
                                _tmp_13 = null
                            } else {
                                _tmp_13 = _cursor.getString(31)
                            }
                            _tmpConfig = converters.jsonToMap(_tmp_13)
                            val _tmpUser: Map<String, Any?>?
                            val _tmp_14: String?
                            if (_cursor.isNull(32)) {
                                _tmp_14 = null
                            } else {
                                _tmp_14 = _cursor.getString(32)
                            }
                            _tmpUser = converters.jsonToMap(_tmp_14)
                            val _tmpTimeZoneName: String?
                            if (_cursor.isNull(33)) {
                                _tmpTimeZoneName = null
                            } else {
                                _tmpTimeZoneName = _cursor.getString(33)
                            }
                            val _tmpStage: String?
                            if (_cursor.isNull(34)) {
                                _tmpStage = null
                            } else {
                                _tmpStage = _cursor.getString(34)
                            }
                            val _tmpActiveEvent: Boolean
                            _tmpActiveEvent = _cursor.getInt(35) != 0
                            val _tmpIsActivationStoryboardChecked: Boolean
                            _tmpIsActivationStoryboardChecked = _cursor.getInt(36) != 0
                            val _tmpStreamID3Enabled: Map<String, Any?>?
                            val _tmp_15: String?
                            if (_cursor.isNull(37)) {
                                _tmp_15 = null
                            } else {
                                _tmp_15 = _cursor.getString(37)
                            }
                            _tmpStreamID3Enabled = converters.jsonToMap(_tmp_15)
                            val _tmpAnonymizedPid: String?
                            if (_cursor.isNull(38)) {
                                _tmpAnonymizedPid = null
                            } else {
                                _tmpAnonymizedPid = _cursor.getString(38)
                            }
                            // The arguments follow the constructor order, which here matches the
                            // column order. No !! is used, so a row with a NULL eid or pid still
                            // maps, with those fields null.
                            _item = PrireRoEvent(_tmpEid, _tmpPid, _tmpAppEIDPID, _tmpActCode,
                                    _tmpAuthKey, _tmpImgUrl, _tmpIsActivating, _tmpIsInvitation,
                                    _tmpIsTestEvent, _tmpLanguages, _tmpMixPanelPID,
                                    _tmpActivationUUID, _tmpPrivateKey, _tmpManifest, _tmpNodeUrl,
                                    _tmpParentEvent, _tmpCategoryId, _tmpEventDescription,
                                    _tmpEventSettings, _tmpEventConfig, _tmpEventActions, _tmpI18n,
                                    _tmpAnalyticsEndpoint, _tmpTheme, _tmpAllNavs, _tmpMenuItems,
                                    _tmpBottomBarItems, _tmpOfflineBannerUrl, _tmpOfflineAgenda,
                                    _tmpLastOfflineRefreshMillis, _tmpDynamicExtensions, _tmpConfig,
                                    _tmpUser, _tmpTimeZoneName, _tmpStage, _tmpActiveEvent,
                                    _tmpIsActivationStoryboardChecked, _tmpStreamID3Enabled,
                                    _tmpAnonymizedPid)
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        // This one-shot read releases its statement as soon as the cursor is
                        // closed.
                        _statement.release()
                    }
                }
            })
    }

    /**
     * Flow of all events, emitted again whenever the events table changes, with the same
     * positional mapping as getEvents. The statement lives as long as the Callable and is released
     * in finalize.
     */
    override fun observeEvents(): Flow<List<PrireRoEvent>> {
        val _statement = SqlQuery.acquire("SELECT `events`.`eid` AS `eid`, `events`.`pid` AS `pid`, `events`.`appEIDPID` AS `appEIDPID`, `events`.`actCode` AS `actCode`, `events`.`authKey` AS `authKey`, `events`.`imgUrl` AS `imgUrl`, `events`.`isActivating` AS `isActivating`, `events`.`isInvitation` AS `isInvitation`, `events`.`isTestEvent` AS `isTestEvent`, `events`.`languages` AS `languages`, `events`.`mixPanelPID` AS `mixPanelPID`, `events`.`activationUUID` AS `activationUUID`, `events`.`privateKey` AS `privateKey`, `events`.`manifest` AS `manifest`, `events`.`nodeUrl` AS `nodeUrl`, `events`.`parentEvent` AS `parentEvent`, `events`.`categoryId` AS `categoryId`, `events`.`eventDescription` AS `eventDescription`, `events`.`eventSettings` AS `eventSettings`, `events`.`eventConfig` AS `eventConfig`, `events`.`eventActions` AS `eventActions`, `events`.`i18n` AS `i18n`, `events`.`analyticsEndpoint` AS `analyticsEndpoint`, `events`.`theme` AS `theme`, `events`.`allNavs` AS `allNavs`, `events`.`menuItems` AS `menuItems`, `events`.`bottomBarItems` AS `bottomBarItems`, `events`.`offlineBannerUrl` AS `offlineBannerUrl`, `events`.`offlineAgenda` AS `offlineAgenda`, `events`.`lastOfflineRefreshMillis` AS `lastOfflineRefreshMillis`, `events`.`dynamicExtensions` AS `dynamicExtensions`, `events`.`config` AS `config`, `events`.`user` AS `user`, `events`.`timeZoneName` AS `timeZoneName`, `events`.`stage` AS `stage`, `events`.`activeEvent` AS `activeEvent`, `events`.`isActivationStoryboardChecked` AS `isActivationStoryboardChecked`, `events`.`streamID3Enabled` AS `streamID3Enabled`, `events`.`anonymizedPid` AS `anonymizedPid` From events",
                0)
            // Only the events table is watched. The mapping in call() repeats getEvents line for
            // line, so a change to the event columns has to be made there, here and in each other
            // positional reader.
            return CoroutinesRoom.createFlow(database, false, arrayOf("events"), object :
                    Callable<List<PrireRoEvent>> {
                override fun call(): List<PrireRoEvent> {
                    val _cursor = database.query(_statement, null)
                    try {
                        val _result = ArrayList<PrireRoEvent>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: PrireRoEvent
                            val _tmpEid: String?
                            if (_cursor.isNull(0)) {
                                _tmpEid = null
                            } else {
                                _tmpEid = _cursor.getString(0)
                            }
                            val _tmpPid: String?
                            if (_cursor.isNull(1)) {
                                _tmpPid = null
                            } else {
                                _tmpPid = _cursor.getString(1)
                            }
                            val _tmpAppEIDPID: String?
                            if (_cursor.isNull(2)) {
                                _tmpAppEIDPID = null
                            } else {
                                _tmpAppEIDPID = _cursor.getString(2)
                            }
                            val _tmpActCode: String?
                            if (_cursor.isNull(3)) {
                                _tmpActCode = null
                            } else {
                                _tmpActCode = _cursor.getString(3)
                            }
                            val _tmpAuthKey: String?
                            if (_cursor.isNull(4)) {
                                _tmpAuthKey = null
                            } else {
                                _tmpAuthKey = _cursor.getString(4)
                            }
                            val _tmpImgUrl: String?
                            if (_cursor.isNull(5)) {
                                _tmpImgUrl = null
                            } else {
                                _tmpImgUrl = _cursor.getString(5)
                            }
                            val _tmpIsActivating: Boolean
                            _tmpIsActivating = _cursor.getInt(6) != 0
                            val _tmpIsInvitation: Boolean
                            _tmpIsInvitation = _cursor.getInt(7) != 0
                            val _tmpIsTestEvent: Boolean
                            _tmpIsTestEvent = _cursor.getInt(8) != 0
                            val _tmpLanguages: List<String>?
                            val _tmp: String?
                            if (_cursor.isNull(9)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(9)
                            }
                            // Same languages decoding as getEvents. The text at position 9 becomes
                            // a nullable string list through converters.jsonToStringList.
                            _tmpLanguages = converters.jsonToStringList(_tmp)
                            val _tmpMixPanelPID: String?
                            if (_cursor.isNull(10)) {
                                _tmpMixPanelPID = null
                            } else {
                                _tmpMixPanelPID = _cursor.getString(10)
                            }
                            val _tmpActivationUUID: String?
                            if (_cursor.isNull(11)) {
                                _tmpActivationUUID = null
                            } else {
                                _tmpActivationUUID = _cursor.getString(11)
                            }
                            val _tmpPrivateKey: String?
                            if (_cursor.isNull(12)) {
                                _tmpPrivateKey = null
                            } else {
                                _tmpPrivateKey = _cursor.getString(12)
                            }
                            val _tmpManifest: Map<String, Any?>?
                            val _tmp_1: String?
                            if (_cursor.isNull(13)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _cursor.getString(13)
                            }
                            // The manifest at position 13 and the fourteen map columns after it
                            // are decoded with converters.jsonToMap, as in getEvents.
                            _tmpManifest = converters.jsonToMap(_tmp_1)
                            val _tmpNodeUrl: String?
                            if (_cursor.isNull(14)) {
                                _tmpNodeUrl = null
                            } else {
                                _tmpNodeUrl = _cursor.getString(14)
                            }
                            val _tmpParentEvent: String?
                            if (_cursor.isNull(15)) {
                                _tmpParentEvent = null
                            } else {
                                _tmpParentEvent = _cursor.getString(15)
                            }
                            val _tmpCategoryId: String?
                            if (_cursor.isNull(16)) {
                                _tmpCategoryId = null
                            } else {
                                _tmpCategoryId = _cursor.getString(16)
                            }
                            val _tmpEventDescription: Map<String, Any?>?
                            val _tmp_2: String?
                            if (_cursor.isNull(17)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _cursor.getString(17)
                            }
                            _tmpEventDescription = converters.jsonToMap(_tmp_2)
                            val _tmpEventSettings: Map<String, Any?>?
                            val _tmp_3: String?
                            if (_cursor.isNull(18)) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = _cursor.getString(18)
                            }
                            _tmpEventSettings = converters.jsonToMap(_tmp_3)
                            val _tmpEventConfig: Map<String, Any?>?
                            val _tmp_4: String?
                            if (_cursor.isNull(19)) {
                                _tmp_4 = null
                            } else {
                                _tmp_4 = _cursor.getString(19)
                            }
                            _tmpEventConfig = converters.jsonToMap(_tmp_4)
                            val _tmpEventActions: Map<String, Any?>?
                            val _tmp_5: String?
                            if (_cursor.isNull(20)) {
                                _tmp_5 = null
                            } else {
                                _tmp_5 = _cursor.getString(20)
                            }
                            _tmpEventActions = converters.jsonToMap(_tmp_5)
                            val _tmpI18n: Map<String, Any?>?
                            val _tmp_6: String?
                            if (_cursor.isNull(21)) {
                                _tmp_6 = null
                            } else {
                                _tmp_6 = _cursor.getString(21)
                            }
                            _tmpI18n = converters.jsonToMap(_tmp_6)
                            val _tmpAnalyticsEndpoint: String?
                            if (_cursor.isNull(22)) {
                                _tmpAnalyticsEndpoint = null
                            } else {
                                _tmpAnalyticsEndpoint = _cursor.getString(22)
                            }
                            val _tmpTheme: Map<String, Any?>?
                            val _tmp_7: String?
                            if (_cursor.isNull(23)) {
                                _tmp_7 = null
                            } else {
                                _tmp_7 = _cursor.getString(23)
                            }
                            _tmpTheme = converters.jsonToMap(_tmp_7)
                            val _tmpAllNavs: Map<String, Any?>?
                            val _tmp_8: String?
                            if (_cursor.isNull(24)) {
                                _tmp_8 = null
                            } else {
                                _tmp_8 = _cursor.getString(24)
                            }
                            _tmpAllNavs = converters.jsonToMap(_tmp_8)
                            val _tmpMenuItems: Map<String, Any?>?
                            val _tmp_9: String?
                            if (_cursor.isNull(25)) {
                                _tmp_9 = null
                            } else {
                                _tmp_9 = _cursor.getString(25)
                            }
                            _tmpMenuItems = converters.jsonToMap(_tmp_9)
                            val _tmpBottomBarItems: Map<String, Any?>?
                            val _tmp_10: String?
                            if (_cursor.isNull(26)) {
                                _tmp_10 = null
                            } else {
                                _tmp_10 = _cursor.getString(26)
                            }
                            _tmpBottomBarItems = converters.jsonToMap(_tmp_10)
                            val _tmpOfflineBannerUrl: String?
                            if (_cursor.isNull(27)) {
                                _tmpOfflineBannerUrl = null
                            } else {
                                _tmpOfflineBannerUrl = _cursor.getString(27)
                            }
                            val _tmpOfflineAgenda: Map<String, Any?>?
                            val _tmp_11: String?
                            if (_cursor.isNull(28)) {
                                _tmp_11 = null
                            } else {
                                _tmp_11 = _cursor.getString(28)
                            }
                            _tmpOfflineAgenda = converters.jsonToMap(_tmp_11)
                            val _tmpLastOfflineRefreshMillis: Long
                            _tmpLastOfflineRefreshMillis = _cursor.getLong(29)
                            val _tmpDynamicExtensions: Map<String, Any?>?
                            val _tmp_12: String?
                            if (_cursor.isNull(30)) {
                                _tmp_12 = null
                            } else {
                                _tmp_12 = _cursor.getString(30)
                            }
                            _tmpDynamicExtensions = converters.jsonToMap(_tmp_12)
                            val _tmpConfig: Map<String, Any?>?
                            val _tmp_13: String?
                            if (_cursor.isNull(31)) {
                                _tmp_13 = null
                            } else {
                                _tmp_13 = _cursor.getString(31)
                            }
                            _tmpConfig = converters.jsonToMap(_tmp_13)
                            val _tmpUser: Map<String, Any?>?
                            val _tmp_14: String?
                            if (_cursor.isNull(32)) {
                                _tmp_14 = null
                            } else {
                                _tmp_14 = _cursor.getString(32)
                            }
                            _tmpUser = converters.jsonToMap(_tmp_14)
                            val _tmpTimeZoneName: String?
                            if (_cursor.isNull(33)) {
                                _tmpTimeZoneName = null
                            } else {
                                _tmpTimeZoneName = _cursor.getString(33)
                            }
                            val _tmpStage: String?
                            if (_cursor.isNull(34)) {
                                _tmpStage = null
                            } else {
                                _tmpStage = _cursor.getString(34)
                            }
                            val _tmpActiveEvent: Boolean
                            _tmpActiveEvent = _cursor.getInt(35) != 0
                            val _tmpIsActivationStoryboardChecked: Boolean
                            _tmpIsActivationStoryboardChecked = _cursor.getInt(36) != 0
                            val _tmpStreamID3Enabled: Map<String, Any?>?
                            val _tmp_15: String?
                            if (_cursor.isNull(37)) {
                                _tmp_15 = null
                            } else {
                                _tmp_15 = _cursor.getString(37)
                            }
                            _tmpStreamID3Enabled = converters.jsonToMap(_tmp_15)
                            val _tmpAnonymizedPid: String?
                            if (_cursor.isNull(38)) {
                                _tmpAnonymizedPid = null
                            } else {
                                _tmpAnonymizedPid = _cursor.getString(38)
                            }
                            // Same argument order as in getEvents. An event with NULL eid or pid
                            // still maps, because this mapping uses no non-null assertions.
                            _item = PrireRoEvent(_tmpEid, _tmpPid, _tmpAppEIDPID, _tmpActCode,
                                    _tmpAuthKey, _tmpImgUrl, _tmpIsActivating, _tmpIsInvitation,
                                    _tmpIsTestEvent, _tmpLanguages, _tmpMixPanelPID,
                                    _tmpActivationUUID, _tmpPrivateKey, _tmpManifest, _tmpNodeUrl,
                                    _tmpParentEvent, _tmpCategoryId, _tmpEventDescription,
                                    _tmpEventSettings, _tmpEventConfig, _tmpEventActions, _tmpI18n,
                                    _tmpAnalyticsEndpoint, _tmpTheme, _tmpAllNavs, _tmpMenuItems,
                                    _tmpBottomBarItems, _tmpOfflineBannerUrl, _tmpOfflineAgenda,
                                    _tmpLastOfflineRefreshMillis, _tmpDynamicExtensions, _tmpConfig,
                                    _tmpUser, _tmpTimeZoneName, _tmpStage, _tmpActiveEvent,
                                    _tmpIsActivationStoryboardChecked, _tmpStreamID3Enabled,
                                    _tmpAnonymizedPid)
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                // Returns the shared query to Room's pool after this Callable is
                // garbage-collected. Releasing it in call() would break the flow's next re-run.
                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    /**
     * Flow of the events stored with isInvitation true. The WHERE clause compares with 1, which is
     * what eventInsert binds for true, so each invitation saved through eventInsert appears here.
     */
    override fun observeInvitations(): Flow<List<PrireRoEvent>> {
        val _statement = SqlQuery.acquire("SELECT `events`.`eid` AS `eid`, `events`.`pid` AS `pid`, `events`.`appEIDPID` AS `appEIDPID`, `events`.`actCode` AS `actCode`, `events`.`authKey` AS `authKey`, `events`.`imgUrl` AS `imgUrl`, `events`.`isActivating` AS `isActivating`, `events`.`isInvitation` AS `isInvitation`, `events`.`isTestEvent` AS `isTestEvent`, `events`.`languages` AS `languages`, `events`.`mixPanelPID` AS `mixPanelPID`, `events`.`activationUUID` AS `activationUUID`, `events`.`privateKey` AS `privateKey`, `events`.`manifest` AS `manifest`, `events`.`nodeUrl` AS `nodeUrl`, `events`.`parentEvent` AS `parentEvent`, `events`.`categoryId` AS `categoryId`, `events`.`eventDescription` AS `eventDescription`, `events`.`eventSettings` AS `eventSettings`, `events`.`eventConfig` AS `eventConfig`, `events`.`eventActions` AS `eventActions`, `events`.`i18n` AS `i18n`, `events`.`analyticsEndpoint` AS `analyticsEndpoint`, `events`.`theme` AS `theme`, `events`.`allNavs` AS `allNavs`, `events`.`menuItems` AS `menuItems`, `events`.`bottomBarItems` AS `bottomBarItems`, `events`.`offlineBannerUrl` AS `offlineBannerUrl`, `events`.`offlineAgenda` AS `offlineAgenda`, `events`.`lastOfflineRefreshMillis` AS `lastOfflineRefreshMillis`, `events`.`dynamicExtensions` AS `dynamicExtensions`, `events`.`config` AS `config`, `events`.`user` AS `user`, `events`.`timeZoneName` AS `timeZoneName`, `events`.`stage` AS `stage`, `events`.`activeEvent` AS `activeEvent`, `events`.`isActivationStoryboardChecked` AS `isActivationStoryboardChecked`, `events`.`streamID3Enabled` AS `streamID3Enabled`, `events`.`anonymizedPid` AS `anonymizedPid` From events WHERE isInvitation = 1",
                0)
        // The flow watches the whole events table, so changes to events that are not invitations
        // also make this query run again. The emitted list then holds only rows whose flag is 1.
        return CoroutinesRoom.createFlow(database, false, arrayOf("events"), object :
                Callable<List<PrireRoEvent>> {
            override fun call(): List<PrireRoEvent> {
                val _cursor = database.query(_statement, null)
                try {
                    val _result = ArrayList<PrireRoEvent>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: PrireRoEvent
                        val _tmpEid: String?
                        if (_cursor.isNull(0)) {
                            _tmpEid = null
                        } else {
                            _tmpEid = _cursor.getString(0)
                        }
                        val _tmpPid: String?
                        if (_cursor.isNull(1)) {
                            _tmpPid = null
                        } else {
                            _tmpPid = _cursor.getString(1)
                        }
                        val _tmpAppEIDPID: String?
                        if (_cursor.isNull(2)) {
                            _tmpAppEIDPID = null
                        } else {
                            _tmpAppEIDPID = _cursor.getString(2)
                        }
                        val _tmpActCode: String?
                        if (_cursor.isNull(3)) {
                            _tmpActCode = null
                        } else {
                            _tmpActCode = _cursor.getString(3)
                        }
                        val _tmpAuthKey: String?
                        if (_cursor.isNull(4)) {
                            _tmpAuthKey = null
                        } else {
                            _tmpAuthKey = _cursor.getString(4)
                        }
                        val _tmpImgUrl: String?
                        if (_cursor.isNull(5)) {
                            _tmpImgUrl = null
                        } else {
                            _tmpImgUrl = _cursor.getString(5)
                        }
                        val _tmpIsActivating: Boolean
                        _tmpIsActivating = _cursor.getInt(6) != 0
                        val _tmpIsInvitation: Boolean
                        // Always true for rows from this query, since the WHERE clause keeps only
                        // isInvitation = 1.
                        _tmpIsInvitation = _cursor.getInt(7) != 0
                        val _tmpIsTestEvent: Boolean
                        _tmpIsTestEvent = _cursor.getInt(8) != 0
                        val _tmpLanguages: List<String>?
                        val _tmp: String?
                        if (_cursor.isNull(9)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(9)
                        }
                        _tmpLanguages = converters.jsonToStringList(_tmp)
                        val _tmpMixPanelPID: String?
                        if (_cursor.isNull(10)) {
                            _tmpMixPanelPID = null
                        } else {
                            _tmpMixPanelPID = _cursor.getString(10)
                        }
                        val _tmpActivationUUID: String?
                        if (_cursor.isNull(11)) {
                            _tmpActivationUUID = null
                        } else {
                            _tmpActivationUUID = _cursor.getString(11)
                        }
                        val _tmpPrivateKey: String?
                        if (_cursor.isNull(12)) {
                            _tmpPrivateKey = null
                        } else {
                            _tmpPrivateKey = _cursor.getString(12)
                        }
                        val _tmpManifest: Map<String, Any?>?
                        val _tmp_1: String?
                        if (_cursor.isNull(13)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(13)
                        }
                        // The manifest is decoded with converters.jsonToMap like every map column,
                        // and the column order matches getEvents one for one.
                        _tmpManifest = converters.jsonToMap(_tmp_1)
                        val _tmpNodeUrl: String?
                        if (_cursor.isNull(14)) {
                            _tmpNodeUrl = null
                        } else {
                            _tmpNodeUrl = _cursor.getString(14)
                        }
                        val _tmpParentEvent: String?
                        if (_cursor.isNull(15)) {
                            _tmpParentEvent = null
                        } else {
                            _tmpParentEvent = _cursor.getString(15)
                        }
                        val _tmpCategoryId: String?
                        if (_cursor.isNull(16)) {
                            _tmpCategoryId = null
                        } else {
                            _tmpCategoryId = _cursor.getString(16)
                        }
                        val _tmpEventDescription: Map<String, Any?>?
                        val _tmp_2: String?
                        if (_cursor.isNull(17)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(17)
                        }
                        _tmpEventDescription = converters.jsonToMap(_tmp_2)
                        val _tmpEventSettings: Map<String, Any?>?
                        val _tmp_3: String?
                        if (_cursor.isNull(18)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(18)
                        }
                        _tmpEventSettings = converters.jsonToMap(_tmp_3)
                        val _tmpEventConfig: Map<String, Any?>?
                        val _tmp_4: String?
                        if (_cursor.isNull(19)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getString(19)
                        }
                        _tmpEventConfig = converters.jsonToMap(_tmp_4)
                        val _tmpEventActions: Map<String, Any?>?
                        val _tmp_5: String?
                        if (_cursor.isNull(20)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getString(20)
                        }
                        _tmpEventActions = converters.jsonToMap(_tmp_5)
                        val _tmpI18n: Map<String, Any?>?
                        val _tmp_6: String?
                        if (_cursor.isNull(21)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _cursor.getString(21)
                        }
                        _tmpI18n = converters.jsonToMap(_tmp_6)
                        val _tmpAnalyticsEndpoint: String?
                        if (_cursor.isNull(22)) {
                            _tmpAnalyticsEndpoint = null
                        } else {
                            _tmpAnalyticsEndpoint = _cursor.getString(22)
                        }
                        val _tmpTheme: Map<String, Any?>?
                        val _tmp_7: String?
                        if (_cursor.isNull(23)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _cursor.getString(23)
                        }
                        _tmpTheme = converters.jsonToMap(_tmp_7)
                        val _tmpAllNavs: Map<String, Any?>?
                        val _tmp_8: String?
                        if (_cursor.isNull(24)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = _cursor.getString(24)
                        }
                        _tmpAllNavs = converters.jsonToMap(_tmp_8)
                        val _tmpMenuItems: Map<String, Any?>?
                        val _tmp_9: String?
                        if (_cursor.isNull(25)) {
                            _tmp_9 = null
                        } else {
                            _tmp_9 = _cursor.getString(25)
                        }
                        _tmpMenuItems = converters.jsonToMap(_tmp_9)
                        val _tmpBottomBarItems: Map<String, Any?>?
                        val _tmp_10: String?
                        if (_cursor.isNull(26)) {
                            _tmp_10 = null
                        } else {
                            _tmp_10 = _cursor.getString(26)
                        }
                        _tmpBottomBarItems = converters.jsonToMap(_tmp_10)
                        val _tmpOfflineBannerUrl: String?
                        if (_cursor.isNull(27)) {
                            _tmpOfflineBannerUrl = null
                        } else {
                            _tmpOfflineBannerUrl = _cursor.getString(27)
                        }
                        val _tmpOfflineAgenda: Map<String, Any?>?
                        val _tmp_11: String?
                        if (_cursor.isNull(28)) {
                            _tmp_11 = null
                        } else {
                            _tmp_11 = _cursor.getString(28)
                        }
                        _tmpOfflineAgenda = converters.jsonToMap(_tmp_11)
                        val _tmpLastOfflineRefreshMillis: Long
                        _tmpLastOfflineRefreshMillis = _cursor.getLong(29)
                        val _tmpDynamicExtensions: Map<String, Any?>?
                        val _tmp_12: String?
                        if (_cursor.isNull(30)) {
                            _tmp_12 = null
                        } else {
                            _tmp_12 = _cursor.getString(30)
                        }
                        _tmpDynamicExtensions = converters.jsonToMap(_tmp_12)
                        val _tmpConfig: Map<String, Any?>?
                        val _tmp_13: String?
                        if (_cursor.isNull(31)) {
                            _tmp_13 = null
                        } else {
                            _tmp_13 = _cursor.getString(31)
                        }
                        _tmpConfig = converters.jsonToMap(_tmp_13)
                        val _tmpUser: Map<String, Any?>?
                        val _tmp_14: String?
                        if (_cursor.isNull(32)) {
                            _tmp_14 = null
                        } else {
                            _tmp_14 = _cursor.getString(32)
                        }
                        _tmpUser = converters.jsonToMap(_tmp_14)
                        val _tmpTimeZoneName: String?
                        if (_cursor.isNull(33)) {
                            _tmpTimeZoneName = null
                        } else {
                            _tmpTimeZoneName = _cursor.getString(33)
                        }
                        val _tmpStage: String?
                        if (_cursor.isNull(34)) {
                            _tmpStage = null
                        } else {
                            _tmpStage = _cursor.getString(34)
                        }
                        val _tmpActiveEvent: Boolean
                        _tmpActiveEvent = _cursor.getInt(35) != 0
                        val _tmpIsActivationStoryboardChecked: Boolean
                        _tmpIsActivationStoryboardChecked = _cursor.getInt(36) != 0
                        val _tmpStreamID3Enabled: Map<String, Any?>?
                        val _tmp_15: String?
                        if (_cursor.isNull(37)) {
                            _tmp_15 = null
                        } else {
                            _tmp_15 = _cursor.getString(37)
                        }
                        _tmpStreamID3Enabled = converters.jsonToMap(_tmp_15)
                        val _tmpAnonymizedPid: String?
                        if (_cursor.isNull(38)) {
                            _tmpAnonymizedPid = null
                        } else {
                            _tmpAnonymizedPid = _cursor.getString(38)
                        }
                        // Same constructor order as the other positional readers, with values
                        // taken from the fixed positions 0 to 38.
                        _item = PrireRoEvent(_tmpEid, _tmpPid, _tmpAppEIDPID, _tmpActCode,
                                _tmpAuthKey, _tmpImgUrl, _tmpIsActivating, _tmpIsInvitation,
                                _tmpIsTestEvent, _tmpLanguages, _tmpMixPanelPID, _tmpActivationUUID,
                                _tmpPrivateKey, _tmpManifest, _tmpNodeUrl, _tmpParentEvent,
                                _tmpCategoryId, _tmpEventDescription, _tmpEventSettings,
                                _tmpEventConfig, _tmpEventActions, _tmpI18n, _tmpAnalyticsEndpoint,
                                _tmpTheme, _tmpAllNavs, _tmpMenuItems, _tmpBottomBarItems,
                                _tmpOfflineBannerUrl, _tmpOfflineAgenda, _tmpLastOfflineRefreshMillis,
                                _tmpDynamicExtensions, _tmpConfig, _tmpUser, _tmpTimeZoneName,
                                _tmpStage, _tmpActiveEvent, _tmpIsActivationStoryboardChecked,
                                _tmpStreamID3Enabled, _tmpAnonymizedPid)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The invitation query stays valid across re-runs and goes back to the pool only when
            // this Callable is collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Counts event rows with the same single-row aggregate as countAccounts. The result is 0 for
     * an empty table and N for N rows. It is never null, because COUNT without GROUP BY always
     * returns one non-NULL row.
     */
    override suspend fun countEvents(): Int? {
        val _statement = SqlQuery.acquire("SELECT COUNT() From events", 0)
            // Same CancellationSignal choice as the other suspend reads: a signal from API 16 on,
            // null before.
            val _cancellationSignal = if (Build.VERSION.SDK_INT >= 16) createCancellationSignal() else null
            return CoroutinesRoom.execute(database, false, _cancellationSignal, object :
                    Callable<Int?> {
                override fun call(): Int? {
                    val _cursor = database.query(_statement, null)
                    try {
                        var _result: Int?
                        if (_cursor.moveToFirst()) {
                            if (_cursor.isNull(0)) {
                                _result = null
                            } else {
                                _result = _cursor.getInt(0)
                            }
                        } else {
                            _result = null
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            })
    }

    /**
     * Looks up one event by eid and pid. A null for either argument binds NULL, which = never
     * matches, so the result is null. This is the one event reader that selects * and maps by
     * column name, so it does not depend on the table's column order.
     */
    override suspend fun getEvent(eid: String?, pid: String?): PrireRoEvent? {
        val _statement = SqlQuery.acquire("SELECT * From events WHERE eid = ? AND pid = ?", 2)
        var _argIndex = 1
        if (eid == null) _statement.bindNull(_argIndex) else _statement.bindString(_argIndex, eid)
        _argIndex = 2
        if (pid == null) _statement.bindNull(_argIndex) else _statement.bindString(_argIndex, pid)
        val _cancellationSignal = if (Build.VERSION.SDK_INT >= 16) createCancellationSignal() else null
        return CoroutinesRoom.execute(database, false, _cancellationSignal, object :
                Callable<PrireRoEvent?> {
            override fun call(): PrireRoEvent? {
                val _cursor = database.query(_statement, null)
                try {
                    // Indices are looked up once per query, before the cursor moves.
                    // getColumnIndexOrThrow throws at once if any of the 39 expected columns is
                    // absent.
                    val _cursorIndexOfEid = getColumnIndexOrThrow(_cursor, "eid")
                    val _cursorIndexOfPid = getColumnIndexOrThrow(_cursor, "pid")
                    val _cursorIndexOfAppEIDPID = getColumnIndexOrThrow(_cursor,
                            "appEIDPID")
                    val _cursorIndexOfActCode = getColumnIndexOrThrow(_cursor,
                            "actCode")
                    val _cursorIndexOfAuthKey = getColumnIndexOrThrow(_cursor,
                            "authKey")
                    val _cursorIndexOfImgUrl = getColumnIndexOrThrow(_cursor,
                            "imgUrl")
                    val _cursorIndexOfIsActivating = getColumnIndexOrThrow(_cursor,
                            "isActivating")
                    val _cursorIndexOfIsInvitation = getColumnIndexOrThrow(_cursor,
                            "isInvitation")
                    val _cursorIndexOfIsTestEvent = getColumnIndexOrThrow(_cursor,
                            "isTestEvent")
                    val _cursorIndexOfLanguages = getColumnIndexOrThrow(_cursor,
                            "languages")
                    val _cursorIndexOfMixPanelPID = getColumnIndexOrThrow(_cursor,
                            "mixPanelPID")
                    val _cursorIndexOfActivationUUID = getColumnIndexOrThrow(_cursor,
                            "activationUUID")
                    val _cursorIndexOfPrivateKey = getColumnIndexOrThrow(_cursor,
                            "privateKey")
                    val _cursorIndexOfManifest = getColumnIndexOrThrow(_cursor,
                            "manifest")
                    val _cursorIndexOfNodeUrl = getColumnIndexOrThrow(_cursor,
                            "nodeUrl")
                    val _cursorIndexOfParentEvent = getColumnIndexOrThrow(_cursor,
                            "parentEvent")
                    val _cursorIndexOfCategoryId = getColumnIndexOrThrow(_cursor,
                            "categoryId")
                    val _cursorIndexOfEventDescription = getColumnIndexOrThrow(_cursor,
                            "eventDescription")
                    val _cursorIndexOfEventSettings = getColumnIndexOrThrow(_cursor,
                            "eventSettings")
                    val _cursorIndexOfEventConfig = getColumnIndexOrThrow(_cursor,
                            "eventConfig")
                    val _cursorIndexOfEventActions = getColumnIndexOrThrow(_cursor,
                            "eventActions")
                    val _cursorIndexOfI18n = getColumnIndexOrThrow(_cursor, "i18n")
                    val _cursorIndexOfAnalyticsEndpoint =
                            getColumnIndexOrThrow(_cursor, "analyticsEndpoint")
                    val _cursorIndexOfTheme = getColumnIndexOrThrow(_cursor, "theme")
                    val _cursorIndexOfAllNavs = getColumnIndexOrThrow(_cursor, "allNavs")
                    val _cursorIndexOfMenuItems = getColumnIndexOrThrow(_cursor,
                            "menuItems")
                    val _cursorIndexOfBottomBarItems =
                            getColumnIndexOrThrow(_cursor, "bottomBarItems")
                    val _cursorIndexOfOfflineBannerUrl =
                            getColumnIndexOrThrow(_cursor, "offlineBannerUrl")
                    val _cursorIndexOfOfflineAgenda = getColumnIndexOrThrow(_cursor,
                            "offlineAgenda")
                    val _cursorIndexOfLastOfflineRefreshMillis =
                            getColumnIndexOrThrow(_cursor, "lastOfflineRefreshMillis")
                    val _cursorIndexOfDynamicExtensions =
                            getColumnIndexOrThrow(_cursor, "dynamicExtensions")
                    val _cursorIndexOfConfig = getColumnIndexOrThrow(_cursor, "config")
                    val _cursorIndexOfUser = getColumnIndexOrThrow(_cursor, "user")
                    val _cursorIndexOfTimeZoneName = getColumnIndexOrThrow(_cursor,
                            "timeZoneName")
                    val _cursorIndexOfStage = getColumnIndexOrThrow(_cursor, "stage")
                    val _cursorIndexOfActiveEvent = getColumnIndexOrThrow(_cursor,
                            "activeEvent")
                    val _cursorIndexOfIsActivationStoryboardChecked =
                            getColumnIndexOrThrow(_cursor,
                                    "isActivationStoryboardChecked")
                    val _cursorIndexOfStreamID3Enabled =
                            getColumnIndexOrThrow(_cursor, "streamID3Enabled")
                    val _cursorIndexOfAnonymizedPid = getColumnIndexOrThrow(_cursor,
                            "anonymizedPid")
                    // Only the first row is mapped when the cursor has any. Otherwise the result
                    // is null.
                    val _result: PrireRoEvent?
                    if (_cursor.moveToFirst()) {
                        val _tmpEid: String?
                        if (_cursor.isNull(_cursorIndexOfEid)) {
                            _tmpEid = null
                        } else {
                            _tmpEid = _cursor.getString(_cursorIndexOfEid)
                        }
                        val _tmpPid: String?
                        if (_cursor.isNull(_cursorIndexOfPid)) {
                            _tmpPid = null
                        } else {
                            _tmpPid = _cursor.getString(_cursorIndexOfPid)
                        }
                        val _tmpAppEIDPID: String?
                        if (_cursor.isNull(_cursorIndexOfAppEIDPID)) {
                            _tmpAppEIDPID = null
                        } else {
                            _tmpAppEIDPID = _cursor.getString(_cursorIndexOfAppEIDPID)
                        }
                        val _tmpActCode: String?
                        if (_cursor.isNull(_cursorIndexOfActCode)) {
                            _tmpActCode = null
                        } else {
                            _tmpActCode = _cursor.getString(_cursorIndexOfActCode)
                        }
                        val _tmpAuthKey: String?
                        if (_cursor.isNull(_cursorIndexOfAuthKey)) {
                            _tmpAuthKey = null
                        } else {
                            _tmpAuthKey = _cursor.getString(_cursorIndexOfAuthKey)
                        }
                        val _tmpImgUrl: String?
                        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
                            _tmpImgUrl = null
                        } else {
                            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl)
                        }
                        val _tmpIsActivating: Boolean
                        _tmpIsActivating = _cursor.getInt(_cursorIndexOfIsActivating) != 0
                        val _tmpIsInvitation: Boolean
                        _tmpIsInvitation = _cursor.getInt(_cursorIndexOfIsInvitation) != 0
                        val _tmpIsTestEvent: Boolean
                        _tmpIsTestEvent = _cursor.getInt(_cursorIndexOfIsTestEvent) != 0
                        val _tmpLanguages: List<String>?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfLanguages)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfLanguages)
                        }
                        _tmpLanguages = converters.jsonToStringList(_tmp)
                        val _tmpMixPanelPID: String?
                        if (_cursor.isNull(_cursorIndexOfMixPanelPID)) {
                            _tmpMixPanelPID = null
                        } else {
                            _tmpMixPanelPID = _cursor.getString(_cursorIndexOfMixPanelPID)
                        }
                        val _tmpActivationUUID: String?
                        if (_cursor.isNull(_cursorIndexOfActivationUUID)) {
                            _tmpActivationUUID = null
                        } else {
                            _tmpActivationUUID = _cursor.getString(_cursorIndexOfActivationUUID)
                        }
                        val _tmpPrivateKey: String?
                        if (_cursor.isNull(_cursorIndexOfPrivateKey)) {
                            _tmpPrivateKey = null
                        } else {
                            _tmpPrivateKey = _cursor.getString(_cursorIndexOfPrivateKey)
                        }
                        val _tmpManifest: Map<String, Any?>?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfManifest)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfManifest)
                        }
                        _tmpManifest = converters.jsonToMap(_tmp_1)
                        val _tmpNodeUrl: String?
                        if (_cursor.isNull(_cursorIndexOfNodeUrl)) {
                            _tmpNodeUrl = null
                        } else {
                            _tmpNodeUrl = _cursor.getString(_cursorIndexOfNodeUrl)
                        }
                        val _tmpParentEvent: String?
                        if (_cursor.isNull(_cursorIndexOfParentEvent)) {
                            _tmpParentEvent = null
                        } else {
                            _tmpParentEvent = _cursor.getString(_cursorIndexOfParentEvent)
                        }
                        val _tmpCategoryId: String?
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId)
                        }
                        val _tmpEventDescription: Map<String, Any?>?
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfEventDescription)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfEventDescription)
                        }
                        _tmpEventDescription = converters.jsonToMap(_tmp_2)
                        val _tmpEventSettings: Map<String, Any?>?
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfEventSettings)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfEventSettings)
                        }
                        _tmpEventSettings = converters.jsonToMap(_tmp_3)
                        val _tmpEventConfig: Map<String, Any?>?
                        val _tmp_4: String?
                        if (_cursor.isNull(_cursorIndexOfEventConfig)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfEventConfig)
                        }
                        _tmpEventConfig = converters.jsonToMap(_tmp_4)
                        val _tmpEventActions: Map<String, Any?>?
                        val _tmp_5: String?
                        if (_cursor.isNull(_cursorIndexOfEventActions)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfEventActions)
                        }
                        _tmpEventActions = converters.jsonToMap(_tmp_5)
                        val _tmpI18n: Map<String, Any?>?
                        val _tmp_6: String?
                        if (_cursor.isNull(_cursorIndexOfI18n)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfI18n)
                        }
                        _tmpI18n = converters.jsonToMap(_tmp_6)
                        val _tmpAnalyticsEndpoint: String?
                        if (_cursor.isNull(_cursorIndexOfAnalyticsEndpoint)) {
                            _tmpAnalyticsEndpoint = null
                        } else {
                            _tmpAnalyticsEndpoint = _cursor.getString(_cursorIndexOfAnalyticsEndpoint)
                        }
                        val _tmpTheme: Map<String, Any?>?
                        val _tmp_7: String?
                        if (_cursor.isNull(_cursorIndexOfTheme)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfTheme)
                        }
                        _tmpTheme = converters.jsonToMap(_tmp_7)
                        val _tmpAllNavs: Map<String, Any?>?
                        val _tmp_8: String?
                        if (_cursor.isNull(_cursorIndexOfAllNavs)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfAllNavs)
                        }
                        _tmpAllNavs = converters.jsonToMap(_tmp_8)
                        val _tmpMenuItems: Map<String, Any?>?
                        val _tmp_9: String?
                        if (_cursor.isNull(_cursorIndexOfMenuItems)) {
                            _tmp_9 = null
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfMenuItems)
                        }
                        _tmpMenuItems = converters.jsonToMap(_tmp_9)
                        val _tmpBottomBarItems: Map<String, Any?>?
                        val _tmp_10: String?
                        if (_cursor.isNull(_cursorIndexOfBottomBarItems)) {
                            _tmp_10 = null
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfBottomBarItems)
                        }
                        _tmpBottomBarItems = converters.jsonToMap(_tmp_10)
                        val _tmpOfflineBannerUrl: String?
                        if (_cursor.isNull(_cursorIndexOfOfflineBannerUrl)) {
                            _tmpOfflineBannerUrl = null
                        } else {
                            _tmpOfflineBannerUrl = _cursor.getString(_cursorIndexOfOfflineBannerUrl)
                        }
                        val _tmpOfflineAgenda: Map<String, Any?>?
                        val _tmp_11: String?
                        if (_cursor.isNull(_cursorIndexOfOfflineAgenda)) {
                            _tmp_11 = null
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfOfflineAgenda)
                        }
                        _tmpOfflineAgenda = converters.jsonToMap(_tmp_11)
                        val _tmpLastOfflineRefreshMillis: Long
                        _tmpLastOfflineRefreshMillis = _cursor.getLong(_cursorIndexOfLastOfflineRefreshMillis)
                        val _tmpDynamicExtensions: Map<String, Any?>?
                        val _tmp_12: String?
                        if (_cursor.isNull(_cursorIndexOfDynamicExtensions)) {
                            _tmp_12 = null
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfDynamicExtensions)
                        }
                        _tmpDynamicExtensions = converters.jsonToMap(_tmp_12)
                        val _tmpConfig: Map<String, Any?>?
                        val _tmp_13: String?
                        if (_cursor.isNull(_cursorIndexOfConfig)) {
                            _tmp_13 = null
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfConfig)
                        }
                        _tmpConfig = converters.jsonToMap(_tmp_13)
                        val _tmpUser: Map<String, Any?>?
                        val _tmp_14: String?
                        if (_cursor.isNull(_cursorIndexOfUser)) {
                            _tmp_14 = null
                        } else {
                            _tmp_14 = _cursor.getString(_cursorIndexOfUser)
                        }
                        _tmpUser = converters.jsonToMap(_tmp_14)
                        val _tmpTimeZoneName: String?
                        if (_cursor.isNull(_cursorIndexOfTimeZoneName)) {
                            _tmpTimeZoneName = null
                        } else {
                            _tmpTimeZoneName = _cursor.getString(_cursorIndexOfTimeZoneName)
                        }
                        val _tmpStage: String?
                        if (_cursor.isNull(_cursorIndexOfStage)) {
                            _tmpStage = null
                        } else {
                            _tmpStage = _cursor.getString(_cursorIndexOfStage)
                        }
                        val _tmpActiveEvent: Boolean
                        _tmpActiveEvent = _cursor.getInt(_cursorIndexOfActiveEvent) != 0
                        val _tmpIsActivationStoryboardChecked: Boolean
                        _tmpIsActivationStoryboardChecked =
                                _cursor.getInt(_cursorIndexOfIsActivationStoryboardChecked) != 0
                        val _tmpStreamID3Enabled: Map<String, Any?>?
                        val _tmp_15: String?
                        if (_cursor.isNull(_cursorIndexOfStreamID3Enabled)) {
                            _tmp_15 = null
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfStreamID3Enabled)
                        }
                        _tmpStreamID3Enabled = converters.jsonToMap(_tmp_15)
                        val _tmpAnonymizedPid: String?
                        if (_cursor.isNull(_cursorIndexOfAnonymizedPid)) {
                            _tmpAnonymizedPid = null
                        } else {
                            _tmpAnonymizedPid = _cursor.getString(_cursorIndexOfAnonymizedPid)
                        }
                        // Same constructor order as the positional readers, but each value comes
                        // from its named index. Because eid and pid were matched with = against
                        // bound values, both are non-null on this row.
                        _result = PrireRoEvent(_tmpEid, _tmpPid, _tmpAppEIDPID, _tmpActCode,
                                _tmpAuthKey, _tmpImgUrl, _tmpIsActivating, _tmpIsInvitation,
                                _tmpIsTestEvent, _tmpLanguages, _tmpMixPanelPID, _tmpActivationUUID,
                                _tmpPrivateKey, _tmpManifest, _tmpNodeUrl, _tmpParentEvent,
                                _tmpCategoryId, _tmpEventDescription, _tmpEventSettings,
                                _tmpEventConfig, _tmpEventActions, _tmpI18n, _tmpAnalyticsEndpoint,
                                _tmpTheme, _tmpAllNavs, _tmpMenuItems, _tmpBottomBarItems,
                                _tmpOfflineBannerUrl, _tmpOfflineAgenda, _tmpLastOfflineRefreshMillis,
                                _tmpDynamicExtensions, _tmpConfig, _tmpUser, _tmpTimeZoneName,
                                _tmpStage, _tmpActiveEvent, _tmpIsActivationStoryboardChecked,
                                _tmpStreamID3Enabled, _tmpAnonymizedPid)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Returns the first event stored with activeEvent true, or null when there is none. The query
     * has no ORDER BY, so when several rows carry the flag, SQLite decides which one comes first.
     */
    override suspend fun getActiveEvent(): PrireRoEvent? {
        val _statement = SqlQuery.acquire("SELECT `events`.`eid` AS `eid`, `events`.`pid` AS `pid`, `events`.`appEIDPID` AS `appEIDPID`, `events`.`actCode` AS `actCode`, `events`.`authKey` AS `authKey`, `events`.`imgUrl` AS `imgUrl`, `events`.`isActivating` AS `isActivating`, `events`.`isInvitation` AS `isInvitation`, `events`.`isTestEvent` AS `isTestEvent`, `events`.`languages` AS `languages`, `events`.`mixPanelPID` AS `mixPanelPID`, `events`.`activationUUID` AS `activationUUID`, `events`.`privateKey` AS `privateKey`, `events`.`manifest` AS `manifest`, `events`.`nodeUrl` AS `nodeUrl`, `events`.`parentEvent` AS `parentEvent`, `events`.`categoryId` AS `categoryId`, `events`.`eventDescription` AS `eventDescription`, `events`.`eventSettings` AS `eventSettings`, `events`.`eventConfig` AS `eventConfig`, `events`.`eventActions` AS `eventActions`, `events`.`i18n` AS `i18n`, `events`.`analyticsEndpoint` AS `analyticsEndpoint`, `events`.`theme` AS `theme`, `events`.`allNavs` AS `allNavs`, `events`.`menuItems` AS `menuItems`, `events`.`bottomBarItems` AS `bottomBarItems`, `events`.`offlineBannerUrl` AS `offlineBannerUrl`, `events`.`offlineAgenda` AS `offlineAgenda`, `events`.`lastOfflineRefreshMillis` AS `lastOfflineRefreshMillis`, `events`.`dynamicExtensions` AS `dynamicExtensions`, `events`.`config` AS `config`, `events`.`user` AS `user`, `events`.`timeZoneName` AS `timeZoneName`, `events`.`stage` AS `stage`, `events`.`activeEvent` AS `activeEvent`, `events`.`isActivationStoryboardChecked` AS `isActivationStoryboardChecked`, `events`.`streamID3Enabled` AS `streamID3Enabled`, `events`.`anonymizedPid` AS `anonymizedPid` From events WHERE activeEvent = 1",
                0)
            // A CancellationSignal on API 16 and above, otherwise null, handed to
            // CoroutinesRoom.execute with the Callable.
            val _cancellationSignal = if (Build.VERSION.SDK_INT >= 16) createCancellationSignal() else null
            return CoroutinesRoom.execute(database, false, _cancellationSignal, object :
                    Callable<PrireRoEvent?> {
                override fun call(): PrireRoEvent? {
                    val _cursor = database.query(_statement, null)
                    try {
                        val _result: PrireRoEvent?
                        if (_cursor.moveToFirst()) {
                            val _tmpEid: String?
                            if (_cursor.isNull(0)) {
                                _tmpEid = null
                            } else {
                                _tmpEid = _cursor.getString(0)
                            }
                            val _tmpPid: String?
                            if (_cursor.isNull(1)) {
                                _tmpPid = null
                            } else {
                                _tmpPid = _cursor.getString(1)
                            }
                            val _tmpAppEIDPID: String?
                            if (_cursor.isNull(2)) {
                                _tmpAppEIDPID = null
                            } else {
                                _tmpAppEIDPID = _cursor.getString(2)
                            }
                            val _tmpActCode: String?
                            if (_cursor.isNull(3)) {
                                _tmpActCode = null
                            } else {
                                _tmpActCode = _cursor.getString(3)
                            }
                            val _tmpAuthKey: String?
                            if (_cursor.isNull(4)) {
                                _tmpAuthKey = null
                            } else {
                                _tmpAuthKey = _cursor.getString(4)
                            }
                            val _tmpImgUrl: String?
                            if (_cursor.isNull(5)) {
                                _tmpImgUrl = null
                            } else {
                                _tmpImgUrl = _cursor.getString(5)
                            }
                            val _tmpIsActivating: Boolean
                            _tmpIsActivating = _cursor.getInt(6) != 0
                            val _tmpIsInvitation: Boolean
                            _tmpIsInvitation = _cursor.getInt(7) != 0
                            val _tmpIsTestEvent: Boolean
                            _tmpIsTestEvent = _cursor.getInt(8) != 0
                            val _tmpLanguages: List<String>?
                            val _tmp: String?
                            if (_cursor.isNull(9)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(9)
                            }
                            // Position 9 holds the languages JSON, decoded through
                            // converters.jsonToStringList as in every positional event reader.
                            _tmpLanguages = converters.jsonToStringList(_tmp)
                            val _tmpMixPanelPID: String?
                            if (_cursor.isNull(10)) {
                                _tmpMixPanelPID = null
                            } else {
                                _tmpMixPanelPID = _cursor.getString(10)
                            }
                            val _tmpActivationUUID: String?
                            if (_cursor.isNull(11)) {
                                _tmpActivationUUID = null
                            } else {
                                _tmpActivationUUID = _cursor.getString(11)
                            }
                            val _tmpPrivateKey: String?
                            if (_cursor.isNull(12)) {
                                _tmpPrivateKey = null
                            } else {
                                _tmpPrivateKey = _cursor.getString(12)
                            }
                            val _tmpManifest: Map<String, Any?>?
                            val _tmp_1: String?
                            if (_cursor.isNull(13)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _cursor.getString(13)
                            }
                            _tmpManifest = converters.jsonToMap(_tmp_1)
                            val _tmpNodeUrl: String?
                            if (_cursor.isNull(14)) {
                                _tmpNodeUrl = null
                            } else {
                                _tmpNodeUrl = _cursor.getString(14)
                            }
                            val _tmpParentEvent: String?
                            if (_cursor.isNull(15)) {
                                _tmpParentEvent = null
                            } else {
                                _tmpParentEvent = _cursor.getString(15)
                            }
                            val _tmpCategoryId: String?
                            if (_cursor.isNull(16)) {
                                _tmpCategoryId = null
                            } else {
                                _tmpCategoryId = _cursor.getString(16)
                            }
                            val _tmpEventDescription: Map<String, Any?>?
                            val _tmp_2: String?
                            if (_cursor.isNull(17)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _cursor.getString(17)
                            }
                            _tmpEventDescription = converters.jsonToMap(_tmp_2)
                            val _tmpEventSettings: Map<String, Any?>?
                            val _tmp_3: String?
                            if (_cursor.isNull(18)) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = _cursor.getString(18)
                            }
                            _tmpEventSettings = converters.jsonToMap(_tmp_3)
                            val _tmpEventConfig: Map<String, Any?>?
                            val _tmp_4: String?
                            if (_cursor.isNull(19)) {
                                _tmp_4 = null
                            } else {
                                _tmp_4 = _cursor.getString(19)
                            }
                            _tmpEventConfig = converters.jsonToMap(_tmp_4)
                            val _tmpEventActions: Map<String, Any?>?
                            val _tmp_5: String?
                            if (_cursor.isNull(20)) {
                                _tmp_5 = null
                            } else {
                                _tmp_5 = _cursor.getString(20)
                            }
                            _tmpEventActions = converters.jsonToMap(_tmp_5)
                            val _tmpI18n: Map<String, Any?>?
                            val _tmp_6: String?
                            if (_cursor.isNull(21)) {
                                _tmp_6 = null
                            } else {
                                _tmp_6 = _cursor.getString(21)
                            }
                            _tmpI18n = converters.jsonToMap(_tmp_6)
                            val _tmpAnalyticsEndpoint: String?
                            if (_cursor.isNull(22)) {
                                _tmpAnalyticsEndpoint = null
                            } else {
                                _tmpAnalyticsEndpoint = _cursor.getString(22)
                            }
                            val _tmpTheme: Map<String, Any?>?
                            val _tmp_7: String?
                            if (_cursor.isNull(23)) {
                                _tmp_7 = null
                            } else {
                                _tmp_7 = _cursor.getString(23)
                            }
                            _tmpTheme = converters.jsonToMap(_tmp_7)
                            val _tmpAllNavs: Map<String, Any?>?
                            val _tmp_8: String?
                            if (_cursor.isNull(24)) {
                                _tmp_8 = null
                            } else {
                                _tmp_8 = _cursor.getString(24)
                            }
                            _tmpAllNavs = converters.jsonToMap(_tmp_8)
                            val _tmpMenuItems: Map<String, Any?>?
                            val _tmp_9: String?
                            if (_cursor.isNull(25)) {
                                _tmp_9 = null
                            } else {
                                _tmp_9 = _cursor.getString(25)
                            }
                            _tmpMenuItems = converters.jsonToMap(_tmp_9)
                            val _tmpBottomBarItems: Map<String, Any?>?
                            val _tmp_10: String?
                            if (_cursor.isNull(26)) {
                                _tmp_10 = null
                            } else {
                                _tmp_10 = _cursor.getString(26)
                            }
                            _tmpBottomBarItems = converters.jsonToMap(_tmp_10)
                            val _tmpOfflineBannerUrl: String?
                            if (_cursor.isNull(27)) {
                                _tmpOfflineBannerUrl = null
                            } else {
                                _tmpOfflineBannerUrl = _cursor.getString(27)
                            }
                            val _tmpOfflineAgenda: Map<String, Any?>?
                            val _tmp_11: String?
                            if (_cursor.isNull(28)) {
                                _tmp_11 = null
                            } else {
                                _tmp_11 = _cursor.getString(28)
                            }
                            _tmpOfflineAgenda = converters.jsonToMap(_tmp_11)
                            val _tmpLastOfflineRefreshMillis: Long
                            _tmpLastOfflineRefreshMillis = _cursor.getLong(29)
                            val _tmpDynamicExtensions: Map<String, Any?>?
                            val _tmp_12: String?
                            if (_cursor.isNull(30)) {
                                _tmp_12 = null
                            } else {
                                _tmp_12 = _cursor.getString(30)
                            }
                            _tmpDynamicExtensions = converters.jsonToMap(_tmp_12)
                            val _tmpConfig: Map<String, Any?>?
                            val _tmp_13: String?
                            if (_cursor.isNull(31)) {
                                _tmp_13 = null
                            } else {
                                _tmp_13 = _cursor.getString(31)
                            }
                            _tmpConfig = converters.jsonToMap(_tmp_13)
                            val _tmpUser: Map<String, Any?>?
                            val _tmp_14: String?
                            if (_cursor.isNull(32)) {
                                _tmp_14 = null
                            } else {
                                _tmp_14 = _cursor.getString(32)
                            }
                            _tmpUser = converters.jsonToMap(_tmp_14)
                            val _tmpTimeZoneName: String?
                            if (_cursor.isNull(33)) {
                                _tmpTimeZoneName = null
                            } else {
                                _tmpTimeZoneName = _cursor.getString(33)
                            }
                            val _tmpStage: String?
                            if (_cursor.isNull(34)) {
                                _tmpStage = null
                            } else {
                                _tmpStage = _cursor.getString(34)
                            }
                            val _tmpActiveEvent: Boolean
                            // Always true here, since the WHERE clause admits only activeEvent =
                            // 1.
                            _tmpActiveEvent = _cursor.getInt(35) != 0
                            val _tmpIsActivationStoryboardChecked: Boolean
                            _tmpIsActivationStoryboardChecked = _cursor.getInt(36) != 0
                            val _tmpStreamID3Enabled: Map<String, Any?>?
                            val _tmp_15: String?
                            if (_cursor.isNull(37)) {
                                _tmp_15 = null
                            } else {
                                _tmp_15 = _cursor.getString(37)
                            }
                            _tmpStreamID3Enabled = converters.jsonToMap(_tmp_15)
                            val _tmpAnonymizedPid: String?
                            if (_cursor.isNull(38)) {
                                _tmpAnonymizedPid = null
                            } else {
                                _tmpAnonymizedPid = _cursor.getString(38)
                            }
                            _result = PrireRoEvent(_tmpEid, _tmpPid, _tmpAppEIDPID, _tmpActCode,
                                    _tmpAuthKey, _tmpImgUrl, _tmpIsActivating, _tmpIsInvitation,
                                    _tmpIsTestEvent, _tmpLanguages, _tmpMixPanelPID,
                                    _tmpActivationUUID, _tmpPrivateKey, _tmpManifest, _tmpNodeUrl,
                                    _tmpParentEvent, _tmpCategoryId, _tmpEventDescription,
                                    _tmpEventSettings, _tmpEventConfig, _tmpEventActions, _tmpI18n,
                                    _tmpAnalyticsEndpoint, _tmpTheme, _tmpAllNavs, _tmpMenuItems,
                                    _tmpBottomBarItems, _tmpOfflineBannerUrl, _tmpOfflineAgenda,
                                    _tmpLastOfflineRefreshMillis, _tmpDynamicExtensions, _tmpConfig,
                                    _tmpUser, _tmpTimeZoneName, _tmpStage, _tmpActiveEvent,
                                    _tmpIsActivationStoryboardChecked, _tmpStreamID3Enabled,
                                    _tmpAnonymizedPid)
                        } else {
                            _result = null
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        // The statement is released right after this single read, whether a row
                        // was found or not.
                        _statement.release()
                    }
                }
            })
    }

    /**
     * LiveData form of getActiveEvent, with the same SQL and positional mapping. Room's
     * invalidation tracker runs it again when the events table changes while the LiveData has
     * active observers. It emits null when no event is flagged active.
     */
    override fun observeActiveEvent(): LiveData<PrireRoEvent?> {
        val _statement = SqlQuery.acquire("SELECT `events`.`eid` AS `eid`, `events`.`pid` AS `pid`, `events`.`appEIDPID` AS `appEIDPID`, `events`.`actCode` AS `actCode`, `events`.`authKey` AS `authKey`, `events`.`imgUrl` AS `imgUrl`, `events`.`isActivating` AS `isActivating`, `events`.`isInvitation` AS `isInvitation`, `events`.`isTestEvent` AS `isTestEvent`, `events`.`languages` AS `languages`, `events`.`mixPanelPID` AS `mixPanelPID`, `events`.`activationUUID` AS `activationUUID`, `events`.`privateKey` AS `privateKey`, `events`.`manifest` AS `manifest`, `events`.`nodeUrl` AS `nodeUrl`, `events`.`parentEvent` AS `parentEvent`, `events`.`categoryId` AS `categoryId`, `events`.`eventDescription` AS `eventDescription`, `events`.`eventSettings` AS `eventSettings`, `events`.`eventConfig` AS `eventConfig`, `events`.`eventActions` AS `eventActions`, `events`.`i18n` AS `i18n`, `events`.`analyticsEndpoint` AS `analyticsEndpoint`, `events`.`theme` AS `theme`, `events`.`allNavs` AS `allNavs`, `events`.`menuItems` AS `menuItems`, `events`.`bottomBarItems` AS `bottomBarItems`, `events`.`offlineBannerUrl` AS `offlineBannerUrl`, `events`.`offlineAgenda` AS `offlineAgenda`, `events`.`lastOfflineRefreshMillis` AS `lastOfflineRefreshMillis`, `events`.`dynamicExtensions` AS `dynamicExtensions`, `events`.`config` AS `config`, `events`.`user` AS `user`, `events`.`timeZoneName` AS `timeZoneName`, `events`.`stage` AS `stage`, `events`.`activeEvent` AS `activeEvent`, `events`.`isActivationStoryboardChecked` AS `isActivationStoryboardChecked`, `events`.`streamID3Enabled` AS `streamID3Enabled`, `events`.`anonymizedPid` AS `anonymizedPid` From events WHERE activeEvent = 1",
                0)
        // The invalidation tracker knows which tables each committed transaction wrote.
        // createLiveData registers tableNames with it, so writes to events mark this LiveData for
        // recomputation.
        val tracker = database.invalidationTracker
        val tableNames = arrayOf("events")
        // Built first and then handed to createLiveData, which calls it on a background executor
        // for the first value and after each invalidation. It does not release the statement
        // itself and leaves that to finalize.
        val _callable = object : Callable<PrireRoEvent?> {
            override fun call(): PrireRoEvent? {
                val _cursor = database.query(_statement, null)
                try {
                    val _result: PrireRoEvent?
                    if (_cursor.moveToFirst()) {
                        val _tmpEid: String?
                        if (_cursor.isNull(0)) {
                            _tmpEid = null
                        } else {
                            _tmpEid = _cursor.getString(0)
                        }
                        val _tmpPid: String?
                        if (_cursor.isNull(1)) {
                            _tmpPid = null
                        } else {
                            _tmpPid = _cursor.getString(1)
                        }
                        val _tmpAppEIDPID: String?
                        if (_cursor.isNull(2)) {
                            _tmpAppEIDPID = null
                        } else {
                            _tmpAppEIDPID = _cursor.getString(2)
                        }
                        val _tmpActCode: String?
                        if (_cursor.isNull(3)) {
                            _tmpActCode = null
                        } else {
                            _tmpActCode = _cursor.getString(3)
                        }
                        val _tmpAuthKey: String?
                        if (_cursor.isNull(4)) {
                            _tmpAuthKey = null
                        } else {
                            _tmpAuthKey = _cursor.getString(4)
                        }
                        val _tmpImgUrl: String?
                        if (_cursor.isNull(5)) {
                            _tmpImgUrl = null
                        } else {
                            _tmpImgUrl = _cursor.getString(5)
                        }
                        val _tmpIsActivating: Boolean
                        _tmpIsActivating = _cursor.getInt(6) != 0
                        val _tmpIsInvitation: Boolean
                        _tmpIsInvitation = _cursor.getInt(7) != 0
                        val _tmpIsTestEvent: Boolean
                        _tmpIsTestEvent = _cursor.getInt(8) != 0
                        val _tmpLanguages: List<String>?
                        val _tmp: String?
                        if (_cursor.isNull(9)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(9)
                        }
                        _tmpLanguages = converters.jsonToStringList(_tmp)
                        val _tmpMixPanelPID: String?
                        if (_cursor.isNull(10)) {
                            _tmpMixPanelPID = null
                        } else {
                            _tmpMixPanelPID = _cursor.getString(10)
                        }
                        val _tmpActivationUUID: String?
                        if (_cursor.isNull(11)) {
                            _tmpActivationUUID = null
                        } else {
                            _tmpActivationUUID = _cursor.getString(11)
                        }
                        val _tmpPrivateKey: String?
                        if (_cursor.isNull(12)) {
                            _tmpPrivateKey = null
                        } else {
                            _tmpPrivateKey = _cursor.getString(12)
                        }
                        val _tmpManifest: Map<String, Any?>?
                        val _tmp_1: String?
                        if (_cursor.isNull(13)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(13)
                        }
                        // The map columns are decoded with converters.jsonToMap, the same way as
                        // in getActiveEvent.
                        _tmpManifest = converters.jsonToMap(_tmp_1)
                        val _tmpNodeUrl: String?
                        if (_cursor.isNull(14)) {
                            _tmpNodeUrl = null
                        } else {
                            _tmpNodeUrl = _cursor.getString(14)
                        }
                        val _tmpParentEvent: String?
                        if (_cursor.isNull(15)) {
                            _tmpParentEvent = null
                        } else {
                            _tmpParentEvent = _cursor.getString(15)
                        }
                        val _tmpCategoryId: String?
                        if (_cursor.isNull(16)) {
                            _tmpCategoryId = null
                        } else {
                            _tmpCategoryId = _cursor.getString(16)
                        }
                        val _tmpEventDescription: Map<String, Any?>?
                        val _tmp_2: String?
                        if (_cursor.isNull(17)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(17)
                        }
                        _tmpEventDescription = converters.jsonToMap(_tmp_2)
                        val _tmpEventSettings: Map<String, Any?>?
                        val _tmp_3: String?
                        if (_cursor.isNull(18)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(18)
                        }
                        _tmpEventSettings = converters.jsonToMap(_tmp_3)
                        val _tmpEventConfig: Map<String, Any?>?
                        val _tmp_4: String?
                        if (_cursor.isNull(19)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getString(19)
                        }
                        _tmpEventConfig = converters.jsonToMap(_tmp_4)
                        val _tmpEventActions: Map<String, Any?>?
                        val _tmp_5: String?
                        if (_cursor.isNull(20)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getString(20)
                        }
                        _tmpEventActions = converters.jsonToMap(_tmp_5)
                        val _tmpI18n: Map<String, Any?>?
                        val _tmp_6: String?
                        if (_cursor.isNull(21)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _cursor.getString(21)
                        }
                        _tmpI18n = converters.jsonToMap(_tmp_6)
                        val _tmpAnalyticsEndpoint: String?
                        if (_cursor.isNull(22)) {
                            _tmpAnalyticsEndpoint = null
                        } else {
                            _tmpAnalyticsEndpoint = _cursor.getString(22)
                        }
                        val _tmpTheme: Map<String, Any?>?
                        val _tmp_7: String?
                        if (_cursor.isNull(23)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _cursor.getString(23)
                        }
                        _tmpTheme = converters.jsonToMap(_tmp_7)
                        val _tmpAllNavs: Map<String, Any?>?
                        val _tmp_8: String?
                        if (_cursor.isNull(24)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = _cursor.getString(24)
                        }
                        _tmpAllNavs = converters.jsonToMap(_tmp_8)
                        val _tmpMenuItems: Map<String, Any?>?
                        val _tmp_9: String?
                        if (_cursor.isNull(25)) {
                            _tmp_9 = null
                        } else {
                            _tmp_9 = _cursor.getString(25)
                        }
                        _tmpMenuItems = converters.jsonToMap(_tmp_9)
                        val _tmpBottomBarItems: Map<String, Any?>?
                        val _tmp_10: String?
                        if (_cursor.isNull(26)) {
                            _tmp_10 = null
                        } else {
                            _tmp_10 = _cursor.getString(26)
                        }
                        _tmpBottomBarItems = converters.jsonToMap(_tmp_10)
                        val _tmpOfflineBannerUrl: String?
                        if (_cursor.isNull(27)) {
                            _tmpOfflineBannerUrl = null
                        } else {
                            _tmpOfflineBannerUrl = _cursor.getString(27)
                        }
                        val _tmpOfflineAgenda: Map<String, Any?>?
                        val _tmp_11: String?
                        if (_cursor.isNull(28)) {
                            _tmp_11 = null
                        } else {
                            _tmp_11 = _cursor.getString(28)
                        }
                        _tmpOfflineAgenda = converters.jsonToMap(_tmp_11)
                        val _tmpLastOfflineRefreshMillis: Long
                        _tmpLastOfflineRefreshMillis = _cursor.getLong(29)
                        val _tmpDynamicExtensions: Map<String, Any?>?
                        val _tmp_12: String?
                        if (_cursor.isNull(30)) {
                            _tmp_12 = null
                        } else {
                            _tmp_12 = _cursor.getString(30)
                        }
                        _tmpDynamicExtensions = converters.jsonToMap(_tmp_12)
                        val _tmpConfig: Map<String, Any?>?
                        val _tmp_13: String?
                        if (_cursor.isNull(31)) {
                            _tmp_13 = null
                        } else {
                            _tmp_13 = _cursor.getString(31)
                        }
                        _tmpConfig = converters.jsonToMap(_tmp_13)
                        val _tmpUser: Map<String, Any?>?
                        val _tmp_14: String?
                        if (_cursor.isNull(32)) {
                            _tmp_14 = null
                        } else {
                            _tmp_14 = _cursor.getString(32)
                        }
                        _tmpUser = converters.jsonToMap(_tmp_14)
                        val _tmpTimeZoneName: String?
                        if (_cursor.isNull(33)) {
                            _tmpTimeZoneName = null
                        } else {
                            _tmpTimeZoneName = _cursor.getString(33)
                        }
                        val _tmpStage: String?
                        if (_cursor.isNull(34)) {
                            _tmpStage = null
                        } else {
                            _tmpStage = _cursor.getString(34)
                        }
                        val _tmpActiveEvent: Boolean
                        _tmpActiveEvent = _cursor.getInt(35) != 0
                        val _tmpIsActivationStoryboardChecked: Boolean
                        _tmpIsActivationStoryboardChecked = _cursor.getInt(36) != 0
                        val _tmpStreamID3Enabled: Map<String, Any?>?
                        val _tmp_15: String?
                        if (_cursor.isNull(37)) {
                            _tmp_15 = null
                        } else {
                            _tmp_15 = _cursor.getString(37)
                        }
                        _tmpStreamID3Enabled = converters.jsonToMap(_tmp_15)
                        val _tmpAnonymizedPid: String?
                        if (_cursor.isNull(38)) {
                            _tmpAnonymizedPid = null
                        } else {
                            _tmpAnonymizedPid = _cursor.getString(38)
                        }
                        // Only the first active row is mapped. When no row has the flag, the
                        // LiveData gets null.
                        _result = PrireRoEvent(_tmpEid, _tmpPid, _tmpAppEIDPID, _tmpActCode,
                                _tmpAuthKey, _tmpImgUrl, _tmpIsActivating, _tmpIsInvitation,
                                _tmpIsTestEvent, _tmpLanguages, _tmpMixPanelPID,
                                _tmpActivationUUID, _tmpPrivateKey, _tmpManifest, _tmpNodeUrl,
                                _tmpParentEvent, _tmpCategoryId, _tmpEventDescription,
                                _tmpEventSettings, _tmpEventConfig, _tmpEventActions, _tmpI18n,
                                _tmpAnalyticsEndpoint, _tmpTheme, _tmpAllNavs, _tmpMenuItems,
                                _tmpBottomBarItems, _tmpOfflineBannerUrl, _tmpOfflineAgenda,
                                _tmpLastOfflineRefreshMillis, _tmpDynamicExtensions, _tmpConfig,
                                _tmpUser, _tmpTimeZoneName, _tmpStage, _tmpActiveEvent,
                                _tmpIsActivationStoryboardChecked, _tmpStreamID3Enabled,
                                _tmpAnonymizedPid)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The LiveData may run call() again at any later change, so the query is released only
            // when this Callable is garbage-collected.
            protected fun finalize() {
                _statement.release()
            }
        }
        // createLiveData checks that every observed table is known to the invalidation tracker
        // (throwing "There is no table with name ..." otherwise) and re-runs the callable on each
        // change to them.
        return tracker.createLiveData(tableNames, false, _callable)
    }

    /**
     * Reads the pending analytics batch for one appEidPid once. It returns null when no row
     * matches, and when appEidPid is null, since = never matches NULL. The events column is
     * decoded with the shared mapper, the same one analyticsEventInsert writes with.
     */
    override suspend fun getAnalyticsEvents(appEidPid: String?): DBPendingAnalyticsEvents? {
        // The WHERE clause writes appEIDPID, while the insert and the index lookup use appEidPid.
        // SQLite column names are case-insensitive, so all three name the same column.
        val _statement = SqlQuery.acquire("SELECT * From analytics_events WHERE appEIDPID = ?", 1)
        val _argIndex = 1
        if (appEidPid == null) _statement.bindNull(_argIndex) else _statement.bindString(_argIndex,
                appEidPid)
        val _cancellationSignal = if (Build.VERSION.SDK_INT >= 16) createCancellationSignal() else null
        return CoroutinesRoom.execute(database, false, _cancellationSignal, object :
                Callable<DBPendingAnalyticsEvents?> {
            override fun call(): DBPendingAnalyticsEvents? {
                val _cursor = database.query(_statement, null)
                try {
                    val _cursorIndexOfAppEidPid = getColumnIndexOrThrow(_cursor,
                            "appEidPid")
                    val _cursorIndexOfEvents = getColumnIndexOrThrow(_cursor, "events")
                    val _result: DBPendingAnalyticsEvents?
                    if (_cursor.moveToFirst()) {
                        val _tmpAppEidPid: String?
                        if (_cursor.isNull(_cursorIndexOfAppEidPid)) {
                            _tmpAppEidPid = null
                        } else {
                            _tmpAppEidPid = _cursor.getString(_cursorIndexOfAppEidPid)
                        }
                        val _tmpEvents: List<Map<String, Any>>
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfEvents)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfEvents)
                        }
                        // The TypeReference keeps the full generic type, so Jackson builds a list
                        // of Map<String, Any> and not a raw list. JSON text that is not an array
                        // of objects makes readValue throw, and the exception leaves this suspend
                        // call.
                        _tmpEvents = ObjectMapperFactory.getMapper().readValue(_tmp,
                                object :
                                        TypeReference<List<Map<String, Any>>>() {})
                        // appEidPid equalled the non-null argument, so the !! holds on any
                        // returned row.
                        _result = DBPendingAnalyticsEvents(_tmpAppEidPid!!, _tmpEvents)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // The one-shot query goes back to the pool in finally, after the cursor is
                    // closed.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Emits the pids blocked under one appEidPid, and emits again after any change to
     * blocked_users. Only the pid column is selected. A null argument binds NULL, so that flow
     * emits an empty list every time.
     */
    override fun observeBlockedUsers(appEidPid: String?): Flow<List<String?>> {
        val _statement = SqlQuery.acquire("SELECT pid From blocked_users WHERE appEidPid = ?", 1)
        val _argIndex = 1
        if (appEidPid == null) _statement.bindNull(_argIndex) else _statement.bindString(_argIndex,
                appEidPid)
        // The flow watches all of blocked_users, so inserts and deletes for other appEidPid values
        // also make this query run again, and it then emits the same list for this key.
        return CoroutinesRoom.createFlow(database, false, arrayOf("blocked_users"), object :
                Callable<List<String?>> {
            override fun call(): List<String?> {
                val _cursor = database.query(_statement, null)
                try {
                    val _result = ArrayList<String?>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        // A NULL pid cell is kept as a null entry and not skipped, so the list
                        // length equals the number of matching rows.
                        val _item: String?
                        if (_cursor.isNull(0)) {
                            _item = null
                        } else {
                            _item = _cursor.getString(0)
                        }
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The query bound to this appEidPid stays in use for every re-run and is released only
            // when this Callable is collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Reads the content UUID map for one appEidPid once, or null when no row matches. Like
     * getAnalyticsEvents, it queries appEIDPID but looks up the index of appEidPid, and SQLite
     * treats the two as one column name.
     */
    override suspend fun getContentUuids(appEidPid: String?): AppEidPidUuids? {
        val _statement = SqlQuery.acquire("SELECT * From content_uuids WHERE appEIDPID = ?", 1)
        val _argIndex = 1
        if (appEidPid == null) _statement.bindNull(_argIndex) else _statement.bindString(_argIndex,
                appEidPid)
        val _cancellationSignal = if (Build.VERSION.SDK_INT >= 16) createCancellationSignal() else null
        return CoroutinesRoom.execute(database, false, _cancellationSignal, object :
                Callable<AppEidPidUuids?> {
            override fun call(): AppEidPidUuids? {
                val _cursor = database.query(_statement, null)
                try {
                    val _cursorIndexOfAppEidPid = getColumnIndexOrThrow(_cursor,
                            "appEidPid")
                    val _cursorIndexOfUuids = getColumnIndexOrThrow(_cursor, "uuids")
                    val _result: AppEidPidUuids?
                    if (_cursor.moveToFirst()) {
                        val _tmpAppEidPid: String?
                        if (_cursor.isNull(_cursorIndexOfAppEidPid)) {
                            _tmpAppEidPid = null
                        } else {
                            _tmpAppEidPid = _cursor.getString(_cursorIndexOfAppEidPid)
                        }
                        val _tmpUuids: Map<String, String>
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfUuids)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUuids)
                        }
                        // The shared mapper decodes the stored JSON object as Map<String, String>,
                        // the type of map contentUuidsInsert serialized.
                        _tmpUuids = ObjectMapperFactory.getMapper().readValue(_tmp,
                                object :
                                        TypeReference<Map<String, String>>() {})
                        // The !! holds because appEidPid equalled the non-null argument on any
                        // returned row.
                        _result = AppEidPidUuids(_tmpAppEidPid!!, _tmpUuids)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Release follows close in finally, so the statement goes back even if parsing
                    // the uuids column throws.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Companion with one static function. read() builds and returns an empty list of classes on
     * each call and keeps no state.
     */
    companion object {
        @JvmStatic
        fun read(): List<Class<*>> = emptyList()
    }
}
