package o

import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement
import com.prirero.android.domain.db.dto.DBEventLock as EventLock

internal class EventLockInsertStatement(database: RoomDatabase) : EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `event_locks` (`id`,`appEIDPID`,`areBiometricsEnabled`,`attempts`,`code`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(statement: SqlStatement, entity: Any) {
        val lock = entity as EventLock
        statement.bindLong(1, lock.id)
        if (lock.appEIDPID == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, lock.appEIDPID)
        }
        statement.bindLong(3, if (lock.areBiometricsEnabled) 1L else 0L)
        statement.bindLong(4, lock.attempts.toLong())
        if (lock.code == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, lock.code)
        }
    }
}
